package com.dalvanex.dalvanex.accessControl.Repository

import com.dalvanex.dalvanex.accessControl.LogUtil.ApiClient
import com.dalvanex.dalvanex.accessControl.LogUtil.LoginGoogleResponse
import com.dalvanex.dalvanex.accessControl.LogUtil.RegisterResult
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager

class LoginGoogleRepository(private val sessionManager: SessionManager) {
    /**
     * successType true saves the session and marks logged in; success alone returns without
     * touching the session.
     */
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
        if (response.isSuccessful && response.body() != null && (response.body() as LoginGoogleResponse?)?.success == true) {
            if ((response.body() as LoginGoogleResponse?)?.successType == true) {
                // Missing token, name or photo are stored as empty strings.
                sessionManager.saveUserInfo(
                    (response.body() as LoginGoogleResponse?)?.token ?: "",
                    (response.body() as LoginGoogleResponse?)?.name ?: "",
                    (response.body() as LoginGoogleResponse?)?.photo ?: ""
                )
                // Set after saveUserInfo, so the flag follows the stored details.
                sessionManager.setLoggedIn(true)
                // The email field is empty on every path.
                return RegisterResult(
                    true,
                    (response.body() as LoginGoogleResponse?)?.message ?: "",
                    true,
                    ""
                )
            } else {
                return RegisterResult(
                    true,
                    (response.body() as LoginGoogleResponse?)?.message ?: "",
                    false,
                    ""
                )
            }
        }
        // Reached on HTTP errors, an empty body or success false alike.
        return RegisterResult(false, "Login Failed !", false, "")
}
}
