package com.dalvanex.dalvanex.ui.school.controlPanel

import android.view.View

import com.dalvanex.dalvanex.databinding.ActivitySchoolAchievementUpdateViewBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolEntryUpdateView

import okhttp3.MultipartBody
import okhttp3.RequestBody

/*
 * Edit screens for the control panel's about entries, facilities and slider images, opened from
 * the rows of AboutUpdateAdapter, FacilityUpdateAdapter and SliderUpdateAdapter. They share the
 * achievement edit screen's layout (the same views under the same ids).
 */

/** Edits an about entry through updateAbout, or updateAboutWithRemoteUrl when the image is kept. */
class SchoolAboutUpdateView : SchoolEntryUpdateView() {

    override val screenTitle = "About Update"

    override fun contentView() = ActivitySchoolAchievementUpdateViewBinding.inflate(layoutInflater).root

    override fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceAbout.updateAbout(title, description, file, userId, schoolId, notificationId)

    override fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceAbout.updateAboutWithRemoteUrl(title, description, fileUrl, userId, schoolId, notificationId)
}

/** Edits a facility through updateFacility, or updateFacilityWithRemoteUrl when the image is kept. */
class SchoolFacilityUpdateView : SchoolEntryUpdateView() {

    override val screenTitle = "Facility Update"

    override fun contentView() = ActivitySchoolAchievementUpdateViewBinding.inflate(layoutInflater).root

    override fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceFacility.updateFacility(title, description, file, userId, schoolId, notificationId)

    override fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceFacility.updateFacilityWithRemoteUrl(title, description, fileUrl, userId, schoolId, notificationId)
}

/**
 * Replaces a slider image through updateSlider (updateSliderWithRemoteUrl keeps it). Those calls
 * carry no title or description, so the screen hides both fields.
 */
class SchoolSliderUpdateView : SchoolEntryUpdateView() {

    override val screenTitle = "Slider Update"

    override fun contentView() = ActivitySchoolAchievementUpdateViewBinding.inflate(layoutInflater).apply {
        editTextTitle.visibility = View.GONE
        editTextDescription.visibility = View.GONE
    }.root

    override fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceSlider.updateSlider(file, userId, schoolId, notificationId)

    override fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ) = ApiClient.apiServiceSlider.updateSliderWithRemoteUrl(fileUrl, userId, schoolId, notificationId)
}
