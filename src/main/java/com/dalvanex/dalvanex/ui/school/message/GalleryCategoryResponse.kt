/*
 * Reply listing gallery categories: status, optional message and nullable category list.
 */
package com.dalvanex.dalvanex.ui.school.message

data class GalleryCategoryResponse(
    val status: String,
    val message: String?,
    val data: List<GalleryCategory>?
)
