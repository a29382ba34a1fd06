package com.dalvanex.dalvanex.ui.school.message

// Data Class for School profile information
data class SchoolData(
    val schoolId: String,
    val schoolName: String,
    val distName: String,
    val tehsilName: String,
    val vilName: String,
    val imgLogo: String,
    val setupComplete: String
)
