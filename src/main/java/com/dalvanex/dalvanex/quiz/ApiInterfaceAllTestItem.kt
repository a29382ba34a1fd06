/*
 * Retrofit GET to qAllTestItem.php, passing cid as a query parameter and parsing ModalDataTop
 * items.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceAllTestItem {
    @GET("qAllTestItem.php")
    fun getData(@Query("cid") cid:String):Call<List<ModalDataTop>>
}
