/*
 * Immutable record of one job-alert entry; MyAdapterCg shows its title and cDate and loads chapter
 * as an image.
 */
package com.dalvanex.dalvanex.jobAlert

data class ModalDataCg(

    val chapter: String,
    val id: String,
    val title: String,
    val cDes: String,
    val author: String,
    val cDate: String,
    val cTime: String,
    val cLink: String,
    val syllabusLink: String,
    val youtubeLink: String,
    val typeText: String
)
