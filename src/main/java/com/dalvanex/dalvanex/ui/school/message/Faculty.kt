package com.dalvanex.dalvanex.ui.school.message

/**
 * One faculty member. No caller reads a field yet (SchoolFaculty hands the list on as Any), so
 * none is declared; add fields when the faculty list gets its adapter.
 */
class Faculty
