/*
 * Declares the Retrofit GET call that fetches syllabus entries for a cid query, parsed as a
 * ModalDataCg list.
 */
package com.dalvanex.dalvanex.syllabus

import com.dalvanex.dalvanex.jobAlert.ModalDataCg
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceSyllabus {
    @GET("syllabusList.php")
    fun getData(@Query("cid") cid: String): Call<List<ModalDataCg>>
}
