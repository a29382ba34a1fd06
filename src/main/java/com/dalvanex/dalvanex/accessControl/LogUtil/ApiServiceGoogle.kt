package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiServiceGoogle {
    /**
     * Every field may be null, and Retrofit leaves a null field out of the form.
     */
    @FormUrlEncoded
    @POST("googleLogin.php")
    suspend fun googleLogin(
        @Field("firstName") firstName: String?,
        @Field("middleName") middleName: String?,
        @Field("lastName") lastName: String?,
        @Field("profilePicUrl") profilePicUrl: String?,
        @Field("email") email: String?,
        @Field("token") token: String?
    ): Response<LoginGoogleResponse>
}
