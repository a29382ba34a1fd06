/*
 * Wraps one server message string, the only field this response carries.
 */
package com.dalvanex.dalvanex.jobAlert

data class ServerResponse(
    val serverMessages: String
)
