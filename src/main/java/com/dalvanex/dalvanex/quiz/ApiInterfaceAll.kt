/*
 * Retrofit endpoint: GET qAll.php with no parameters, returning a ModalDataAll list.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceAll {
    @GET("qAll.php")
    fun getData():Call<List<ModalDataAll>>
}
