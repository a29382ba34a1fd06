/*
 * Carries chapter, id and title; equality and hashing use all three.
 */
package com.dalvanex.dalvanex.uniquestion

data class modalDataCourse(
    val chapter: String,
    val id: String,
    val title: String
)
