/*
 * Retrofit GET to qTopic.php with no parameters, yielding a ModalDataTop list.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceTop {
    @GET("qTopic.php")
    fun getData():Call<List<ModalDataTop>>
}
