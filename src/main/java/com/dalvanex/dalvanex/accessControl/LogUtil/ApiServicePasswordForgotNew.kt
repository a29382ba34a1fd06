/*
 * Posts the email and userPassword as form fields named email and password to forgotNPassword.php;
 * suspends and returns a Response wrapping EmailVerifyResponse.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServicePasswordForgotNew {
    @FormUrlEncoded
    @POST("forgotNPassword.php")
    suspend fun passwordForgotNew(
        @Field("email") email: String,
        @Field("password") userPassword: String
    ): Response<EmailVerifyResponse>
}
