package com.dalvanex.dalvanex.ui.school.activity

import com.dalvanex.dalvanex.databinding.ActivitySchoolUpdateViewBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolEntryUpdateView

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Edits one of the user's activities (opened from ActivityUpdateAdapter) through updateActivity,
 * or updateActivityWithRemoteUrl when the image is kept.
 */
class SchoolUpdateView : SchoolEntryUpdateView() {

    override val screenTitle = "Activity Update"

    override fun contentView() = ActivitySchoolUpdateViewBinding.inflate(layoutInflater).root

    override fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceActivity.updateActivity(title, description, file, userId, schoolId, notificationId)

    override fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceActivity.updateActivityWithRemoteUrl(
        title, description, fileUrl, userId, schoolId, notificationId
    )
}
