package com.dalvanex.dalvanex.ui.school.gallery

import com.dalvanex.dalvanex.databinding.ActivitySchoolUpdateViewBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolEntryUpdateView

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Edits one of the user's gallery pictures (opened from GalleryUpdateAdapter) through updateGallery,
 * or updateGalleryWithRemoteUrl when the image is kept; the title is the picture's category.
 */
class SchoolGalleryUpdateView : SchoolEntryUpdateView() {

    override val screenTitle = "Gallery Update"

    override fun contentView() = ActivitySchoolUpdateViewBinding.inflate(layoutInflater).root

    override fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceGalleryImages.updateGallery(title, description, file, userId, schoolId, notificationId)

    override fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceGalleryImages.updateGalleryWithRemoteUrl(
        title, description, fileUrl, userId, schoolId, notificationId
    )
}
