/*
 * Gson builds a list of these from the backend reply, and its title is shown as HTML.
 */
package com.dalvanex.dalvanex.cgpscq

data class ModalDataMains(
    val chapter : String,
    val id : String,
    val title : String
)
