/*
 * Immutable status and message pair with data-class equality, copy and toString.
 */
package com.dalvanex.dalvanex.ui.school.util

data class UploadResponse(
    val status: String,
    val message: String
)
