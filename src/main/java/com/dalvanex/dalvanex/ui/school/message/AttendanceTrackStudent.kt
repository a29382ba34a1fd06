/*
 * Holds one student's identity, class and section, and attendance totals, with every count and the
 * percentage kept as strings.
 */
package com.dalvanex.dalvanex.ui.school.message

data class AttendanceTrackStudent(
    val studentId: String,
    val studentName: String,
    val rollNumber: String,
    val className: String,
    val sectionName: String,
    val profileImageUrl: String,
    val totalPresent: String,
    val totalAbsent: String,
    val totalLeave: String,
    val totalClass: String,
    val attendancePercentage: String,
)
