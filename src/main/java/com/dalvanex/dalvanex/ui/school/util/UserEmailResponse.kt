/*
 * Immutable record of a success flag, an email and a user id.
 */
package com.dalvanex.dalvanex.ui.school.util

data class UserEmailResponse(
    val success: Boolean,
    val email: String,
    val userId: String
)
