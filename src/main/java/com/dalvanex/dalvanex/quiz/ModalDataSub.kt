package com.dalvanex.dalvanex.quiz

/**
 * One row of the qSubj.php subject list, holding chapter, id and title.
 */
data class ModalDataSub(
    val chapter: String,
    val id: String,
    val title: String
)
