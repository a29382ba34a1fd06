/*
 * Retrofit GET to qDailyDat.php with a cid query parameter, yielding ModalDataDaily items.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceDailyDate {
    @GET("qDailyDat.php")
    fun getData(@Query("cid") cid:String):Call<List<ModalDataDaily>>
}
