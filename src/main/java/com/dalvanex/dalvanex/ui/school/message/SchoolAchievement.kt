/*
 * Holds one achievement entry; unlike NoticeList, its imageUrl is never null.
 */
package com.dalvanex.dalvanex.ui.school.message

data class SchoolAchievement(
    val id: String,
    val title: String,
    val description: String,
    val admin: String,
    val time: String,
    val date: String,
    val imageUrl: String
)
