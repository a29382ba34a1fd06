/*
 * Retrofit GET passing cid as a query parameter; body parsed into ModalDataCsat items.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceCsatSub {

    @GET("courseListCsatSub.php")
    fun getData(@Query("cid") cid: String): Call<List<ModalDataCsat>>

}
