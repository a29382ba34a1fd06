package com.dalvanex.dalvanex.ui.school.message

/**
 * One class with the options the school may offer and the ones it has chosen. The selected lists
 * and isApplicable are mutable: ClassCourseAdapter writes checkbox changes straight into them.
 */
data class ClassCourse(
    val className: String,
    val subjects: List<String>,
    val selectedSubjects: MutableList<String>,
    val medium: List<String>,
    val selectedMedium: MutableList<String>,
    val sections: List<String>,
    val selectedSections: MutableList<String>,
    val board: List<String>,
    val selectedBoard: MutableList<String>,
    var isApplicable: Boolean
)
