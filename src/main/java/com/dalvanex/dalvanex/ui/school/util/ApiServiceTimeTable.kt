/*
 * Declares the time table calls, which mirror the notice calls: multipart add and update with an
 * optional file, two reads, a raw download and a delete by id. One read is keyed by school alone
 * and parsed as NoticeResponse. The other also takes the user id and returns NoticeList items.
 * Update has a file variant and a fileUrl variant on one endpoint.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.NoticeList
import com.dalvanex.dalvanex.ui.school.message.NoticeResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiServiceTimeTable {
    /**
     * A null file part is omitted, so a time table entry can be posted with text only.
     */
    @Multipart
    @POST("schoolTimeAdd.php")
    fun uploadTime(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    // Get time table details
    @GET("schoolTimeList.php")
    fun getTimeTable(
        @Query("school_id") schoolId: String
    ): Call<NoticeResponse>

    @Multipart
    @POST("schoolTimeTableUpdate.php")
    fun updateTimeTable(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    @Multipart
    @POST("schoolTimeTableUpdate.php")
    fun updateTimeTableWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    // Get time table entries for updating
    @GET("schoolTimeListUpdate.php")
    fun getTimeUpdate(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<List<NoticeList>>

    /**
     * The GET has no path, so the full file URL comes with each call: an absolute URL replaces the
     * base URL, and a relative one resolves against it.
     */
    @GET
    fun downloadTimePdf(@Url fileUrl: String): Call<ResponseBody>

    @DELETE("schoolTimeTableDelete.php")
    fun deleteTimeTable(
        @Query("id") id: Int
    ): Call<ResponseBody>
}
