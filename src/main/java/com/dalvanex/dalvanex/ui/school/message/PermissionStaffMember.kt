/*
 * Holds a staff member's contact details and permission strings; no field is nullable.
 */
package com.dalvanex.dalvanex.ui.school.message

data class PermissionStaffMember(
    val staffId: String,
    val name: String,
    val position: String,
    val email: String,
    val phone: String,
    val profilePictureResId: String,
    val permissions: List<String>
)
