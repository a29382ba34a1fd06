/*
 * Posts the email, the one-time code and a service type as form fields to emailConfirm.php from a
 * coroutine, returning a Response that wraps EmailVerifyResponse.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceEmail {
    @FormUrlEncoded
    @POST("emailConfirm.php")
    suspend fun emailVerify(
        @Field("email") email: String,
        @Field("email_otp") otp: String,
        @Field("serviceType") serviceType: String

    )
    : Response<EmailVerifyResponse>
}
