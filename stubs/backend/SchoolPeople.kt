package backend

/*
 * /appcon/school/ (people): staff and students added by the school or applied for by a user, their
 * verification by the school, staff permissions, the user's own profiles and principal activation.
 * Records are the Store's Staff and Student lists (status "1" = verified), which the role lists
 * (ProfileUserStudentPermission / ProfileUserTeacherPermission) read too. A record belongs to the
 * account it was made for: the e-mail the school entered, or the token of the user who applied.
 * Job roles and the userType each gives come from the seed's "jobRoles".
 */

import com.google.gson.JsonObject
import com.google.gson.JsonParser

fun Routes.schoolPeople() = area(
    "school",
    "registerTeacherJobRoll.php" to { req -> req.store.jobRoles.keys.map(::JobRollItem) },
    "registerTeacherControl.php" to { req -> addStaff(req, forSelf = false) },
    "registerTeacherActivation.php" to { req -> addStaff(req, forSelf = true) },
    "registerStudentControl.php" to { req -> addStudent(req, forSelf = false) },
    "registerStudentActivation.php" to { req -> addStudent(req, forSelf = true) },
    "logGetUserEmail.php" to ::userEmail,
    "schoolVerifyClassSec.php" to { req ->
        req.store.schoolClasses.filter { it.schoolId == req["school_id"] }.groupBy { it.className }
            .map { (name, rows) -> ClassSections(name, rows.map { it.sectionName }) }
    },
    "schoolVerifyStaff.php" to { req ->
        req.store.staff.filter { it.schoolId == req["school_id"] }.map {
            VerifyStaffItem(it.id, it.name, it.fatherName, it.jobRoll, it.email, it.phone, req.imageUrl(it.photo), it.status == "1")
        }
    },
    "schoolVerifyStudent.php" to ::verifyStudents,
    "schoolVerifyTeacherSave.php" to { req -> saveVerified(req, "staffs", "staffId", req.store.staff.map { it.id to it }) },
    "schoolVerifyStudentSave.php" to { req -> saveVerified(req, "students", "studentId", req.store.students.map { it.id to it }) },
    "schoolPermissionStaff.php" to { req ->
        req.store.staff.filter { it.schoolId == req["school_id"] }.map {
            PermissionItem(it.id, it.name, it.jobRoll, it.email, it.phone, req.imageUrl(it.photo), it.permissions)
        }
    },
    "schoolPermissionStaffSave.php" to ::savePermissions,
    "ProfileUserStudent.php" to ::profileStudents,
    "ProfileUserTeacher.php" to ::profileStaff,
    "schoolPrincipalActivationCheck.php" to { req ->
        if (principal(req)?.status == "1") Answer("activated", "Principal activated") else Answer("not_activated", "Not activated")
    },
    "schoolPrincipalActivate.php" to ::activatePrincipal
)

/** Shapes of JobRoll, ClassSectionResponse, StaffMember, VerifyStudent, PermissionStaffMember. */
private class JobRollItem(val jobRoll: String)
private class ClassSections(val className: String, val section: List<String>)
private class VerifyStaffItem(
    val staffId: String, val username: String, val fatherName: String, val position: String, val email: String,
    val phone: String, val profileImageUrl: String, val isVerified: Boolean
)
private class VerifyStudentItem(
    val studentId: String, val username: String, val fatherName: String, val className: String, val sectionName: String,
    val rollNumber: String, val phone: String, val profileImageUrl: String, val isVerified: Boolean
)
private class PermissionItem(
    val staffId: String, val name: String, val position: String, val email: String, val phone: String,
    val profilePictureResId: String, val permissions: List<String>
)

/** Shapes of ProfileStudent and ProfileTeacher. */
private class ProfileStudentItem(
    val name: String, val fatherName: String, val className: String, val sectionName: String, val rollNumber: String,
    val phoneNumber: String, val email: String, val profilePicUrl: String, val status: String, val profileId: String
)
private class ProfileStaffItem(
    val name: String, val fatherName: String, val jobRoll: String, val email: String, val phone: String,
    val profilePicUrl: String, val status: String, val profileId: String, val userType: Int
)

/** Shape of UserEmailResponse. */
private class EmailAnswer(val success: Boolean, val email: String, val userId: String)

/** Shape of ActivationStudentResponse and StudentVerificationResponse. */
private class Answer(val status: String, val message: String)

private fun error(message: String) = Answer("error", message)

private fun looksLikeEmail(email: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)

/**
 * The checks both forms share: the account the record is for (the applicant's when [forSelf], else
 * the e-mail given) and null, or null and the refusal.
 */
private fun owner(req: Req, forSelf: Boolean): Pair<String?, Answer?> {
    val user = req.store.accountByToken(req["userId"]) ?: return null to error("Please log in first")
    if (req.store.school(req["schoolId"])?.setupComplete != true) return null to error("No such school")
    if (req["name"] == null || req["fatherName"] == null) return null to error("Name and father's name are required")
    val email = req["email"]?.takeIf(::looksLikeEmail) ?: return null to error("Enter a valid email address")
    if (req.files["profileImage"] == null) return null to error("Please select a profile picture")
    return (if (forSelf) user.email else Store.key(email)) to null
}

