package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ContactResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiServiceContact {

    /**
     * school_id goes in the query string, not a form body.
     */
    @GET("schoolContact.php")
    fun getContact(
        @Query("school_id") schoolId: String
    ): Call<ContactResponse>
}
