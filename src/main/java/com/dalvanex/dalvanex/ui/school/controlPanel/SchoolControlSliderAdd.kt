/*
 * Binds the slider add layout to SchoolControlImageAdd and routes its parts to uploadSlider; form
 * handling, checks and reporting all come from the base class, so this class only chooses the
 * layout and the endpoint.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import com.dalvanex.dalvanex.databinding.FragmentSchoolControlSliderAddBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The image slider's Add tab: publishes a slider picture with its title and description.
 */
class SchoolControlSliderAdd : SchoolControlImageAdd({ inflater, container ->
    FragmentSchoolControlSliderAddBinding.inflate(inflater, container, false)
}) {
    // The parts are passed on unchanged, in the order the base class gives them.
    override fun upload(
        title: RequestBody,
        description: RequestBody,
        file: MultipartBody.Part,
        userId: RequestBody,
        schoolId: RequestBody
    ) = ApiClient.apiServiceSlider.uploadSlider(title, description, file, userId, schoolId)
}
