package com.dalvanex.dalvanex.ui.school.message

/**
 * A student awaiting verification. isVerified is mutable and starts false unless given, so the
 * list's checkboxes can write into it before it is saved.
 */
data class VerifyStudent(
    val studentId: String,
    var isVerified: Boolean = false
)
