/*
 * One gallery entry. Being Serializable, it can be put whole into an Intent or Bundle.
 */
package com.dalvanex.dalvanex.ui.school.message

import java.io.Serializable

data class ImageItem(
    val imageUrl: String,
    val description: String,
    val admin: String,
    val time: String,
    val date: String
):Serializable
