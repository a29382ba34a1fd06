package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom

class Account(
    val email: String,
    var firstName: String,
    var lastName: String,
    var gender: String,
    /** Null for an account made by Google sign-in, which cannot log in with a password. */
    var password: String?,
    var photo: String,
    var verified: Boolean,
    /** The login token: the userId the app sends once logged in. Made once, never changes. */
    val token: String
) {
    var deviceToken: String? = null
    /** The OTP waiting to be confirmed, and what it is for: "registration" or "forgot". */
    var otp: String? = null
    var otpFor: String? = null
    /** Set when a forgot OTP was confirmed; the next forgotNPassword.php may set a password. */
    var mayResetPassword = false

    val name: String get() = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
}

class Notification(val email: String, val title: String, val body: String, var read: Boolean)

class Message(val email: String, val from: String, val text: String, var read: Boolean)

/**
 * A school, registered by the account [owner] (an e-mail). Pending until the final step brings its
 * logo and declaration ([registered]); then listed, and set up once its class catalogue is saved.
 */
class School(
    val id: String, val owner: String, var name: String, var district: String, var tehsil: String,
    var village: String, var locality: String, var pin: String
) {
    var registered = false
    var setupComplete = false
    var phone = ""
    var email = ""
    var adminName = ""
    var adminContact = ""
    var adminEmail = ""
    /** An upload's URL, or the name of a seed picture made on first request. */
    var logo = ""
    var declaration = ""
    /** The classes the school runs, by class name, with the options it chose. */
    val courses = LinkedHashMap<String, Course>()
}

/** A class of the catalogue with its options; in School.courses, the options a school chose. */
class Course(
    val className: String, val subjects: List<String>, val medium: List<String>,
    val sections: List<String>, val board: List<String>
)

/** One class and section of a set-up school, as other screens list them (classId, className, sectionName). */
class SchoolClass(val id: String, val schoolId: String, val className: String, val sectionName: String)

/** A staff record; [user] is the e-mail of the account it belongs to. userType 2 (principal), 3 or 4; status "1" = verified. */
class Staff(
    val id: String, val schoolId: String, var user: String?, var name: String, var fatherName: String,
    var jobRoll: String, var email: String, var phone: String, var photo: String, var status: String, var userType: Int
) {
    val permissions = mutableListOf<String>()
}

/** A student record; [user] is the e-mail of the account it belongs to. status "1" = verified. */
class Student(
    val id: String, val schoolId: String, val user: String?, var name: String, var fatherName: String,
    var classId: String, var className: String, var sectionName: String, var rollNumber: String,
    var email: String, var phone: String, var photo: String, var status: String
)

/** A picture of a school's home slider; [image] as School.logo. About entries and facilities are kept as Slides too. */
class Slide(val id: String, val schoolId: String, var image: String, var title: String, var description: String) {
    /** The profile id that posted it (empty for seed entries), and when. */
    var author = ""
    val posted: java.time.LocalDateTime = java.time.LocalDateTime.now()
}

/** A school chat message between two records (account e-mail, profile id, userType; 5 = student). status 0 sent, 1 delivered, 2 read. */
class ChatMessage(
    val id: String, val schoolId: String, val from: String, val fromProfile: String, val fromType: String,
    val to: String, val toProfile: String, val toType: String, val text: String, val time: Long, var status: Int
)

/** A school post with a file (homework, notes: [kind]); [classId] its class section, [author] a staff profile id. */
class SchoolPost(
    val id: String, val kind: String, val schoolId: String, val classId: String, val author: String,
    var title: String, var description: String, var fileUrl: String, val date: String
)

/** A student's attendance mark on [date] (yyyy-MM-dd): "Present", "Absent" or "Leave"; [teacher] is the marking e-mail. */
class Attendance(val studentId: String, val date: String, var status: String, var teacher: String)

/**
 * An achievement, activity or gallery picture ([kind]) of a school, posted by the profile [author]
 * (a staff id, or the admin's login token) named [admin]; a gallery picture's title is its category.
 */
class Post(
    val id: String, val kind: String, val schoolId: String, val author: String, val admin: String,
    var title: String, var description: String, var image: String, val date: String, val time: String
)

/** A school's notice ([kind] "notice") or time table ("time"); [author] the profile id that posted it, [file] an upload's URL. */
class Notice(
    val id: String, val kind: String, val schoolId: String, val author: String, val admin: String,
    var title: String, var description: String, var file: String, val date: String
)

/**
 * Everything the backend knows, in memory. Handlers run one at a time while holding its lock.
 * [seed] is the whole seed.json, so later areas can read their own sections from it.
 */
