/*
 * Declares one Retrofit GET that fetches a school's gallery categories, wrapped in a
 * GalleryCategoryResponse rather than returned as a bare list.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.GalleryCategoryResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceGalleryCat {

    @GET("schoolGalleryCat.php")
    fun getGalleryCat(
        @Query("school_id") schoolId: String
    ): Call<GalleryCategoryResponse>
}
