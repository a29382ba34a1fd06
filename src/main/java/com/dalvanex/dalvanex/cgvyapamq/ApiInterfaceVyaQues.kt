/*
 * Declares a Retrofit GET to courseQues.php that sends subId and yearId as query parameters and
 * returns ModalDataVyaQues items.
 */
package com.dalvanex.dalvanex.cgvyapamq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceVyaQues
{
    @GET("courseQues.php")
    fun getData(@Query("subId") subId: String,@Query("yearId") yearId: String): Call<List<ModalDataVyaQues>>
}
