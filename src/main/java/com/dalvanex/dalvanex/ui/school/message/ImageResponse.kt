/*
 * Holds a bare list of strings, without the extra fields that ImageItem carries.
 */
package com.dalvanex.dalvanex.ui.school.message

data class ImageResponse(val images: List<String>)
