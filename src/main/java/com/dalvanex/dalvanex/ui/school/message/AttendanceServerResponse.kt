/*
 * Server reply with a status, a message and a nullable list of AttendanceStudent rows.
 */
package com.dalvanex.dalvanex.ui.school.message

data class AttendanceServerResponse(
    val status: String,
    val message: String,
    val data: List<AttendanceStudent>?
)
