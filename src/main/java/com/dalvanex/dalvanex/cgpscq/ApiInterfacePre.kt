/*
 * Retrofit GET with no parameters; body parsed into a ModalDataPre list.
 */
package com.dalvanex.dalvanex.cgpscq

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfacePre {

    @GET("courseListPre.php")
    fun getData(): Call<List<ModalDataPre>>

}
