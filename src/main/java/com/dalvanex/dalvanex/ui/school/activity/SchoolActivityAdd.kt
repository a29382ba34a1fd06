package com.dalvanex.dalvanex.ui.school.activity

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalvanex.dalvanex.databinding.FragmentSchoolActivityAddBinding
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementAdd
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The Add tab of activities: the achievements' Add tab, with its own layout and upload call. */
class SchoolActivityAdd : SchoolAchievementAdd() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentSchoolActivityAddBinding.inflate(inflater, container, false)

    override fun upload(title: RequestBody, description: RequestBody, file: MultipartBody.Part, userId: RequestBody, schoolId: RequestBody) =
        ApiClient.apiServiceActivity.uploadActivity(title, description, file, userId, schoolId)
}
