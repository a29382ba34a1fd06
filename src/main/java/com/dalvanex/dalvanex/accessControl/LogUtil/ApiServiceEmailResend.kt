/*
 * Posts only the email as a form field to emailConfirmResend.php from a coroutine; the reply
 * parses into EmailVerifyResponse.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceEmailResend {
    @FormUrlEncoded
    @POST("emailConfirmResend.php")
    suspend fun emailVerifyResend(
        @Field("email") email: String,
    )
            : Response<EmailVerifyResponse>
}
