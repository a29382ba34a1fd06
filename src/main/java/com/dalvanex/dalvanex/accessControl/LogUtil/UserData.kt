/*
 * Pairs a user identifier with a token string.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

data class UserData(
    val userId: String,
    val token: String
)
