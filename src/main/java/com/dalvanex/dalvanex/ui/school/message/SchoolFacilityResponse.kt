package com.dalvanex.dalvanex.ui.school.message

// ✅ API Response model
data class SchoolFacilityResponse(
    val status: String,
    val message: String?,
    val data: List<SchoolFacility>?
)
