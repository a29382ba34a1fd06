/*
 * Declares the Retrofit GET on "notList.php" that returns a list of ModalDataCg for a "cid" query.
 */
package com.dalvanex.dalvanex.jobAlert

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceCg {
    @GET("notList.php")
    fun getData(@Query("cid") cid: String) : Call<List<ModalDataCg>>
}
