package backend

/*
 * /appcon/school/ (entry): the school list, registering a school (pending until the final step
 * brings logo and declaration), the registering user's admin claim, the class catalogue (saving it
 * sets the school up and makes its class-section rows, which the class pickers list), the user's
 * student and staff records for choosing a role, and the home slider. State is in the Store; districts, catalogue and the set-up
 * seed schools come from the seed's "school" section. The user is the login token sent as userId.
 */

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

fun Routes.school() = area(
    "school",
    "schoolListItem.php" to ::schoolList,
    "schoolRegistrationDistrict.php" to { req -> req.store.districts.keys.map(::DistrictItem) },
    "schoolRegistrationTehsil.php" to { req -> req.store.districts[req["district"]].orEmpty().map(::DistrictItem) },
    "schoolRegistrationData.php" to ::registerSchool,
    "schoolRegistrationDataFinal.php" to ::registerSchoolFinal,
    "schoolRegistrationAdminStatus.php" to ::adminStatus,
    "schoolClassCourse.php" to { req -> classCourses(req, all = true) },
    "schoolClassCoursePublic.php" to { req -> classCourses(req, all = false) },
    "schoolClassCourseData.php" to ::saveClassCourses,
    "schoolAttendanceClass.php" to { req ->
        req.store.schoolClasses.filter { it.schoolId == req["school_id"] }.map { ClassRow(it.id, it.className, it.sectionName) }
    },
    "ProfileUserStudentPermission.php" to ::studentRecords,
    "ProfileUserTeacherPermission.php" to ::staffRecords,
    "schoolSliderImages.php" to { req ->
        SliderAnswer(req.store.slides.filter { it.schoolId == req["school_id"] }.map { req.imageUrl(it.image) })
    }
)

/** Shape of SchoolData. */
private class SchoolItem(
    val schoolId: String, val schoolName: String, val distName: String, val tehsilName: String,
    val vilName: String, val imgLogo: String, val setupComplete: String
)

/** Shape of District (a tehsil is one too). */
private class DistrictItem(val district: String)

/** Shape of AdminResponse. */
private class AdminStatusAnswer(val userType: Int?, val userName: String)

/** Shape of ClassCourse. */
private class ClassCourseItem(
    val className: String, val subjects: List<String>, val selectedSubjects: List<String>,
    val medium: List<String>, val selectedMedium: List<String>, val sections: List<String>,
    val selectedSections: List<String>, val board: List<String>, val selectedBoard: List<String>,
    val isApplicable: Boolean
)

/** Shape of AttendanceClass: a class section of the school, as the class pickers list them. */
private class ClassRow(val classId: String, val className: String, val sectionName: String)

/** Shape of SchoolPrincipalResponse. */
private class CourseSaveAnswer(val status: String, val message: String, val complete: String)

/** Shapes of ApiResponse<List<UserSelectionStudent>>, UserSelectionTeacher and ImageResponse. */
private class StudentsAnswer(val data: List<StudentChoice>, val error: String?)
private class StudentChoice(val profileId: String, val studentName: String)
private class StaffChoice(val profileId: String, val staffName: String, val jobRoll: String, val userType: Int)
private class SliderAnswer(val images: List<String>)

/** The registration replies the app reads with JSONObject: schoolId (a number), schoolName, status, message. */
private class RegistrationAnswer(val schoolId: Long, val schoolName: String, val status: String, val message: String)
private class RegistrationRefused(val message: String) {
    val status = "error"
}

private fun refuse(message: String) = Reply(400, RegistrationRefused(message))

/** A stored upload's URL as is; a seed picture's name becomes a plain picture served under /uploads/. */
fun Req.imageUrl(image: String): String {
    if (image.isEmpty() || image.startsWith("http")) return image
    val made = store.uploads.values.firstOrNull { it.field == "seed" && it.filename == image }
    if (made != null) return made.url
    val picture = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
    picture.createGraphics().apply { color = Color(image.hashCode() and 0xFFFFFF); fillRect(0, 0, 160, 90); dispose() }
    val bytes = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    return store.keepUpload("seed", image, "image/png", bytes, root).url
}

/** Every registered school; a pending one is not listed. */
private fun schoolList(req: Req) = req.store.schools.filter { it.registered }.map {
    SchoolItem(it.id, it.name, it.district, it.tehsil, it.village, req.imageUrl(it.logo), if (it.setupComplete) "1" else "0")
}

