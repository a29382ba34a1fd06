/*
 * Holds a login outcome whose message is non-null, unlike the nullable message in the server reply
 * classes.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

data class LoginResult(val success: Boolean, val message: String, val successType: Boolean)
