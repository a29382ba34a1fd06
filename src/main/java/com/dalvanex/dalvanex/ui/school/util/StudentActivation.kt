package com.dalvanex.dalvanex.ui.school.util

// Data class for a student activation
data class StudentActivation(
    val name: String,
    val fatherName: String,
    val rollNumber: String,
    val email: String,
    val phone: String,
    val classId: String,
    val className: String,
    val sectionName: String,
    val schoolId: String,
    val userId: String,
    val profileImageBase64: String
)