/** JSON SchoolRegistrationData: makes (or, asked again, updates) the user's pending school. */
private fun registerSchool(req: Req): Any {
    val user = req.store.accountByToken(req["userId"]) ?: return refuse("Please log in first")
    val name = req["schoolName"] ?: return refuse("School name is required")
    val district = req["district"] ?: return refuse("District is required")
    val tehsil = req["tehsil"]?.takeIf { it in req.store.districts[district].orEmpty() }
        ?: return refuse("Unknown district or tehsil")
    val school = req.store.schools.firstOrNull { it.owner == user.email && !it.registered }
        ?: School(req.store.newId(), user.email, name, district, tehsil, "", "", "").also { req.store.schools += it }
    school.name = name
    school.district = district
    school.tehsil = tehsil
    school.village = req["cityVillage"].orEmpty()
    school.locality = req["locality"].orEmpty()
    school.pin = req["pinNumber"].orEmpty()
    return RegistrationAnswer(school.id.toLong(), school.name, "pending", "Now add the logo and the declaration.")
}

/** Multipart: the contact details, logoFile and declarationFile for the user's pending school. */
private fun registerSchoolFinal(req: Req): Any {
    val user = req.store.accountByToken(req["userId"]) ?: return refuse("Please log in first")
    val school = req.store.school(req["schoolId"])?.takeIf { it.owner == user.email }
        ?: return refuse("No such school of yours")
    if (school.registered) return refuse("${school.name} is already registered")
    val logo = req.files["logoFile"]
    val declaration = req.files["declarationFile"]
    if (logo == null || declaration == null) return refuse("Logo and declaration are required")
    school.phone = req["phone"].orEmpty()
    school.email = req["email"].orEmpty()
    school.adminName = req["adminName"].orEmpty()
    school.adminContact = req["adminContact"].orEmpty()
    school.adminEmail = req["adminEmail"].orEmpty()
    school.logo = logo.url
    school.declaration = declaration.url
    school.registered = true
    return RegistrationAnswer(school.id.toLong(), school.name, "registered",
        "${school.name} is registered.\nChoose it in the school list to set it up.")
}

/** ?schoolId&userId: userType 1 for the user who registered the school, 0 for anyone else. */
private fun adminStatus(req: Req): Any {
    val user = req.store.accountByToken(req["userId"])
    val school = req.store.school(req["schoolId"])
    if (user == null || school == null) return AdminStatusAnswer(null, "")
    if (school.owner != user.email) return AdminStatusAnswer(0, user.name)
    return AdminStatusAnswer(1, school.adminName.ifBlank { user.name })
}

/**
 * school_id: the catalogue with the school's choices ([all]), or only the classes it runs
 * (the public list).
 */
private fun classCourses(req: Req, all: Boolean): Any {
    val school = req.store.school(req["school_id"]) ?: return emptyList<ClassCourseItem>()
    return req.store.catalogue.mapNotNull { c ->
        val chosen = school.courses[c.className]
        if (chosen == null && !all) return@mapNotNull null
        ClassCourseItem(c.className, c.subjects, chosen?.subjects.orEmpty(), c.medium, chosen?.medium.orEmpty(),
            c.sections, chosen?.sections.orEmpty(), c.board, chosen?.board.orEmpty(), chosen != null)
    }
}

/** JSON CourseData, one or a list: the classes a school runs; a school running one is set up. */
private fun saveClassCourses(req: Req): Any {
    val json = req.json
    val items = when {
        json == null -> emptyList()
        json.isJsonArray -> json.asJsonArray.filter { it.isJsonObject }.map { it.asJsonObject }
        else -> listOf(json.asJsonObject)
    }
    val school = req.store.school(items.firstOrNull()?.str("schoolId"))
        ?: return CourseSaveAnswer("error", "No such school", "0")
    fun JsonObject.checked(name: String) = get(name)?.takeIf { it.isJsonArray }?.asJsonArray
        ?.map { it.asJsonObject }?.filter { it.bool("isChecked") }?.mapNotNull { it.str("name") }.orEmpty()
    val courses = items.filter { it.bool("isApplicable") }.map {
        Course(it.str("className").orEmpty(), it.checked("subjects"), it.checked("medium"), it.checked("sections"), it.checked("board"))
    }
    if (courses.isEmpty()) return CourseSaveAnswer("error", "Choose at least one class", if (school.setupComplete) "1" else "0")
    req.store.setCourses(school, courses)
    return CourseSaveAnswer("success", "Classes and courses saved", "1")
}

/** school_id, user_id: the user's verified student records in that school. */
private fun studentRecords(req: Req): Any {
    val user = req.store.accountByToken(req["user_id"]) ?: return StudentsAnswer(emptyList(), "Please log in first")
    return StudentsAnswer(req.store.students.filter { it.schoolId == req["school_id"] && it.user == user.email && it.status == "1" }
        .map { StudentChoice(it.id, it.name) }, null)
}

/** school_id, user_id: the user's verified staff records in that school, each with its userType. */
private fun staffRecords(req: Req): Any {
    val user = req.store.accountByToken(req["user_id"]) ?: return emptyList<StaffChoice>()
    return req.store.staff.filter { it.schoolId == req["school_id"] && it.user == user.email && it.status == "1" }
        .map { StaffChoice(it.id, it.name, it.jobRoll, it.userType) }
}
