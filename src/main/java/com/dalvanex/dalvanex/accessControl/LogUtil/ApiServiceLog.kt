/*
 * Returns a Call that the caller must execute or enqueue; it GETs logout.php with userId as a
 * query parameter.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceLog {
    @GET("logout.php")
    fun getLogData(
        @Query("userId") userId: String
    ): Call<List<UserData>>
}
