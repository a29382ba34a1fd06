/*
 * Declares the Retrofit calls behind the profile area: fetching a user's email, listing teachers
 * and students, loading permission data, registering or activating students and teachers with a
 * profile image, and loading job roles. Two calls are suspend functions that must run in a
 * coroutine; the rest return Call objects to execute or enqueue. Registration calls are multipart
 * forms in which each text field is a RequestBody part and the image is a MultipartBody.Part that
 * carries its own name.
 */
package com.dalvanex.dalvanex.ui.school.util

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiServiceMyProfile {

    /**
     * Returning Response keeps the status code and error body. A non-2xx reply therefore arrives
     * as a Response to check, not as a thrown exception.
     */
    @GET("logGetUserEmail.php")
    suspend fun getUserEmail(@Query("userId") userId: String): Response<UserEmailResponse>


    @FormUrlEncoded
    @POST("ProfileUserTeacher.php")
    fun getTeachers(
        @Field("school_id") schoolId: String,
        @Field("user_id") userId: String
    ): Call<List<ProfileTeacher>>

    @FormUrlEncoded
    @POST("ProfileUserStudent.php")
    fun getStudents(
        @Field("school_id") schoolId: String,
        @Field("user_id") userId: String
    ): Call<List<ProfileStudent>>

    /**
     * Unlike getStaffData, the student list arrives wrapped in ApiResponse, so the caller has to
     * unwrap it before use.
     */
    @FormUrlEncoded
    @POST("ProfileUserStudentPermission.php")
    fun getStudentData(
        @Field("school_id") schoolId: String,
        @Field("user_id") userId: String
    ): Call<ApiResponse<List<UserSelectionStudent>>>

    @FormUrlEncoded
    @POST("ProfileUserTeacherPermission.php")
    fun getStaffData(
        @Field("school_id") schoolId: String,
        @Field("user_id") userId: String
    ): Call<List<UserSelectionTeacher>>

    /**
     * Sends the same parts as registerStudentActivation and differs only in the script it posts
     * to.
     */
    @Multipart
    @POST("registerStudentControl.php")
    fun registerStudentControl(
        @Part("name") name: RequestBody,
        @Part("fatherName") fatherName: RequestBody,
        @Part("rollNumber") rollNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("classId") classId: RequestBody,
        @Part("className") className: RequestBody,
        @Part("sectionName") sectionName: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part profileImagePart: MultipartBody.Part,

    ): Call<ActivationStudentResponse>

    @Multipart
    @POST("registerStudentActivation.php")
    fun registerStudentActivation(
        @Part("name") name: RequestBody,
        @Part("fatherName") fatherName: RequestBody,
        @Part("rollNumber") rollNumber: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("classId") classId: RequestBody,
        @Part("className") className: RequestBody,
        @Part("sectionName") sectionName: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part profileImagePart: MultipartBody.Part,

    ): Call<ActivationStudentResponse>



    /**
     * Teacher registration drops the roll number and class fields of the student forms and sends
     * jobRoll instead. registerTeacherActivation takes the same parts but posts to a different
     * script.
     */
    @Multipart
    @POST("registerTeacherControl.php")
    fun registerTeacherControl(
        @Part("name") name: RequestBody,
        @Part("fatherName") fatherName: RequestBody,
        @Part("jobRoll") jobRoll: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part profileImagePart: MultipartBody.Part,

    ): Call<ActivationStudentResponse>

    @Multipart
    @POST("registerTeacherActivation.php")
    fun registerTeacherActivation(
        @Part("name") name: RequestBody,
        @Part("fatherName") fatherName: RequestBody,
        @Part("jobRoll") jobRoll: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part profileImagePart: MultipartBody.Part,

    ): Call<ActivationStudentResponse>



    /**
     * Because the list is returned directly, a non-2xx reply is thrown as an HttpException from
     * the suspend call, so callers need a try block.
     */
    @GET("registerTeacherJobRoll.php")
    suspend fun getJobRoles(
        @Query("schoolId") schoolId: String
    ): List<JobRoll>

}
