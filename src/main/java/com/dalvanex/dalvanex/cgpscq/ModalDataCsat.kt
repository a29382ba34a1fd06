/*
 * Value holder for one item's chapter, id and title strings.
 */
package com.dalvanex.dalvanex.cgpscq

data class ModalDataCsat(
    val chapter : String,
    val id : String,
    val title : String
)