class Store(val seed: JsonObject) {
    val accounts = LinkedHashMap<String, Account>()
    val notifications = mutableListOf<Notification>()
    val messages = mutableListOf<Message>()
    val uploads = HashMap<String, Upload>()
    private val otps = HashMap<String, String>()

    /** District -> its tehsils, and the class catalogue, from the seed's "school" section. */
    val districts = LinkedHashMap<String, List<String>>()
    val catalogue = mutableListOf<Course>()
    val schools = mutableListOf<School>()
    val schoolClasses = mutableListOf<SchoolClass>()
    val staff = mutableListOf<Staff>()
    val students = mutableListOf<Student>()
    val slides = mutableListOf<Slide>()
    val abouts = mutableListOf<Slide>()
    val facilities = mutableListOf<Slide>()
    /** A school's saved contact form by school id (email1, phone1, facebook ...), over its seed contact. */
    val contacts = HashMap<String, Map<String, String>>()
    val chatMessages = mutableListOf<ChatMessage>()
    val filePosts = mutableListOf<SchoolPost>()
    val attendance = mutableListOf<Attendance>()
    val posts = mutableListOf<Post>()
    val notices = mutableListOf<Notice>()
    /** Staff job roles a school offers, with the userType each gives (seed "jobRoles"). */
    val jobRoles = LinkedHashMap<String, Int>()
    private var lastId = 100

    /** A fresh id for anything the backend makes; seed ids stay below 100. */
    fun newId(): String = (++lastId).toString()

    fun school(id: String?): School? = schools.firstOrNull { it.id == id }

    /**
     * Sets the classes [school] runs (replacing the earlier choice) and its class-section rows;
     * a row that stays keeps its id. The school is set up once it runs a class.
     */
    fun setCourses(school: School, courses: List<Course>) {
        school.courses.clear()
        courses.forEach { school.courses[it.className] = it }
        val rows = courses.flatMap { c -> c.sections.map { c.className to it } }
        val old = schoolClasses.filter { it.schoolId == school.id }
        schoolClasses -= old.toSet()
        schoolClasses += rows.map { (c, s) ->
            old.firstOrNull { it.className == c && it.sectionName == s } ?: SchoolClass(newId(), school.id, c, s)
        }
        school.setupComplete = courses.isNotEmpty()
    }

    fun account(email: String?): Account? = email?.let { accounts[key(it)] }

    fun accountByToken(token: String?): Account? =
        token?.let { t -> accounts.values.firstOrNull { it.token == t } }

    fun addAccount(
        email: String,
        firstName: String,
        lastName: String,
        gender: String,
        password: String?,
        photo: String,
        verified: Boolean
    ): Account {
        val account = Account(key(email), firstName, lastName, gender, password, photo, verified, randomHex(16))
        accounts[account.email] = account
        return account
    }

    /** Makes a fresh 6-digit OTP for [account] and "mails" it by printing it. */
    fun newOtp(account: Account, purpose: String): String {
        val otp = (100000 + random.nextInt(900000)).toString()
        account.otp = otp
        account.otpFor = purpose
        otps[account.email] = otp
        println("OTP for ${account.email}: $otp")
        return otp
    }

    fun lastOtp(email: String): String? = otps[key(email)]

    fun keepUpload(field: String, filename: String, contentType: String?, bytes: ByteArray, root: String): Upload {
        val id = randomHex(8)
        val name = filename.substringAfterLast('/').substringAfterLast('\\').ifBlank { "file" }
        val upload = Upload(id, field, name, contentType ?: guessContentType(name), bytes,
            "$root/uploads/$id/${urlSegment(name)}")
        uploads[id] = upload
        return upload
    }

    companion object {
        private val random = SecureRandom()

        fun key(email: String): String = email.trim().lowercase()

        fun randomHex(bytes: Int): String =
            ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

        /** Reads the seed file; a missing or broken file gives an empty store. */
        fun load(file: File): Store {
            val seed = try {
                if (file.isFile) JsonParser.parseString(file.readText()).asJsonObject
                else {
                    System.err.println("backend: no seed file at ${file.absolutePath}, starting empty")
                    JsonObject()
                }
            } catch (e: Exception) {
                System.err.println("backend: cannot read seed file ${file.absolutePath}: $e")
                JsonObject()
            }
            return Store(seed).apply { fill(seed) }
        }
    }

