/*
 * Pairs a board name with whether it is checked.
 */
package com.dalvanex.dalvanex.ui.school.message

data class BoardItem(val name: String, val isChecked: Boolean)
