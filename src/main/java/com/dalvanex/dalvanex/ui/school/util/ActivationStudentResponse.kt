/*
 * Carries the status and message that come back from a student-activation request.
 */
package com.dalvanex.dalvanex.ui.school.util

data class ActivationStudentResponse(
    val status: String,
    val message: String
)
