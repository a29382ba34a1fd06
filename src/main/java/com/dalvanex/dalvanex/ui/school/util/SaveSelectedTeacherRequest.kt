/*
 * Request body pairing a school id with staff ids and their verified flags.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SaveSelectedTeacherRequest(
    val schoolId: String,
    val staffs: List<Staffs>
){
    data class Staffs(
        val staffId: String,
        val isVerified: Int,
    )
}
