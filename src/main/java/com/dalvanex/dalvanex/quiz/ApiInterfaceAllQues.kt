/*
 * Retrofit GET to qAllQues.php, passing cid as a query parameter and parsing a ModalDataTop list.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceAllQues {
    @GET("qAllQues.php")
    fun getData( @Query("cid") cid:String ):Call<List<ModalDataTop>>
}
