/*
 * Retrofit GET with no parameters; body parsed into a ModalDataCsat list.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceCsat {

    @GET("courseListCsat.php")
    fun getData(): Call<List<ModalDataCsat>>

}
