/*
 * Declares Retrofit calls that load a school's class courses and post course data back.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ClassCourse
import com.dalvanex.dalvanex.ui.school.message.CourseData
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceClassCourse {

    @FormUrlEncoded
    @POST("schoolClassCourse.php")
    fun getClassCourse(
        @Field("school_id") schoolId: String
    ): Call<List<ClassCourse>>

    /**
     * Uses the same form and response type as getClassCourse but goes to the public variant of the
     * script.
     */
    @FormUrlEncoded
    @POST("schoolClassCoursePublic.php")
    fun getClassCoursePublic(
        @Field("school_id") schoolId: String
    ): Call<List<ClassCourse>>


    /**
     * Both send calls target schoolClassCourseData.php with a body serialised by the Retrofit
     * converter. This one sends a list and sendCourseData sends a single object, so the script
     * receives either shape.
     */
    @POST("schoolClassCourseData.php")
    fun sendCourseDataList(
        @Body courseDataList: List<CourseData>
    ): Call<SchoolPrincipalResponse>

    @POST("schoolClassCourseData.php")
    fun sendCourseData(
        @Body courseData: CourseData
    ): Call<SchoolPrincipalResponse>

}
