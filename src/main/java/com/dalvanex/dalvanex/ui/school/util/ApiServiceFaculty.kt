/*
 * Declares one Retrofit GET that loads the faculty list for the school_id given in the query
 * string.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.Faculty
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceFaculty {

    @GET("schoolFaculty.php")
    fun getFaculty(
        @Query("school_id") schoolId: String
    ): Call<List<Faculty>>
}
