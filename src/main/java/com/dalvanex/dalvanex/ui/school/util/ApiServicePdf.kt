/*
 * Fetches a notice PDF as a raw body from a URL given on each call rather than a fixed path.
 */
package com.dalvanex.dalvanex.ui.school.util

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

// Define the API service interface
interface ApiServicePdf {
    @GET
    fun downloadNoticePdf(@Url fileUrl: String): Call<ResponseBody>
}
