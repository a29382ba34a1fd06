/*
 * Holds a principal's name, contact details, picture, school ID and user ID.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SchoolPrincipal(
    val name: String,
    val email: String,
    val phone: String,
    val profilePicture: String,
    val schoolId: String,
    val userId: String
)
