/*
 * Builds one shared Retrofit client with Gson conversion and exposes the ToolServices proxy
 * created from it.
 */
package com.dalvanex.dalvanex.toolbarControl

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

object ToolClient {
    /**
     * Retrofit rejects a base URL without a trailing slash, and relative paths such as
     * notificationIni.php resolve under toolservice/.
     */
    private val BASE_URL=BackendHost.or("https://app-portal.example") + "/appcon/toolservice/"

    private val retrofit=Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val toolServices:ToolServices= retrofit.create(ToolServices::class.java)
}
