/*
 * Declares a Retrofit GET to courseSub.php, sending the course id as the cid query.
 */
package com.dalvanex.dalvanex.cgvyapamq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceSub
{
    @GET("courseSub.php")
    fun getData(@Query("cid") cid: String): Call<List<modalDataAll>?>?
}
