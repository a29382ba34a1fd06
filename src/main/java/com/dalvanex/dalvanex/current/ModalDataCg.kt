/*
 * One list item that Gson decodes from currlist.php; its field names match the JSON keys.
 */
package com.dalvanex.dalvanex.current

data class ModalDataCg (val chapter: String, val id: String,val title: String, val cdes: String, val cdate: String)
