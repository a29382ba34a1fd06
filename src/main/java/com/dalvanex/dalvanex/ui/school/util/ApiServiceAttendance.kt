/*
 * Declares the Retrofit calls behind attendance: listing classes, loading a class's students for a
 * day, saving each student's mark, and reading month, record and tracking summaries. Each method
 * returns an unstarted Call that the caller must execute or enqueue, and each path is resolved
 * against the Retrofit instance's base URL. The read calls send snake_case form keys, while the
 * two save calls send camelCase ones, so every key must match the one its script reads.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.AttendanceClass
import com.dalvanex.dalvanex.ui.school.message.AttendanceRecord
import com.dalvanex.dalvanex.ui.school.message.AttendanceServerResponse
import com.dalvanex.dalvanex.ui.school.message.AttendanceTrackServerResponse
import com.dalvanex.dalvanex.ui.school.message.MonthAttendance
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceAttendance {
    @FormUrlEncoded
    @POST("schoolAttendanceClass.php")
    fun getAttendanceClass(
        @Field("school_id") schoolId: String): Call<List<AttendanceClass>>

    /**
     * The day goes as a single formattedDate field, the same key schoolAttendanceStudentSave
     * posts. The update pair below splits the day into selected_month and selected_date instead.
     */
    @FormUrlEncoded
    @POST("schoolAttendanceStudent.php")
    fun  getAttendanceStudent(
        @Field("school_id") schoolId: String,
        @Field("class_name") studentClass: String,
        @Field("section_name") studentSection: String,
        @Field("formattedDate") formattedDate: String
    ):Call<AttendanceServerResponse>

    /**
     * Posts the status of one student per request, so marking a whole class takes one call for
     * each student.
     */
    @FormUrlEncoded
    @POST("schoolAttendanceStudentSave.php")
    fun schoolAttendanceStudentSave (
        @Field("studentId") studentId: String,
        @Field("status") status: String,
        @Field("teacherId") teacherId: String,
        @Field("schoolId") schoolId: String,
        @Field("formattedDate") formattedDate: String
    ):Call<StudentVerificationResponse>


    /**
     * Sends the same fields as the save call, except that the day goes as separate selected_month
     * and selected_date values, matching getAttendanceUpdateStudent.
     */
    @FormUrlEncoded
    @POST("schoolAttendanceStudentSaveUpdate.php")
    fun schoolAttendanceStudentSaveUpdate (
        @Field("studentId") studentId: String,
        @Field("status") status: String,
        @Field("teacherId") teacherId: String,
        @Field("schoolId") schoolId: String,
        @Field("selected_month") selectedMonth: String,
        @Field("selected_date") selectedDate: String
    ):Call<StudentVerificationResponse>

    @FormUrlEncoded
    @POST("schoolAttendanceUpdateStudent.php")
    fun  getAttendanceUpdateStudent(
        @Field("school_id") schoolId: String,
        @Field("class_name") studentClass: String,
        @Field("section_name") studentSection: String,
        @Field("selected_month") selectedMonth: String,
        @Field("selected_date") selectedDate: String
    ):Call<AttendanceServerResponse>


    @FormUrlEncoded
    @POST("schoolAttendanceMon.php")
    fun getAttendanceMonth(
        @Field("school_id") schoolId: String,
        @Field("class_id") classId: String,
        @Field("section_name") sectionName: String,
        @Field("student_id") studentId: String
    ): Call<List<MonthAttendance>>



    @FormUrlEncoded
    @POST("schoolAttendanceRecord.php")
    fun getAttendanceRecord(
        @Field("school_id") schoolId: String,
        @Field("class_id") classId: String,
        @Field("student_id") studentId: String
    ): Call<List<AttendanceRecord>>

    @FormUrlEncoded
    @POST("schoolAttendanceTrackStudent.php")
    fun  getAttendanceTrackStudent(
        @Field("school_id") schoolId: String,
        @Field("class_name") studentClass: String,
        @Field("section_name") studentSection: String
    ):Call<AttendanceTrackServerResponse>



}
