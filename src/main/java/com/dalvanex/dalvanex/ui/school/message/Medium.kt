/*
 * Holds a named option together with its checked state, as an immutable value.
 */
package com.dalvanex.dalvanex.ui.school.message

data class Medium(val name: String, val isChecked: Boolean)
