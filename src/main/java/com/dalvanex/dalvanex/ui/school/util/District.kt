/*
 * Holds one district name; data class equality compares that name.
 */
package com.dalvanex.dalvanex.ui.school.util

data class District(
    val district: String,
)
