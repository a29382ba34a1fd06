package com.dalvanex.dalvanex.ui.school.util

/**
 * The adapter shows staffName and jobRoll. profileId and userType are stored when the staff
 * profile is picked.
 */
data class UserSelectionTeacher(
    val profileId: String,
    val staffName: String,
    val jobRoll: String,
    val userType: Int
)
