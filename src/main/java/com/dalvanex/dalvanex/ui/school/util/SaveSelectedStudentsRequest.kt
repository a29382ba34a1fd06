/*
 * Request body pairing a school id with the students and the verified flag for each.
 */
package com.dalvanex.dalvanex.ui.school.util

data class SaveSelectedStudentsRequest(
    val schoolId: String,
    val students: List<Student>,
) {
    data class Student(
        val studentId: String,
        val isVerified: Int,
    )
}
