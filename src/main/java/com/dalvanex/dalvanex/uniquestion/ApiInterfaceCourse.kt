package com.dalvanex.dalvanex.uniquestion

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceCourse {

    /**
     * The courses of one university; uniid is sent as a query string, e.g. uniCourse.php?uniid=3.
     */
    @GET("uniCourse.php")
    fun getData(@Query("uniid") uniid: String): Call<List<modalDataCourse>>

}
