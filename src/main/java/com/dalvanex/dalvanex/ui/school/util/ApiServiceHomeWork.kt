/*
 * Declares the Retrofit calls for homework: listing a class's items, listing a user's own items
 * for editing, downloading an attached PDF, and adding, updating and deleting items. Adding
 * targets a class and section, while updates identify the item by notificationId and carry no
 * class fields. Text fields travel as RequestBody parts, and the file travels as a
 * MultipartBody.Part that names itself.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.HomeWorkList
import com.dalvanex.dalvanex.ui.school.message.HomeWorkResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiServiceHomeWork {


    @DELETE("schoolHomeWorkDelete.php")
    fun deleteHomeWork(
        @Query("id") id: Int
    ): Call<ResponseBody>

    /**
     * Sends school_id and class_id as a form body, whereas getHomeWorkUpdate sends them, along
     * with user_id, in the query string.
     */
    @FormUrlEncoded
    @POST("schoolHomeWorkList.php")
    fun getHomeWork(
        @Field("school_id") schoolId: String,
        @Field("class_id") classId: String
    ): Call<HomeWorkResponse>

    @GET
    fun downloadHomeWorkPdf(@Url fileUrl: String): Call<ResponseBody>

    @GET("schoolHomeWorkListUpdate.php")
    fun getHomeWorkUpdate(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String,
        @Query("class_id") classId: String
    ): Call<List<HomeWorkList>>

    @Multipart
    @POST("schoolHomeWorkAdd.php")
    fun uploadHomeWork(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("classId") classIdPart: RequestBody,
        @Part("sectionName") sectionNamePart: RequestBody,
    ): Call<UploadResponse>


    @Multipart
    @POST("schoolHomeWorkUpdate.php")
    fun updateHomeWork(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Posts to the same script as updateHomeWork, with a fileUrl text part in place of the file
     * part.
     */
    @Multipart
    @POST("schoolHomeWorkUpdate.php")
    fun updateHomeWorkWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>
}
