/*
 * Holds a user name with a numeric user type, which may be absent.
 */
package com.dalvanex.dalvanex.ui.school.util

data class AdminResponse(
    val userType: Int?,
    val userName: String
)
