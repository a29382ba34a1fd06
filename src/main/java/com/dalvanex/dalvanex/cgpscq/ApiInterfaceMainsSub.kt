/*
 * Retrofit GET passing cid as a query parameter; body parsed into ModalDataMains items.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceMainsSub {

    @GET("courseListMainsSub.php")
    fun getData(@Query("cid") cid: String): Call<List<ModalDataMains>>

}
