/*
 * Declares the verification calls. Form posts list a school's class sections, the students of one
 * class and section, and its staff. Two saves send the selected students or teachers as a
 * serialized request body.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ClassSectionResponse
import com.dalvanex.dalvanex.ui.school.message.StaffMember
import com.dalvanex.dalvanex.ui.school.message.VerifyStudent
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceVerification {
    @FormUrlEncoded
    @POST("schoolVerifyClassSec.php")
    fun getVerifyClassSec(@Field("school_id") schoolId: String): Call<List<ClassSectionResponse>>

    @FormUrlEncoded
    @POST("schoolVerifyStudent.php")
    fun getVerifyStudent(
        @Field("school_id") schoolId: String,
        @Field("class_name") className: String,
        @Field("section_name") sectionName: String
    ): Call<List<VerifyStudent>>


    /**
     * This call has no form encoding: the request object is written by the converter configured on
     * the Retrofit instance, and the reply reuses StudentVerificationResponse.
     */
    @POST("schoolVerifyStudentSave.php")
    fun saveSelectedStudents(@Body data: SaveSelectedStudentsRequest): Call<StudentVerificationResponse>

    @FormUrlEncoded
    @POST("schoolVerifyStaff.php")
    fun getVerifyStaff(@Field("school_id") schoolId: String): Call<List<StaffMember>>

    @POST("schoolVerifyTeacherSave.php")
    fun saveSelectedTeacher(
        @Body data: SaveSelectedTeacherRequest
    ): Call<StudentVerificationResponse>
}
