/*
 * Gson maps each object in the notificationIni.php response list onto these two strings.
 */
package com.dalvanex.dalvanex.toolbarControl

data class ToolData(
    val notCount:String,
    val msgCount:String
)
