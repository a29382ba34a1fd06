/*
 * The returned Call sends userId and token as query parameters to send_token.php only when it is
 * executed or enqueued.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceToken {
    @GET("send_token.php")
    fun getData(
        @Query("userId") userId: String,
        @Query("token") token: String
    ): Call<List<UserData>>
}
