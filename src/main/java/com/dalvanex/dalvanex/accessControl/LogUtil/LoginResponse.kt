/*
 * Gson maps the reply JSON by field name; token, name, message and photo are nullable.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

data class LoginResponse(
    val success: Boolean,
    val successType: Boolean,
    val token: String?,
    val name: String?,
    val message: String?,
    val photo: String?
)
