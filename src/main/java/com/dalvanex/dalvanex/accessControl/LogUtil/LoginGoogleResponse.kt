package com.dalvanex.dalvanex.accessControl.LogUtil

// Response data class for Google login
data class LoginGoogleResponse(
    val success: Boolean,
    val successType: Boolean,
    val token: String?,
    val name: String?,
    val message: String?,
    val photo: String?
)
