package com.dalvanex.dalvanex.uniquestion

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiInterfaceCourseSub {

    /**
     * The subjects of one course in one year. All three values go in the query in declared order:
     * ?cid=…&year=…&course=….
     */
    @GET("uniYearSub.php")
    fun getData(@Query("cid") cid: String,
                @Query("year") year: String,
                @Query("course") course: String): Call<List<modalDataCourseSub>>

}
