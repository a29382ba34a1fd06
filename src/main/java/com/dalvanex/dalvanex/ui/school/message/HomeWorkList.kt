/*
 * One homework entry as carried in HomeWorkResponse.data; only imageUrl and pdfUrl may be null.
 */
package com.dalvanex.dalvanex.ui.school.message

data class HomeWorkList(
    val title: String,
    val description: String,
    val admin: String,
    val time: String,
    val id: String,
    val date: String,
    val imageUrl: String?,
    val pdfUrl: String?,
    val subjectName: String,
    val className: String,
    val sectionName: String
)
