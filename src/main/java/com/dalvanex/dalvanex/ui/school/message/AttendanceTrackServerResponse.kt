/*
 * Server reply with a status, a message and a nullable list of AttendanceTrackStudent entries.
 */
package com.dalvanex.dalvanex.ui.school.message

data class AttendanceTrackServerResponse(
    val status: String,
    val message: String,
    val data: List<AttendanceTrackStudent>?
)
