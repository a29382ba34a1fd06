/*
 * Element type of the list that ApiInterfaceAll's qAll.php call returns; holds chapter, id and
 * title.
 */
package com.dalvanex.dalvanex.quiz

data class ModalDataAll(
    val chapter: String,
    val id: String,
    val title: String
)
