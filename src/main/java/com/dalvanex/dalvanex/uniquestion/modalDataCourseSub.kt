/*
 * Immutable record of chapter, id, title and a url string.
 */
package com.dalvanex.dalvanex.uniquestion

data class modalDataCourseSub(
    val chapter: String,
    val id: String,
    val title: String,
    val url: String,
)
