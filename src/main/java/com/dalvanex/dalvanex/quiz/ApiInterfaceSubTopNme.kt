/*
 * Retrofit GET to qTopicTit.php, appending cid and subId as query parameters and returning a
 * ModalDataTop list.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceSubTopNme {
    @GET("qTopicTit.php")
    fun getData( @Query("cid") cid:String,
                 @Query("subId") subId:String ):Call<List<ModalDataTop>>
}
