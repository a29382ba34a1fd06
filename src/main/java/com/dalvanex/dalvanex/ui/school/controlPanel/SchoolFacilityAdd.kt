/*
 * Binds the facility add layout to SchoolControlImageAdd and routes its parts to uploadFacility;
 * form handling, checks and reporting all come from the base class, so this class only chooses the
 * layout and the endpoint.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import com.dalvanex.dalvanex.databinding.FragmentSchoolFacilityAddBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * SchoolFacilityMain's Add tab: publishes a facility with its title, description and picture.
 */
class SchoolFacilityAdd : SchoolControlImageAdd({ inflater, container ->
    FragmentSchoolFacilityAddBinding.inflate(inflater, container, false)
}) {
    // The parts are passed on unchanged, in the order the base class gives them.
    override fun upload(
        title: RequestBody,
        description: RequestBody,
        file: MultipartBody.Part,
        userId: RequestBody,
        schoolId: RequestBody
    ) = ApiClient.apiServiceFacility.uploadFacility(title, description, file, userId, schoolId)
}
