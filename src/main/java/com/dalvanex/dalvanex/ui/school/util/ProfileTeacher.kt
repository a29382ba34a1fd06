/*
 * Holds one teacher's profile fields, with the profile id and a numeric user type.
 */
package com.dalvanex.dalvanex.ui.school.util

data class ProfileTeacher(
    val name: String,
    val fatherName: String,
    val jobRoll: String,
    val email: String,
    val phone: String,
    val profilePicUrl: String,
    val status: String,

    val profileId: String,
    val userType: Int
)
