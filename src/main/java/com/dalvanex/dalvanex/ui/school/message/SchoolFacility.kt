/*
 * Holds one school facility entry, with text fields for its details and image.
 */
package com.dalvanex.dalvanex.ui.school.message

data class SchoolFacility(
    val id: String,
    val title: String,
    val description: String,
    val admin: String,
    val time: String,
    val date: String,
    val imageUrl: String
)
