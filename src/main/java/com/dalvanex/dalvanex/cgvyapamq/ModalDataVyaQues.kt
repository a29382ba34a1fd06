/*
 * One backend record with a title, four options, exp and aOption, parsed by Gson.
 */
package com.dalvanex.dalvanex.cgvyapamq

data class ModalDataVyaQues(
    val chapter: String,
    val id: String,
    val title: String,
    val opt1: String,
    val opt2: String,
    val opt3: String,
    val opt4: String,
    val exp: String,
    val aOption: String,
)
