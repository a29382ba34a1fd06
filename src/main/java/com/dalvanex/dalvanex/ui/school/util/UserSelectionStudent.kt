/*
 * Pairs a profile id with the student name shown in lists.
 */
package com.dalvanex.dalvanex.ui.school.util

data class UserSelectionStudent(val profileId: String, val studentName: String)