private fun addStaff(req: Req, forSelf: Boolean): Any {
    val (user, refused) = owner(req, forSelf)
    if (refused != null) return refused
    val role = req["jobRoll"]
    val userType = req.store.jobRoles[role] ?: return error("Please select a valid job role")
    val staff = Staff(req.store.newId(), req["schoolId"]!!, user, req["name"]!!, req["fatherName"]!!, role!!,
        req["email"]!!, req["phone"].orEmpty(), req.files["profileImage"]!!.url, "0", userType)
    req.store.staff += staff
    return Answer("success", "${staff.name} is registered as $role; the school verifies the record.")
}

private fun addStudent(req: Req, forSelf: Boolean): Any {
    val (user, refused) = owner(req, forSelf)
    if (refused != null) return refused
    val row = req.store.schoolClasses.firstOrNull { it.id == req["classId"] && it.schoolId == req["schoolId"] }
        ?: return error("No such class")
    val rollNumber = req["rollNumber"] ?: return error("Roll number is required")
    val student = Student(req.store.newId(), row.schoolId, user, req["name"]!!, req["fatherName"]!!, row.id, row.className,
        row.sectionName, rollNumber, req["email"]!!, req["phone"].orEmpty(), req.files["profileImage"]!!.url, "0")
    req.store.students += student
    return Answer("success", "${student.name} is registered in class ${row.className} ${row.sectionName}; the school verifies the record.")
}

/** ?userId=<login token>: the account's e-mail. */
private fun userEmail(req: Req): Any {
    val user = req.store.accountByToken(req["userId"]) ?: return Reply(404, EmailAnswer(false, "", ""))
    return EmailAnswer(true, user.email, user.token)
}

/** school_id, class_name (a class-section id, or a class name with section_name): that class's students. */
private fun verifyStudents(req: Req): Any = req.store.students.filter {
    it.schoolId == req["school_id"] &&
        (it.classId == req["class_name"] || (it.className == req["class_name"] && it.sectionName == req["section_name"]))
}.map {
    VerifyStudentItem(it.id, it.name, it.fatherName, it.className, it.sectionName, it.rollNumber, it.phone,
        req.imageUrl(it.photo), it.status == "1")
}

/** JSON {schoolId, <list>: [{<idKey>, isVerified}]}: each record of that school verified (1) or not (0). */
private fun saveVerified(req: Req, list: String, idKey: String, records: List<Pair<String, Any>>): Any {
    val body = req.json?.takeIf { it.isJsonObject }?.asJsonObject ?: return error("Nothing to save")
    val items = body.list(list)
    var saved = 0
    for (item in items) {
        when (val record = records.firstOrNull { it.first == item.str(idKey) }?.second) {
            is Staff -> if (record.schoolId == body.str("schoolId")) record.status = item.verified().also { saved++ }
            is Student -> if (record.schoolId == body.str("schoolId")) record.status = item.verified().also { saved++ }
        }
    }
    return if (saved > 0) Answer("success", "Verification saved") else error("Nothing to save")
}

private fun JsonObject.verified() = if (str("isVerified") == "1") "1" else "0"

/** school_id, staff_id, permissions (a JSON list of feature names): replaces the member's permissions. */
private fun savePermissions(req: Req): Any {
    val staff = req.store.staff.firstOrNull { it.id == req["staff_id"] && it.schoolId == req["school_id"] }
        ?: return error("No such staff member")
    val list = runCatching { JsonParser.parseString(req["permissions"].orEmpty()).asJsonArray.map { it.asString } }
        .getOrNull() ?: return error("Permissions must be a list")
    staff.permissions.clear()
    staff.permissions += list
    return Answer("success", "Permissions saved for ${staff.name}")
}

/** school_id, user_id (login token): the user's student records in that school, verified or not. */
private fun profileStudents(req: Req): Any {
    val user = req.store.accountByToken(req["user_id"]) ?: return emptyList<ProfileStudentItem>()
    return req.store.students.filter { it.schoolId == req["school_id"] && it.user == user.email }.map {
        ProfileStudentItem(it.name, it.fatherName, it.className, it.sectionName, it.rollNumber, it.phone, it.email,
            req.imageUrl(it.photo), it.status, it.id)
    }
}

/** school_id, user_id (login token): the user's staff records in that school, verified or not. */
private fun profileStaff(req: Req): Any {
    val user = req.store.accountByToken(req["user_id"]) ?: return emptyList<ProfileStaffItem>()
    return req.store.staff.filter { it.schoolId == req["school_id"] && it.user == user.email }.map {
        ProfileStaffItem(it.name, it.fatherName, it.jobRoll, it.email, it.phone, req.imageUrl(it.photo), it.status, it.id, it.userType)
    }
}

/** The school's principal record (userType 2) with the e-mail sent as user_id, belonging to that account. */
private fun principal(req: Req): Staff? {
    val email = Store.key(req["user_id"] ?: return null)
    return req.store.staff.firstOrNull { it.schoolId == req["school_id"] && it.userType == 2 && Store.key(it.email) == email && it.user == email }
}

/** school_id, user_id (an e-mail): that account's principal record in the school is verified, once. */
private fun activatePrincipal(req: Req): Any {
    val account = req.store.account(req["user_id"]) ?: return error("No account for this e-mail")
    val staff = principal(req) ?: return error("This e-mail is not the principal's")
    if (staff.status == "1") return error("${account.name} is already activated as principal")
    staff.status = "1"
    return Answer("success", "${staff.name} is activated as principal")
}
