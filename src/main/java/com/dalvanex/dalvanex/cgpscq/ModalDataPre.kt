/*
 * Data-class holder for one item's chapter, id and title, compared by content.
 */
package com.dalvanex.dalvanex.cgpscq

data class ModalDataPre(
    val chapter: String,
    val id :String,
    val title: String
)
