package com.dalvanex.dalvanex.ui.school.controlPanel

import com.dalvanex.dalvanex.databinding.FragmentSchoolControlAboutAddBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The about screen's Add tab: publishes an about entry with its title, description and picture.
 */
class SchoolControlAboutAdd : SchoolControlImageAdd({ inflater, container ->
    FragmentSchoolControlAboutAddBinding.inflate(inflater, container, false)
}) {
    override fun upload(
        title: RequestBody,
        description: RequestBody,
        file: MultipartBody.Part,
        userId: RequestBody,
        schoolId: RequestBody
    ) = ApiClient.apiServiceAbout.uploadAbout(title, description, file, userId, schoolId)
}
