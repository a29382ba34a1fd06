package com.dalvanex.dalvanex.ui.school.achievement

import com.dalvanex.dalvanex.databinding.ActivitySchoolAchievementUpdateViewBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolEntryUpdateView

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Edits one of the user's achievements (opened from AchievementUpdateAdapter) through
 * updateAchievement, or updateAchievementWithRemoteUrl when the image is kept.
 */
class SchoolAchievementUpdateView : SchoolEntryUpdateView() {

    override val screenTitle = "Achievement Update"

    override fun contentView() = ActivitySchoolAchievementUpdateViewBinding.inflate(layoutInflater).root

    override fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceAchievement.updateAchievement(title, description, file, userId, schoolId, notificationId)

    override fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceAchievement.updateAchievementWithRemoteUrl(
        title, description, fileUrl, userId, schoolId, notificationId
    )
}
