/*
 * Plain value holder for one competition record, with every field a String.
 */
package com.dalvanex.dalvanex.ui.competition.util

data class CompetitionData(
    val chapter:String,
    val id:String,
    val title:String,
    val cdes:String,
    val cdate:String
)
