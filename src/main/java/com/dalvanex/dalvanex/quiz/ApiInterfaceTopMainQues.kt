/*
 * Retrofit GET to qTopMainQues.php. The cid argument is sent as testId and subId as topId, and the
 * call returns ModalDataTop.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceTopMainQues {
    @GET("qTopMainQues.php")
    fun getData( @Query("testId") cid:String,
                 @Query("topId") subId:String ):Call<List<ModalDataTop>>
}
