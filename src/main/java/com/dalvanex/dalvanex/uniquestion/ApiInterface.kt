package com.dalvanex.dalvanex.uniquestion

import retrofit2.Call
import retrofit2.http.GET

interface ApiInterface {

    /**
     * First step of the browser: every university, with no query. The path is relative to the
     * Retrofit base URL.
     */
    @GET("uniList.php")
    fun getData(): Call<List<modalData>>

}
