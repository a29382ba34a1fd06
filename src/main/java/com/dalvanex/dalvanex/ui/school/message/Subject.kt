/*
 * Holds a subject's name and whether it is ticked, and neither value can change.
 */
package com.dalvanex.dalvanex.ui.school.message

data class Subject(
    val name: String,
    val isChecked: Boolean
)
