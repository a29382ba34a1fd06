/*
 * Holds one item as five strings; MyAdapterInd shows title and cdate and loads chapter as an
 * image.
 */
package com.dalvanex.dalvanex.current

data class ModalDataInd(
    val chapter : String,
    val id : String,
    val title : String,
    val cdes : String,
    val cdate : String
)
