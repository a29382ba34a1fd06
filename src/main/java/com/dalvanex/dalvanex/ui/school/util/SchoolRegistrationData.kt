/*
 * Groups a school's name, location fields and PIN number with a user ID.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SchoolRegistrationData(
    val schoolName: String,
    val district: String,
    val tehsil: String,
    val cityVillage: String,
    val locality: String,
    val pinNumber: String,
    val userId: String
)
