package com.dalvanex.dalvanex.ui.school.message

/**
 * One faculty member. No caller reads a field yet (SchoolFaculty hands the list on as Any), so
 * only the name is declared; add fields when the faculty list gets its adapter.
 */
data class Faculty(
    val name: String
)
