/*
 * One dated attendance entry, with separate present, absent and leave flags.
 */
package com.dalvanex.dalvanex.ui.school.message

data class AttendanceRecord(
    val date: String,
    val monthName: String,
    val dayOfWeek: String,
    val isPresent: Boolean,
    val isAbsent: Boolean,
    val isLeave: Boolean
)
