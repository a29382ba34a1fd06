/*
 * Pairs a PDF URL with a file name; neither field is nullable.
 */
package com.dalvanex.dalvanex.ui.school.message

data class PdfDownload(
    val pdfUrl: String,
    val fileName: String
)
