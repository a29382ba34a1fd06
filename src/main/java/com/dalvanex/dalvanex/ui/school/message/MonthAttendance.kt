package com.dalvanex.dalvanex.ui.school.message

/**
 * Groups one month's attendance records under its display name and year.
 */
data class MonthAttendance(
    val monthName: String,
    val year: Int,
    val attendanceRecords: List<AttendanceRecord>
)
