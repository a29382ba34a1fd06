/*
 * Maps the achievement endpoints to Retrofit calls: a multipart add, a GET listing filtered by
 * school and user, a DELETE by id, and two multipart updates. The two updates differ only in
 * whether the file arrives as an upload or as a fileUrl string. All the multipart text values must
 * be wrapped as RequestBody by the caller.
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

interface ApiServiceAchievement {
    /**
     * The file argument supplies its own part headers, including the form field name the script
     * reads. The other parts use the names in their annotations.
     */
    @Multipart
    @POST("schoolAchievementAdd.php")
    fun uploadAchievement(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    /**
     * Sends school_id and user_id as query parameters. Gson maps the JSON reply onto
     * SchoolAchievementResponse.
     */
    @GET("schoolAchievement.php")
    fun getAchievement(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    /**
     * The request carries no body, only ?id=. The raw body is handed back for the caller to
     * inspect and close.
     */
    @DELETE("schoolAchievementDelete.php")
    fun deleteAchievement(@Query("id") id: Int): Call<ResponseBody>

    /**
     * notificationId is the only part that uploadAchievement lacks. Here the file part is
     * mandatory, so keeping an existing file goes through updateAchievementWithRemoteUrl.
     */
    @Multipart
    @POST("schoolAchievementUpdate.php")
    fun updateAchievement(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Posts to the same script as updateAchievement, with a plain-text fileUrl part in place of the
     * file.
     */
    @Multipart
    @POST("schoolAchievementUpdate.php")
    fun updateAchievementWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>
}
