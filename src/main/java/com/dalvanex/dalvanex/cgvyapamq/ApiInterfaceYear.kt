/*
 * Declares a Retrofit GET to courseYear.php that sends the course id as the cid query.
 */
package com.dalvanex.dalvanex.cgvyapamq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceYear
{
    @GET("courseYear.php")
    fun getData(@Query("cid") cid: String): Call<List<modalDataAll>?>?
}
