/*
 * Holds a named section and whether it is ticked, and neither value can change.
 */
package com.dalvanex.dalvanex.ui.school.message

data class Section(
    val name: String,
    val isChecked: Boolean
)