    private fun fill(seed: JsonObject) {
        for (u in seed.list("users")) {
            val email = u.str("email") ?: continue
            addAccount(email, u.str("firstName").orEmpty(), u.str("lastName").orEmpty(), u.str("gender").orEmpty(),
                u.str("password"), u.str("photo").orEmpty(), u.bool("verified"))
        }
        for (n in seed.list("notifications")) {
            val email = n.str("email") ?: continue
            notifications += Notification(key(email), n.str("title").orEmpty(), n.str("body").orEmpty(), n.bool("read"))
        }
        for (m in seed.list("messages")) {
            val email = m.str("email") ?: continue
            messages += Message(key(email), m.str("from").orEmpty(), m.str("text").orEmpty(), m.bool("read"))
        }
        seed.getAsJsonObject("school")?.let(::fillSchools)
    }

    /**
     * The seed's "school" section: districts, the class catalogue, set-up schools, their staff and
     * students (also those awaiting verification), job roles, about entries, facilities, attendance
     * marks and posts.
     */
    private fun fillSchools(school: JsonObject) {
        for (d in school.list("districts")) districts[d.str("district") ?: continue] = d.strs("tehsils")
        catalogue += school.list("catalogue").map { it.course() }
        for (o in school.list("schools")) {
            val s = School(o.str("schoolId") ?: continue, key(o.str("owner").orEmpty()), o.str("schoolName").orEmpty(),
                o.str("district").orEmpty(), o.str("tehsil").orEmpty(), o.str("village").orEmpty(),
                o.str("locality").orEmpty(), o.str("pin").orEmpty())
            s.registered = true
            s.logo = o.str("logo").orEmpty()
            schools += s
            setCourses(s, o.list("courses").map { it.course() })
            for (p in o.list("slides")) slides += Slide(newId(), s.id, p.str("image").orEmpty(), p.str("title").orEmpty(), "")
        }
        for (o in school.list("jobRoles")) jobRoles[o.str("jobRoll") ?: continue] = o.str("userType")?.toIntOrNull() ?: 4
        for (o in school.list("staff") + school.list("pendingStaff")) {
            staff += Staff(o.str("profileId") ?: continue, o.str("schoolId").orEmpty(), o.str("user")?.let(::key),
                o.str("name").orEmpty(), o.str("fatherName").orEmpty(), o.str("jobRoll").orEmpty(),
                o.str("email").orEmpty(), o.str("phone").orEmpty(), "", o.str("status") ?: "1",
                o.str("userType")?.toIntOrNull() ?: 3).apply { permissions += o.strs("permissions") }
        }
        for (o in school.list("students") + school.list("pendingStudents")) {
            val schoolId = o.str("schoolId").orEmpty()
            val className = o.str("className").orEmpty()
            val section = o.str("sectionName").orEmpty()
            val classId = schoolClasses.firstOrNull {
                it.schoolId == schoolId && it.className == className && it.sectionName == section
            }?.id.orEmpty()
            students += Student(o.str("profileId") ?: continue, schoolId, o.str("user")?.let(::key), o.str("name").orEmpty(),
                o.str("fatherName").orEmpty(), classId, className, section, o.str("rollNumber").orEmpty(),
                o.str("email").orEmpty(), o.str("phone").orEmpty(), "", o.str("status") ?: "1")
        }
        for ((key, into) in listOf("about" to abouts, "facilities" to facilities)) for (o in school.list(key)) {
            into += Slide(newId(), o.str("schoolId").orEmpty(), o.str("image").orEmpty(), o.str("title").orEmpty(), o.str("description").orEmpty())
        }
        for (o in school.list("attendance")) {
            attendance += Attendance(o.str("studentId") ?: continue, o.str("date") ?: continue, o.str("status").orEmpty(), "")
        }
        for (o in school.list("posts")) {
            val schoolId = o.str("schoolId").orEmpty()
            val author = o.str("author").orEmpty()
            posts += Post(newId(), o.str("kind").orEmpty(), schoolId, author, authorName(schoolId, author).orEmpty(),
                o.str("title").orEmpty(), o.str("description").orEmpty(), o.str("image").orEmpty(),
                o.str("date").orEmpty(), o.str("time").orEmpty())
        }
    }
}

/** The objects of a top-level array in the seed; absent or malformed entries are skipped. */
fun JsonObject.list(name: String): List<JsonObject> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()

fun JsonObject.str(name: String): String? = get(name)?.takeUnless(JsonElement::isJsonNull)?.asString

fun JsonObject.strs(name: String): List<String> =
    get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonPrimitive }?.map { it.asString }.orEmpty()

private fun JsonObject.course() = Course(str("className").orEmpty(), strs("subjects"), strs("medium"), strs("sections"), strs("board"))

fun JsonObject.bool(name: String): Boolean = get(name)?.takeUnless(JsonElement::isJsonNull)?.asBoolean ?: false
