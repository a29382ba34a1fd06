package com.dalvanex.dalvanex.quiz

/**
 * One row of the daily lists (qDaily.php, qDailyDat.php, qDailyList.php). Gson fills the
 * properties by matching JSON keys to their names. dur is a dated quiz's time in minutes; img,
 * desc, cDate and cLink are a daily fact's image URL, HTML description, date and share link.
 */
data class ModalDataDaily(
    val id: String,
    val title: String,
    val dur: String,
    val img: String,
    val desc: String,
    val cDate: String,
    val cLink: String
)
