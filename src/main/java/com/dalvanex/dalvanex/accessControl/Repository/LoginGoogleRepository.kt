/*
 * Sends Google sign-in profile data to the backend and turns the HTTP response into a
 * RegisterResult whose email is always empty. When the body reports both success and successType,
 * the token, name and photo go into the session and the session is marked logged in. When it
 * reports success alone, the result is a success with successType false and the session is left
 * untouched.
 */
package com.dalvanex.dalvanex.accessControl.Repository

import com.dalvanex.dalvanex.accessControl.LogUtil.ApiClient
import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager

class LoginGoogleRepository(private val sessionManager: SessionManager) {
    suspend fun googleLogin(
        firstName: String?,
        middleName: String?,
        lastName: String?,
        profilePicUrl: String?,
        email: String?,
        token: String?
    ): RegisterResult {
        val response = ApiClient.apiServiceGoogle.googleLogin(
            firstName,
            middleName,
            lastName,
            profilePicUrl,
            email,
            token
        )
        // A non-2xx status, a missing body, or a success flag other than true all fall through to
        // the fixed failure result below.
        if (response.isSuccessful && response.body() != null && response.body()?.success == true) {
            if (response.body()?.successType == true) {
                sessionManager.saveUserInfo(
                    response.body()?.token ?: "",
                    response.body()?.name ?: "",
                    response.body()?.photo ?: ""
                )
                sessionManager.setLoggedIn(true)
                return RegisterResult(
                    true,
                    response.body()?.message ?: "",
                    true,
                    ""
                )
            } else {
                return RegisterResult(
                    true,
                    response.body()?.message ?: "",
                    false,
                    ""
                )
            }
        }
        return RegisterResult(false, "Login Failed !", false, "")
}
}
