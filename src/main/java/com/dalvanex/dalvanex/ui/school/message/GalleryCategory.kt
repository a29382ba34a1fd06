package com.dalvanex.dalvanex.ui.school.message

/**
 * One gallery category with its images.
 */
data class GalleryCategory(
    val category: String,
    val images: List<ImageItem>
)
