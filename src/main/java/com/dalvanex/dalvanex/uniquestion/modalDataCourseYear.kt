/*
 * Holds chapter, id and title strings, with copy() and structural equality.
 */
package com.dalvanex.dalvanex.uniquestion

data class modalDataCourseYear(
    val chapter: String,
    val id: String,
    val title: String
)
