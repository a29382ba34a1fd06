package com.dalvanex.dalvanex.ui.school.message

/**
 * One faculty member as a row of FacultyAdapter (school_faculty_item) shows it.
 */
data class Faculty(
    val name: String,
    val department: String,
    val designation: String,
    val profileImageUrl: String
)
