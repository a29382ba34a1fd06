/*
 * Builds a single Retrofit client for the log service and exposes one proxy per endpoint
 * interface. Callers reach each server call through a property of this object, which Kotlin
 * initializes on first access.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

object ApiClient {
    /**
     * The trailing slash is needed so Retrofit resolves relative paths such as emailConfirm.php
     * under /appcon/logservice/.
     */
    private val BASE_URL = BackendHost.or("https://service.example") + "/appcon/logservice/"

    /**
     * Every proxy below shares this instance, so all of them use the same base URL and Gson JSON
     * parsing.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    val apiService: ApiService = retrofit.create(ApiService::class.java)

    val apiServiceRegister: ApiServiceRegister = retrofit.create(ApiServiceRegister::class.java)

    val apiServiceGoogle: ApiServiceGoogle = retrofit.create(ApiServiceGoogle::class.java)

    val apiServiceEmail: ApiServiceEmail = retrofit.create(ApiServiceEmail::class.java)

    val apiServiceEmailResend: ApiServiceEmailResend = retrofit.create(ApiServiceEmailResend::class.java)

    val apiServicePasswordForgot: ApiServicePasswordForgot = retrofit.create(ApiServicePasswordForgot::class.java)

    val apiServicePasswordForgotNew: ApiServicePasswordForgotNew = retrofit.create(ApiServicePasswordForgotNew::class.java)


    val apiServiceToken: ApiServiceToken = retrofit.create(ApiServiceToken::class.java)

    val apiServiceLog: ApiServiceLog = retrofit.create(ApiServiceLog::class.java) // Log out update
}
