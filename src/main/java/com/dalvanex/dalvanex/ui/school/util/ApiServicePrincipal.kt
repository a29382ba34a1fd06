/*
 * Declares the principal endpoints. Adding and updating a principal's profile are multipart posts,
 * while activating, checking activation and reading details are form-encoded posts keyed by school
 * id. Adding requires a profile image file part. Updating has two forms on the same endpoint: one
 * uploads a new image file, the other sends the image reference as a text part named profileImage.
 */
package com.dalvanex.dalvanex.ui.school.util

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiServicePrincipal {
    @Multipart
    @POST("schoolPrincipalAdd.php")
    fun addPrincipal(
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part profileImage: MultipartBody.Part
    ): Call<SchoolPrincipalResponse>

    /**
     * The userEmail argument is sent under the user_id field name, so whatever value the caller
     * passes here is what the server receives as the user id; the activation check below does the
     * same.
     */
    @FormUrlEncoded
    @POST("schoolPrincipalActivate.php")
    fun activatePrincipal(
        @Field("school_id") schoolId: String,
        @Field("user_id") userEmail: String
    ): Call<ActivationStudentResponse>

    @FormUrlEncoded
    @POST("schoolPrincipalActivationCheck.php")
    fun checkActivationStatus(
        @Field("school_id") schoolId: String,
        @Field("user_id") userEmail: String
    ): Call<ActivationStudentResponse>

    @FormUrlEncoded
    @POST("schoolPrincipalDetails.php")
    fun getPrincipalDetails(
        @Field("school_id") schoolId: String
    ): Call<SchoolPrincipalUpdateResponse>

    /**
     * The image part is non-null, so this variant cannot be called without a file; the remote-URL
     * variant covers calls without a new upload.
     */
    @Multipart
    @POST("schoolPrincipalUpdate.php")
    fun updatePrincipalWithFile(
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part profileImage: MultipartBody.Part
    ): Call<SchoolPrincipalResponse>

    // Multipart request for principal with a URL string
    @Multipart
    @POST("schoolPrincipalUpdate.php")
    fun updatePrincipalWithRemoteUrl(
        @Part("name") name: RequestBody,
        @Part("email") email: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("schoolId") schoolId: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part("profileImage") profileImage: RequestBody
    ): Call<SchoolPrincipalResponse>
}
