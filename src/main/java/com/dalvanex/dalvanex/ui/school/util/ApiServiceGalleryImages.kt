/*
 * Declares the Retrofit calls for gallery images: listing one category's images, listing a user's
 * entries for editing, and adding, updating and deleting entries. Uploads are multipart forms
 * whose text fields are RequestBody parts and whose file comes as a MultipartBody.Part that names
 * itself. Reads and deletes use query parameters.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ImageItem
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

interface ApiServiceGalleryImages {

    @GET("schoolGalleryCatDetail.php")
    fun getGalleryImg(
        @Query("school_id") schoolId: String,
        @Query("category_id") categoryId: String
    ): Call<List<ImageItem>>

    /**
     * Answers with SchoolAchievementResponse, the same type that getFacility in the facility
     * service uses.
     */
    @GET("schoolGalleryList.php")
    fun getGalleryUpdate(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    @Multipart
    @POST("schoolGalleryAdd.php")
    fun uploadGalleryImages(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    @Multipart
    @POST("schoolGalleryUpdate.php")
    fun updateGallery(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Shares updateGallery's script but replaces the file part with a fileUrl text part, so the
     * request carries no new file.
     */
    @Multipart
    @POST("schoolGalleryUpdate.php")
    fun updateGalleryWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Deletes by the numeric id passed as a query parameter and returns the raw ResponseBody,
     * which the caller must close after reading.
     */
    @DELETE("schoolGalleryDelete.php")
    fun deleteGallery(
        @Query("id") id: Int
    ): Call<ResponseBody>
}
