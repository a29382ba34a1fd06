/*
 * Generic reply envelope that pairs a decoded payload with an optional error text.
 */
package com.dalvanex.dalvanex.ui.school.util

data class ApiResponse<T>(
    val data: T,
    val error: String?
)
