package com.dalvanex.dalvanex.toolbarControl

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ToolClient {
    /**
     * Retrofit requires a base URL ending in "/" so relative paths like "notificationIni.php"
     * resolve beneath it.
     */
    private const val BASE_URL="https://app-portal.example/appcon/toolservice/"

    private val retrofit=Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val toolServices:ToolServices= retrofit.create(ToolServices::class.java)
}
