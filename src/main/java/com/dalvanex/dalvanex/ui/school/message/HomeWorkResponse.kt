/*
 * message and data may be null, so readers must check data before use.
 */
package com.dalvanex.dalvanex.ui.school.message

data class HomeWorkResponse(
    val status: String,
    val message: String?,
    val data: List<HomeWorkList>?
)
