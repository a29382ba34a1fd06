/*
 * Declares the school registration calls. They load districts and the tehsils of a chosen
 * district, and post the basic registration as a serialized body. They then complete it with
 * contact details and two required file uploads, and check admin status.
 */
package com.dalvanex.dalvanex.ui.school.util

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiServiceSchoolRegistration {
    @GET("schoolRegistrationDistrict.php")
    fun getDistricts(): Call<List<District>>

    /**
     * Tehsils come back as District items, filtered by the district value passed as a query
     * parameter.
     */
    @GET("schoolRegistrationTehsil.php")
    fun getTehsils(@Query("district") district: String): Call<List<District>>

    @POST("schoolRegistrationData.php")
    fun registerSchool(@Body data: SchoolRegistrationData): Call<ResponseBody>

    @Multipart
    @POST("schoolRegistrationDataFinal.php")
    fun registerSchoolFinal(
        @Part("schoolId") schoolId: RequestBody,
        @Part("phone") phone: RequestBody,
        @Part("email") email: RequestBody,
        @Part("adminName") adminName: RequestBody,
        @Part("adminContact") adminContact: RequestBody,
        @Part("adminEmail") adminEmail: RequestBody,
        @Part("userId") userId: RequestBody,
        @Part logoFilePart: MultipartBody.Part,
        @Part declarationFilePart: MultipartBody.Part
    ): Call<ResponseBody>

    /**
     * Although this is a POST, both ids go in the query string and the request body is empty.
     */
    @POST("schoolRegistrationAdminStatus.php")
    fun checkAdminStatus(
        @Query("schoolId") schoolId: String,
        @Query("userId") userId: String
    ): Call<AdminResponse>

}
