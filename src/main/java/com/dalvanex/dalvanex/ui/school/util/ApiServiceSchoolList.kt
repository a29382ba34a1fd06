/*
 * Fetches the full list of schools with a GET that takes no parameters.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.SchoolData
import retrofit2.Call
import retrofit2.http.GET

interface ApiServiceSchoolList {
    @GET("schoolListItem.php")
    fun getSchools(): Call<List<SchoolData>>
}
