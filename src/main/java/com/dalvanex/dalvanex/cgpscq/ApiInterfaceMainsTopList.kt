/*
 * Retrofit GET with a cid query, parsed into ModalDataMains items like the sub-list.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceMainsTopList {

    @GET("courseListMainsTop.php")
    fun getData(@Query("cid") cid: String): Call<List<ModalDataMains>>

}
