/*
 * Retrofit GET with a cid query parameter; body parsed into ModalDataPre items.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfacePreSub {

    @GET("courseListPreSub.php")
    fun getData(@Query("cid") cid: String): Call<List<ModalDataPre>>

}
