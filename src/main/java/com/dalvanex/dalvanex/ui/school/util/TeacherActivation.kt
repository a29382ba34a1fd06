/*
 * Immutable record of a teacher's details, school id, user id and profile image string.
 */
package com.dalvanex.dalvanex.ui.school.util

data class TeacherActivation(
    val name: String,
    val fatherName: String,
    val jobRoll: String,
    val email: String,
    val phone: String,
    val schoolId: String,
    val userId: String,
    val profileImageBase64: String
)
