/*
 * One student's id, name, roll number, class, section, profile image URL and attendance status
 * string.
 */
package com.dalvanex.dalvanex.ui.school.message

data class AttendanceStudent(
    val studentId: String,
    val studentName: String,
    val rollNumber: String,
    val className: String,
    val sectionName: String,
    val profileImageUrl: String,
    val attendanceStatus: String
)
