/*
 * Declares the Retrofit calls for class notes, mirroring the homework calls with the same request
 * and response types: a class list, a per-user edit list, PDF download, and add, update and
 * delete. New notes name a class and section, while updates identify the entry by notificationId.
 * Multipart text fields are RequestBody parts, and the file is a MultipartBody.Part carrying its
 * own part name.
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

interface ApiServiceNotes {

    /**
     * Takes the numeric id as a query parameter and hands back the raw body, which must be closed
     * once read.
     */
    @DELETE("schoolNotesDelete.php")
    fun deleteNotes(
        @Query("id") id: Int
    ): Call<ResponseBody>

    @FormUrlEncoded
    @POST("schoolNotesList.php")
    fun getNotes(
        @Field("school_id") schoolId: String,
        @Field("class_id") classId: String
    ): Call<HomeWorkResponse>

    @GET
    fun downloadNotesPdf(@Url fileUrl: String): Call<ResponseBody>

    @GET("schoolNotesListUpdate.php")
    fun getNotesUpdate(
        @Query("school_id") schoolId: String,
        @Query("user_id") userId: String,
        @Query("class_id") classId: String
    ): Call<List<HomeWorkList>>

    @Multipart
    @POST("schoolNotesAdd.php")
    fun uploadNotes(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("classId") classIdPart: RequestBody,
        @Part("sectionName") sectionNamePart: RequestBody,
    ): Call<UploadResponse>


    @Multipart
    @POST("schoolNotesUpdate.php")
    fun updateNotes(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Sends fileUrl as text in place of the file part of updateNotes and reaches the same script.
     */
    @Multipart
    @POST("schoolNotesUpdate.php")
    fun updateNotesWithRemoteUrl(
        @Part("title") title: RequestBody,
        @Part("description") description: RequestBody,
        @Part("fileUrl") fileUrl: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("notificationId") notificationId: RequestBody
    ): Call<UploadResponse>
}
