/*
 * Holds one job roll string; data class equality compares that string.
 */
package com.dalvanex.dalvanex.ui.school.util

data class JobRoll(
    val jobRoll: String,
)
