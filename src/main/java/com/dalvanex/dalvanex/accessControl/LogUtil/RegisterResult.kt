package com.dalvanex.dalvanex.accessControl.LogUtil

/**
 * In the Google login flow, successType true means the session was saved.
 */
data class RegisterResult(
    val success: Boolean,
    val message: String,
    val successType: Boolean,
    val email:String
)
