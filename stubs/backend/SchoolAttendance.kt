package backend

/*
 * /appcon/school/ (attendance; the class-section rows are School.kt's): a class's verified students with
 * their mark on a day, saving a student's mark (the day as yyyy-MM-dd, or as month name and day of
 * this year), each student's totals and a student's month calendars. class_name carries the class
 * id. Marks are Store.attendance records; the seed's "school" section brings a few ("attendance").
 */

import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

fun Routes.schoolAttendance() = area(
    "school",
    "schoolAttendanceStudent.php" to { req -> dayList(req, day(req["formattedDate"]), all = true) },
    "schoolAttendanceUpdateStudent.php" to { req -> dayList(req, dayOfThisYear(req), all = false) },
    "schoolAttendanceStudentSave.php" to { req -> mark(req, day(req["formattedDate"])) },
    "schoolAttendanceStudentSaveUpdate.php" to { req -> mark(req, dayOfThisYear(req)) },
    "schoolAttendanceTrackStudent.php" to ::track,
    "schoolAttendanceMon.php" to ::months
)

/** Shapes of AttendanceServerResponse, AttendanceTrackServerResponse, StudentVerificationResponse. */
private class DayAnswer(val status: String, val message: String, val data: List<DayRow>)
private class DayRow(
    val studentId: String, val studentName: String, val rollNumber: String, val className: String,
    val sectionName: String, val profileImageUrl: String, val attendanceStatus: String
)
private class TrackAnswer(val status: String, val message: String, val data: List<TrackRow>)
private class TrackRow(
    val studentId: String, val studentName: String, val rollNumber: String, val className: String,
    val sectionName: String, val profileImageUrl: String, val totalPresent: String, val totalAbsent: String,
    val totalLeave: String, val totalClass: String, val attendancePercentage: String
)
private class Saved(val status: String, val message: String)

/** Shapes of MonthAttendance and AttendanceRecord. */
private class MonthRow(val monthName: String, val year: Int, val attendanceRecords: List<CalendarDay>)
private class CalendarDay(
    val date: String, val monthName: String, val dayOfWeek: String,
    val isPresent: Boolean, val isAbsent: Boolean, val isLeave: Boolean
)

private val STATUSES = listOf("Present", "Absent", "Leave")

private fun day(text: String?): LocalDate? = runCatching { LocalDate.parse(text) }.getOrNull()

/** selected_month ("March") and selected_date ("5") as a day of this year. */
private fun dayOfThisYear(req: Req): LocalDate? = runCatching {
    LocalDate.parse("${req["selected_month"]} ${req["selected_date"]} ${LocalDate.now().year}",
        DateTimeFormatter.ofPattern("MMMM d yyyy", Locale.ENGLISH))
}.getOrNull()

/** school_id and class_name (the class id): the class's verified students. */
private fun classStudents(req: Req) =
    req.store.students.filter { it.schoolId == req["school_id"] && it.classId == req["class_name"] && it.status == "1" }

/** The class's students with their mark on [day]: all of them ([all]), or only those marked. */
private fun dayList(req: Req, day: LocalDate?, all: Boolean): Any {
    if (day == null) return DayAnswer("error", "Choose a valid day", emptyList())
    val marks = req.store.attendance.filter { it.date == day.toString() }.associateBy { it.studentId }
    val rows = classStudents(req).filter { all || it.id in marks }.map {
        DayRow(it.id, it.name, it.rollNumber, it.className, it.sectionName, req.imageUrl(it.photo), marks[it.id]?.status.orEmpty())
    }
    val message = if (rows.isNotEmpty()) "Attendance of $day" else if (all) "No students in this class." else "No attendance on $day."
    return DayAnswer("success", message, rows)
}

/** studentId, status, teacherId (a staff member's or the owner's login token), schoolId: the mark on [day]. */
private fun mark(req: Req, day: LocalDate?): Any {
    val teacher = req.store.accountByToken(req["teacherId"])?.email
    val school = req.store.school(req["schoolId"])
    if (teacher == null || school == null ||
        school.owner != teacher && req.store.staff.none { it.schoolId == school.id && it.user == teacher && it.status == "1" && it.userType <= 3 }
    ) return Saved("error", "Only the school's staff take attendance")
    val student = req.store.students.firstOrNull { it.id == req["studentId"] && it.schoolId == school.id }
        ?: return Saved("error", "No such student")
    val status = req["status"]?.takeIf { it in STATUSES } ?: return Saved("error", "Choose Present, Absent or Leave")
    if (day == null) return Saved("error", "Choose a valid day")
    val old = req.store.attendance.firstOrNull { it.studentId == student.id && it.date == day.toString() }
    if (old == null) req.store.attendance += Attendance(student.id, day.toString(), status, teacher)
    else { old.status = status; old.teacher = teacher }
    return Saved("success", "${student.name} marked $status")
}

/** The class's students, each with totals over their marked days. */
private fun track(req: Req): Any = TrackAnswer("success", "", classStudents(req).map { s ->
    val marks = req.store.attendance.filter { it.studentId == s.id }
    val count = { status: String -> marks.count { it.status == status } }
    val percent = if (marks.isEmpty()) 0.0 else count("Present") * 100.0 / marks.size
    TrackRow(s.id, s.name, s.rollNumber, s.className, s.sectionName, req.imageUrl(s.photo), "${count("Present")}",
        "${count("Absent")}", "${count("Leave")}", "${marks.size}", String.format(Locale.ROOT, "%.1f%%", percent))
})

/** school_id, student_id: every month with a mark, in order, each day of it with its mark. */
private fun months(req: Req): Any {
    val student = req.store.students.firstOrNull { it.id == req["student_id"] && it.schoolId == req["school_id"] }
    val marks = req.store.attendance.filter { it.studentId == student?.id }.associateBy { LocalDate.parse(it.date) }
    return marks.keys.map(YearMonth::from).distinct().sorted().map { month ->
        val name = month.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)
        MonthRow(name, month.year, (1..month.lengthOfMonth()).map { d ->
            val date = month.atDay(d)
            val status = marks[date]?.status
            CalendarDay(date.toString(), name, date.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                status == "Present", status == "Absent", status == "Leave")
        })
    }
}
