/*
 * Pairs a numeric user type with a list of permission strings.
 */
package com.dalvanex.dalvanex.ui.school.util

data class UserSelection(
    val userType: Int,
    val permissions: List<String>
)
