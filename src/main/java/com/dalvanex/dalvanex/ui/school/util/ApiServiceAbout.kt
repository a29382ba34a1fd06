/*
 * Describes the About section's add, read, delete and update requests as Retrofit calls to PHP
 * scripts. Add and update send multipart bodies made of text parts plus either a file part or a
 * fileUrl text part. Reads decode into SchoolAchievementResponse, and deletes return the
 * unconverted body.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.SchoolAchievementResponse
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

interface ApiServiceAbout {
    /**
     * The unnamed file part must be a MultipartBody.Part that already carries its own form name
     * and filename, because Retrofit forbids a name in the annotation for that type. Each
     * RequestBody part is sent under the name given in its annotation.
     */
    @Multipart
    @POST("schoolAboutAdd.php")
    fun uploadAbout(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    /**
     * Both ids go into the URL query string, and the reply uses the same response class as the
     * achievement and activity reads.
     */
    @GET("schoolAbout.php")
    fun getAbout(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    /**
     * The id is sent as a query parameter. The raw ResponseBody returned must be read or closed by
     * the caller to release the connection.
     */
    @DELETE("schoolAboutDelete.php")
    fun deleteAbout(@Query("id") id: Int): Call<ResponseBody>

    /**
     * Takes the same parts as uploadAbout plus notificationId, and it still requires a real file
     * part.
     */
    @Multipart
    @POST("schoolAboutUpdate.php")
    fun updateAbout(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Same script as updateAbout, but sends fileUrl in place of a file part, as plain text.
     */
    @Multipart
    @POST("schoolAboutUpdate.php")
    fun updateAboutWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>
}
