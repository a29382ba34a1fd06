/*
 * Retrofit GET sending subId and yearId as query parameters; body parsed into ModalDataPreQues
 * items.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfacePreQues {

    @GET("courseListPreQues.php")
    fun getData(@Query("subId") subId: String ,
                @Query("yearId") yearId: String ): Call<List<ModalDataPreQues>>

}
