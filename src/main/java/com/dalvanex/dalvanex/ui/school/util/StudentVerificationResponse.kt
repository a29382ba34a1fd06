/*
 * Carries two strings, a status and a message, as an immutable value.
 */
package com.dalvanex.dalvanex.ui.school.util

data class StudentVerificationResponse(
    val status: String,
    val message: String
)
