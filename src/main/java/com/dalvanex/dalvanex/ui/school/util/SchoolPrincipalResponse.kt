/*
 * Carries a status, a message and a completion value, all strings.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SchoolPrincipalResponse(
    val status: String,
    val message: String,
    val complete: String
)
