/*
 * Declares the slider image calls for a school: a feed of images, a per-user list for editing, and
 * calls to add, replace and delete images. Adding needs a title, a description and a required
 * image file part. The two update calls share one endpoint and carry only the image plus user,
 * school and notificationId, either as a new file or as an existing file URL.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ImageResponse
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

interface ApiServiceSlider {
    @GET("schoolSliderImages.php")
    fun getSliderImages(@Query("school_id") schoolId: String): Call<ImageResponse>

    @Multipart
    @POST("schoolSliderAdd.php")
    fun uploadSlider(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    @Multipart
    @POST("schoolSliderUpdate.php")
    fun updateSlider(
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * The fileUrl part is nullable, and Retrofit drops a null part, so the request then holds only
     * the id fields.
     */
    @Multipart
    @POST("schoolSliderUpdate.php")
    fun updateSliderWithRemoteUrl(
        @Part("fileUrl") fileUrl: RequestBody?,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    // Get slider images list
    @GET("schoolSliderImagesList.php")
    fun getSliderImagesList(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    @DELETE("schoolSliderDelete.php")
    fun deleteSlider(
        @Query("id") id: Int
    ): Call<ResponseBody>
}
