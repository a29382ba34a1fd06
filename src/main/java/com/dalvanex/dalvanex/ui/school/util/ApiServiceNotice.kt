/*
 * Declares the Retrofit calls for a school's notices. Notices are created and edited as multipart
 * form posts, listed with school and user ids in the query string, and deleted by numeric id. The
 * two update calls hit the same endpoint: one sends the attachment as a new file part, the other
 * sends an existing file URL as a text part.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.NoticeList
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

interface ApiServiceNotice {
    /**
     * The file part is nullable, and Retrofit leaves a null part out of the body, so a notice can
     * be posted without an attachment.
     */
    @Multipart
    @POST("schoolNoticeAdd.php")
    fun uploadNotice(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    @Multipart
    @POST("schoolNoticeUpdate.php")
    fun updateNotice(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    @Multipart
    @POST("schoolNoticeUpdate.php")
    fun updateNoticeWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    // Get notice details
    @GET("schoolNoticeList.php")
    fun getNotice(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<List<NoticeList>>

    @DELETE("schoolNoticeDelete.php")
    fun deleteNotice(
        @Query("id") id: Int
    ): Call<ResponseBody>

}
