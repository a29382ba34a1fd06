/*
 * Posts the email as a single form field to forgotPassword.php from a coroutine, reusing
 * EmailVerifyResponse for the reply.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServicePasswordForgot {
    @FormUrlEncoded
    @POST("forgotPassword.php")
    suspend fun passwordForgot(
        @Field("email") email: String
    ): Response<EmailVerifyResponse>
}
