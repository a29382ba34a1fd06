/*
 * Carries registration fields (names, email, password, gender) alongside the success, message and
 * successType result flags.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

data class RegisterResponse(
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val gender: String,
    val success: Boolean,
    val message: String,
    val successType: Boolean
)
