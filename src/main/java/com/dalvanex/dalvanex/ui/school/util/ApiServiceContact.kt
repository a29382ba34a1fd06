/*
 * Declares the Retrofit calls that read a school's contact details and save edited ones; both
 * answer with a ContactResponse. Each of the seven contact fields in the update is a required
 * String, so the form always posts all of them, even when blank.
 */
package com.dalvanex.dalvanex.ui.school.util

import com.dalvanex.dalvanex.ui.school.message.ContactResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiServiceContact {

    /**
     * Puts school_id in the URL query string here, while updateContact sends it in a form-encoded
     * body.
     */
    @GET("schoolContact.php")
    fun getContact(
        @Query("school_id") schoolId: String
    ): Call<ContactResponse>

    /** The contact screen's Update form; answers with the saved contact record. */
    @FormUrlEncoded
    @POST("schoolContactUpdate.php")
    fun updateContact(
        @Field("school_id") schoolId: String,
        @Field("email1") email1: String,
        @Field("email2") email2: String,
        @Field("phone1") phone1: String,
        @Field("phone2") phone2: String,
        @Field("facebook") facebook: String,
        @Field("instagram") instagram: String,
        @Field("youtube") youtube: String
    ): Call<ContactResponse>
}
