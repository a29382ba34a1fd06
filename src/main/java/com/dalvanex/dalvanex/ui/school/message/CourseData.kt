package com.dalvanex.dalvanex.ui.school.message

/**
 * Request body for schoolClassCourseData.php: one class with every option flagged checked or not.
 */
data class CourseData(
    val className: String,
    val subjects: List<Subject>,
    val medium: List<Medium>,
    val sections: List<Section>,
    val board: List<BoardItem>,
    val isApplicable: Boolean,
    val schoolId: String
)
