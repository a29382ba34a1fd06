/*
 * Declares the Retrofit calls to list, add, edit and delete a school's facility entries. Adds and
 * edits go out as multipart forms: their text fields are RequestBody parts, and the file is a
 * prebuilt MultipartBody.Part that carries its own part name. Listing and deleting put their
 * arguments in the query string.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.SchoolAchievementResponse
import com.dalvanex.dalvanex.ui.school.message.SchoolFacilityResponse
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

interface ApiServiceFacility {
    /**
     * getFacility and getFacilityUpdate send the identical request and differ only in the type the
     * response is parsed into. The reply must therefore fit whichever one the caller picks.
     */
    @GET("schoolFacility.php")
    fun getFacility(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolAchievementResponse>

    @GET("schoolFacility.php")
    fun getFacilityUpdate(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String
    ): Call<SchoolFacilityResponse>

    @Multipart
    @POST("schoolFacilityAdd.php")
    fun uploadFacility(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody
    ): Call<UploadResponse>

    @Multipart
    @POST("schoolFacilityUpdate.php")
    fun updateFacility(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Posts to the same script as updateFacility but sends a text part named fileUrl instead of a
     * file part, so no file bytes are uploaded.
     */
    @Multipart
    @POST("schoolFacilityUpdate.php")
    fun updateFacilityWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    @DELETE("schoolFacilityDelete.php")
    fun deleteFacility(
        @Query("id") id: Int
    ): Call<ResponseBody>
}
