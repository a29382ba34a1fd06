/*
 * Holds a student profile as string fields, including class, section, roll number, contact
 * details, picture URL, status and profile id; equality compares every field.
 */
package com.dalvanex.dalvanex.ui.school.util

data class ProfileStudent(
    val name: String,
    val fatherName: String,
    val className: String,
    val sectionName: String,
    val rollNumber: String,
    val phoneNumber: String,
    val email: String,
    val profilePicUrl: String,
    val status: String,
    val profileId: String
)
