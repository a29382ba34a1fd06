package com.dalvanex.dalvanex.ui.school.message

/**
 * A student of one class and section, as the verification lists show it
 * (SchoolVerifyStudentAdapter, SchoolVerifyStudentUpdateAdapter). isVerified is mutable and starts
 * false unless given, so the list's checkboxes can write into it before it is saved.
 */
data class VerifyStudent(
    val studentId: String,
    val username: String,
    val fatherName: String,
    val className: String,
    val sectionName: String,
    val rollNumber: String,
    val phone: String,
    val profileImageUrl: String,
    var isVerified: Boolean = false
)
