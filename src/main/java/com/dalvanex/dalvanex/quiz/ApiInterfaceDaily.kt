/*
 * Retrofit GET to qDaily.php with no parameters, yielding a ModalDataDaily list.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceDaily {
    @GET("qDaily.php")
    fun getData():Call<List<ModalDataDaily>>
}
