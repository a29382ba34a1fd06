/*
 * Holds a school's contact details, with every field kept as a string.
 */
package com.dalvanex.dalvanex.ui.school.message

data class SchoolContact(
    val name: String,
    val email: String,
    val phoneNumbers: String,
    val address: String,
    val website: String,
    val facebook: String,
    val youtube: String
)
