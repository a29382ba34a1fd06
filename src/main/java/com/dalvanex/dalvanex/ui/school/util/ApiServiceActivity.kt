/*
 * Wraps the school-activities scripts as Retrofit calls. Uploads and updates post multipart text
 * parts plus either a file part or a fileUrl part. Both read methods send the same GET, and
 * deletion goes by numeric id. Replies decode through the Gson converter configured in ApiClient,
 * except for the delete, which returns the raw body.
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

interface ApiServiceActivity {
    /**
     * The caller builds the unnamed MultipartBody.Part with its form name and filename, because
     * Retrofit takes the part's headers from that object rather than from the annotation.
     */
    @Multipart
    @POST("schoolActivitiesAdd.php")
    fun uploadActivity(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    /**
     * Both ids travel in the query string of schoolActivities.php. The reply has the same shape as
     * the achievement listing.
     */
    @GET("schoolActivities.php")
    fun getActivity(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    /**
     * Sends exactly the same path and query parameters as getActivity and decodes into the same
     * type, so both calls return the same data.
     */
    @GET("schoolActivities.php")
    fun getActivityUpdate(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    /**
     * The id goes into the query string. The caller receives the raw ResponseBody and must read or
     * close it.
     */
    @DELETE("schoolActivityDelete.php")
    fun deleteActivity(@Query("id") id: Int): Call<ResponseBody>

    /**
     * Takes the same parts as uploadActivity plus notificationId. Because the file part cannot be
     * omitted, a caller that keeps the current file uses updateActivityWithRemoteUrl instead.
     */
    @Multipart
    @POST("schoolActivitiesUpdate.php")
    fun updateActivity(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Same script as updateActivity, but sends fileUrl as a plain-text part instead of a new
     * file.
     */
    @Multipart
    @POST("schoolActivitiesUpdate.php")
    fun updateActivityWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>
}
