/*
 * Declares a Retrofit call fetching the whole course list from courseList.php.
 */
package com.dalvanex.dalvanex.cgvyapamq

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceAll
{
    @GET("courseList.php")
    fun getData(): Call<List<modalDataAll>?>
}
