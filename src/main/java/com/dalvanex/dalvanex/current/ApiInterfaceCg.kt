/*
 * Retrofit GET of currlist.php, resolved against the caller's base URL and decoded into
 * ModalDataCg items.
 */
package com.dalvanex.dalvanex.current

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceCg {
    @GET("currlist.php")
    fun getData(): Call<List<ModalDataCg>>
}
