package com.dalvanex.dalvanex.ui.school.message

/**
 * Image and PDF links are nullable; a notice may have neither.
 */
data class NoticeList(
    val title: String,
    val description: String,
    val admin: String,
    val time: String,
    val id: String,
    val date: String,
    val imageUrl: String?, // Allow null values
    val pdfUrl: String? // Allow null values
)
