package com.dalvanex.dalvanex.accessControl.LogUtil

// Server Response data classes
data class EmailVerifyResponse(
    val success: Boolean,
    val successType: Boolean,
    val message: String?,
    val email: String,
    val otp:String
)
