/*
 * A result record whose success property mirrors isSuccess, so callers can read either name.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

data class RegisterResult(
    val isSuccess: Boolean,
    val message: String,
    val successType: Boolean,
    val email:String
) { val success: Boolean get() = isSuccess }
