/*
 * Retrofit GET to qDailyQues.php with cid; unlike the other daily calls, it returns ModalDataTop.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceDailyQues {
    @GET("qDailyQues.php")
    fun getData( @Query("cid") cid:String ):Call<List<ModalDataTop>>
}
