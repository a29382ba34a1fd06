/*
 * Immutable record of chapter, id and title, all non-null strings.
 */
package com.dalvanex.dalvanex.uniquestion

data class modalData(
    val chapter: String,
    val id: String,
    val title: String
)
