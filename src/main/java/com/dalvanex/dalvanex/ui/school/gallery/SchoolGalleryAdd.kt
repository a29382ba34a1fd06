package com.dalvanex.dalvanex.ui.school.gallery

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalvanex.dalvanex.databinding.FragmentSchoolGalleryAddBinding
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementAdd
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The Add tab of the gallery: the achievements' Add tab, with its own layout and upload call (the title names the category). */
class SchoolGalleryAdd : SchoolAchievementAdd() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSchoolGalleryAddBinding.inflate(inflater, container, false)

    override fun upload(title: RequestBody, description: RequestBody, file: MultipartBody.Part, userId: RequestBody, schoolId: RequestBody) =
        ApiClient.apiServiceGalleryImages.uploadGalleryImages(title, description, file, userId, schoolId)
}
