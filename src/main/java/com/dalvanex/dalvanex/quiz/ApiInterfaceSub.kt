/*
 * Retrofit GET to qSubj.php with no parameters, yielding a ModalDataSub list.
 */
package com.dalvanex.dalvanex.quiz

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterfaceSub {
    @GET("qSubj.php")
    fun getData():Call<List<ModalDataSub>>
}
