package com.dalvanex.dalvanex.ui.school.message

/**
 * One class name with the names of its sections.
 */
data class ClassSectionResponse(
    val className: String,
    val section: List<String>
)
