package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * A null email or password is left out of the form; the token is the device's FCM token.
     */
    @FormUrlEncoded
    @POST("login.php")
    suspend fun login(
        @Field("email") email: String?,
        @Field("password") password: String?,
        @Field("token") token: String
    ): Response<LoginResponse>
}
