/*
 * Declares the Retrofit form POST to register.php that creates an account, resolved against
 * whatever base URL the client builds.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceRegister {
    /**
     * All five parameters are non-null Strings, so every field is always in the form, even when it
     * is empty.
     */
    @FormUrlEncoded
    @POST("register.php")
    suspend fun register(
        @Field("firstName") firstName: String,
        @Field("lastName") lastName: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("gender") gender: String
    ): Response<RegisterResponse>
}
