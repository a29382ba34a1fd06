/*
 * Declares one Retrofit GET that asks schoolGalleryCatDetail.php for a school's image items,
 * sending no category_id, unlike getGalleryImg.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ImageItem
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceCourse {

    @GET("schoolGalleryCatDetail.php")
    fun getCourse(
        @Query("school_id") schoolId: String
    ): Call<List<ImageItem>>
}
