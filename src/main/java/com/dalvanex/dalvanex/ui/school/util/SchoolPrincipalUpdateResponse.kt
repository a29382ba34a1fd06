/*
 * Pairs a status string with principal data, which may be null.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SchoolPrincipalUpdateResponse(
    val status: String,
    val principalData: PrincipalData?
)
