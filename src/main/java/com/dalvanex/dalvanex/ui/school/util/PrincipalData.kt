/*
 * Holds a principal's id, name, email, phone, profile picture, school id and user id, all as
 * strings.
 */
package com.dalvanex.dalvanex.ui.school.util

data class PrincipalData(
    val principalId: String,
    val name: String,
    val email: String,
    val phone: String,
    val profilePicture: String,
    val schoolId: String,
    val userId: String
)
