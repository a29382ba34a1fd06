package com.dalvanex.dalvanex.uniquestion

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceCourseYear {

    /**
     * The years of one course; the course id is sent as a query string, e.g. uniYear.php?cid=3.
     */
    @GET("uniYear.php")
    fun getData(@Query("cid") cid: String): Call<List<modalDataCourseYear>>

}
