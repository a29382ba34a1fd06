/*
 * Holds a question's chapter, id, title, four option texts, exp and aOption, all as strings.
 */
package com.dalvanex.dalvanex.cgpscq

data class ModalDataPreQues (

    val chapter: String,
    val id : String,
    val title : String,
    val opt1 : String,
    val opt2: String,
    val opt3 : String,
    val opt4 : String,
    val exp : String,
    val aOption:String
        )
