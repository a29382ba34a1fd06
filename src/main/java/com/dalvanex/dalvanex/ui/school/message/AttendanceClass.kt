/*
 * Holds a class's id together with its class and section names.
 */
package com.dalvanex.dalvanex.ui.school.message

data class AttendanceClass(
    val classId: String,
    val className: String,
    val sectionName: String
)
