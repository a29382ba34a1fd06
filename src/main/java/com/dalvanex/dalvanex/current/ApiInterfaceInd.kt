/*
 * Retrofit GET of currlist.php, resolved against the caller's base URL and decoded into
 * ModalDataInd items.
 */
package com.dalvanex.dalvanex.current

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceInd {
    @GET("currlist.php")
    fun getData(): Call<List<ModalDataInd>>
}
