/*
 * Runs username and password login through the API client and maps the response to a LoginResult.
 * It saves session info and sets logged in only when the body reports both success and
 * successType.
 */
package com.dalvanex.dalvanex.accessControl.Repository

import com.dalvanex.dalvanex.accessControl.LogUtil.ApiClient
import com.dalvanex.dalvanex.accessControl.LogUtil.LoginResult
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager

class LoginRepository(private val sessionManager: SessionManager) {
    suspend fun login(
        username: String?,
        password: String?,
        token: String?
    ): LoginResult {
        // token.toString() turns a null token into the text "null" instead of passing null.
        val response = ApiClient.apiService.login(username, password, token.toString())
        if (response.isSuccessful && response.body() != null && response.body()?.success == true) {
            if (response.body()?.successType == true) {
                sessionManager.saveUserInfo(
                    response.body()?.token ?: "",
                    response.body()?.name ?: "",
                    response.body()?.photo ?: ""
                )
                sessionManager.setLoggedIn(true)
                return LoginResult(true, response.body()?.message ?: "", true )
            } else {
                return LoginResult(true, response.body()?.message ?: "", false)
            }
        }
        // Reached on a non-2xx status, an empty body or a false success flag.
        return LoginResult(false, "Invalid username or password" , false)
    }
}
