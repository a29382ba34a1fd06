/*
 * Retrofit GET to qTopicTestItem.php, passing cid as a query parameter and returning ModalDataTop
 * items.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceTestItem {
    @GET("qTopicTestItem.php")
    fun getData( @Query("cid") cid:String ):Call<List<ModalDataTop>>
}
