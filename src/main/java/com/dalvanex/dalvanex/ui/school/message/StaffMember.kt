/*
 * Holds a staff member's identity, role and contact details, and only isVerified can change after
 * creation.
 */
package com.dalvanex.dalvanex.ui.school.message

data class StaffMember(
    val staffId: String,
    val username: String,
    val fatherName: String,
    val position: String,
    val email: String,
    val phone: String,
    val profileImageUrl: String,
    var isVerified: Boolean = false
)
