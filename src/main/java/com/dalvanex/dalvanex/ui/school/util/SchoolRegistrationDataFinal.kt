/*
 * Groups a school ID with phone, email, admin name, admin contact, admin email and user ID.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SchoolRegistrationDataFinal(
    val schoolId: String,
    val phone: String,
    val email: String,
    val adminName: String,
    val adminContact: String,
    val adminEmail: String,
    val userId: String
)
