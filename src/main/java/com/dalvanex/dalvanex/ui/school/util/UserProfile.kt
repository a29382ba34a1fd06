/*
 * Immutable record of a user's id, name, type and school id.
 */
package com.dalvanex.dalvanex.ui.school.util

data class UserProfile(
    val id: String,
    val name: String,
    val userType: String,
    val schoolId: String
)
