package com.dalvanex.dalvanex.ui.school.message

/**
 * Both message and data may be null, even with a status.
 */
data class SchoolAchievementResponse(
    val status: String,
    val message: String?, // Can be null
    val data: List<SchoolAchievement>? // Can be null
)
