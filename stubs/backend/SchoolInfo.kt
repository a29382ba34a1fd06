package backend

/*
 * /appcon/school/ (school information): about entries, facilities and home-slider pictures (added
 * with a picture, listed, updated, deleted), the school's contact record, its faculty (verified
 * staff) and its principal. State is per school in the Store; the seed's "school" section brings
 * about entries, facilities and contacts (e-mail, phone, links). Lists read with an empty user_id
 * give all of the school's entries, with a profile id that author's.
 */

import java.time.format.DateTimeFormatter
import java.util.Locale

fun Routes.schoolInfo() = area(
    "school",
    "schoolAbout.php" to { req -> entries(req, req.store.abouts) },
    "schoolAboutAdd.php" to { req -> addEntry(req, req.store.abouts, "About entry") },
    "schoolAboutUpdate.php" to { req -> updateEntry(req, req.store.abouts, "About entry") },
    "schoolAboutDelete.php" to { req -> deleteEntry(req, req.store.abouts, "About entry") },
    "schoolFacility.php" to { req -> entries(req, req.store.facilities) },
    "schoolFacilityAdd.php" to { req -> addEntry(req, req.store.facilities, "Facility") },
    "schoolFacilityUpdate.php" to { req -> updateEntry(req, req.store.facilities, "Facility") },
    "schoolFacilityDelete.php" to { req -> deleteEntry(req, req.store.facilities, "Facility") },
    "schoolSliderImagesList.php" to { req -> entries(req, req.store.slides) },
    "schoolSliderAdd.php" to { req -> addEntry(req, req.store.slides, "Slider image") },
    "schoolSliderUpdate.php" to { req -> updateEntry(req, req.store.slides, "Slider image") },
    "schoolSliderDelete.php" to { req -> deleteEntry(req, req.store.slides, "Slider image") },
    "schoolContact.php" to ::contact,
    "schoolContactUpdate.php" to ::updateContact,
    "schoolFaculty.php" to ::faculty,
    "schoolPrincipalAdd.php" to ::addPrincipal,
    "schoolPrincipalDetails.php" to ::principalDetails,
    "schoolPrincipalUpdate.php" to ::updatePrincipal
)

/** Shapes of SchoolAchievement / SchoolFacility and their responses, and of UploadResponse. */
private class EntryItem(
    val id: String, val title: String, val description: String, val admin: String,
    val time: String, val date: String, val imageUrl: String
)
private class EntriesAnswer(val status: String, val message: String?, val data: List<EntryItem>)
private class Done(val status: String, val message: String)

/** Shapes of ContactResponse / SchoolContact, Faculty, SchoolPrincipalResponse and SchoolPrincipalUpdateResponse. */
private class ContactAnswer(val status: String, val message: String?, val data: List<ContactItem>?)
private class ContactItem(
    val name: String, val email: String, val phoneNumbers: String, val address: String,
    val website: String, val facebook: String, val youtube: String
)
private class FacultyItem(val name: String, val department: String, val designation: String, val profileImageUrl: String)
private class PrincipalAnswer(val status: String, val message: String, val complete: String)
private class PrincipalDetails(val status: String, val principalData: PrincipalItem?)
private class PrincipalItem(
    val principalId: String, val name: String, val email: String, val phone: String,
    val profilePicture: String, val schoolId: String, val userId: String
)

/** The name of the profile [id] in the school: a staff record's, or the admin's (whose id is the login token). */
private fun Req.profileName(schoolId: String, id: String): String =
    store.staff.firstOrNull { it.schoolId == schoolId && it.id == id }?.name ?: store.accountByToken(id)?.name.orEmpty()

/** school_id, user_id: the school's entries, or only those the profile user_id posted; newest first. */
private fun entries(req: Req, list: List<Slide>): Any {
    val author = req["user_id"]
    return EntriesAnswer("success", null, list.asReversed().filter { it.schoolId == req["school_id"] && (author == null || it.author == author) }
        .map {
            EntryItem(it.id, it.title, it.description, req.profileName(it.schoolId, it.author),
                it.posted.format(DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH)),
                it.posted.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH)), req.imageUrl(it.image))
        })
}

/** Multipart title, description, file, userId, schoolId: a new entry of the school by that profile. */
private fun addEntry(req: Req, list: MutableList<Slide>, what: String): Any {
    val school = req.store.school(req["schoolId"]) ?: return Done("error", "No such school")
    val title = req["title"] ?: return Done("error", "Title is required")
    val file = req.files["file"] ?: return Done("error", "A picture is required")
    list += Slide(req.store.newId(), school.id, file.url, title, req["description"].orEmpty()).also { it.author = req["userId"].orEmpty() }
    return Done("success", "$what added")
}

/** Multipart notificationId (the entry), schoolId, a new file or the kept fileUrl, and title and description where sent. */
private fun updateEntry(req: Req, list: List<Slide>, what: String): Any {
    val entry = list.firstOrNull { it.id == req["notificationId"] && it.schoolId == req["schoolId"] }
        ?: return Done("error", "No such ${what.lowercase()}")
    req["title"]?.let { entry.title = it }
    req.params["description"]?.let { entry.description = it.trim() }
    entry.image = req.files["file"]?.url ?: req["fileUrl"] ?: entry.image
    return Done("success", "$what updated")
}

/** DELETE ?id: removes the entry. */
private fun deleteEntry(req: Req, list: MutableList<Slide>, what: String): Any =
    if (list.removeIf { it.id == req["id"] }) Done("success", "$what deleted")
    else Reply(404, Done("error", "No such ${what.lowercase()}"))

/** school_id: the school's name and address with its saved contact form, else its contact seed (e-mail, phone, links). */
private fun contact(req: Req): Any {
    val school = req.store.school(req["school_id"]) ?: return ContactAnswer("error", "No such school", null)
    val seed = req.store.seed.getAsJsonObject("school")?.list("contacts").orEmpty().firstOrNull { it.str("schoolId") == school.id }
    val saved = req.store.contacts[school.id]
    val address = listOf(school.locality, school.village, school.tehsil, school.district, school.pin).filter { it.isNotBlank() }
    fun both(first: String, second: String) = listOf(saved?.get(first), saved?.get(second)).filter { !it.isNullOrBlank() }.joinToString(", ")
    return ContactAnswer("success", null, listOf(if (saved != null) {
        ContactItem(school.name, both("email1", "email2"), both("phone1", "phone2"), address.joinToString(", "),
            seed?.str("website").orEmpty(), saved["facebook"].orEmpty(), saved["youtube"].orEmpty())
    } else {
        ContactItem(school.name, seed?.str("email") ?: school.email,
            seed?.str("phone") ?: school.phone, address.joinToString(", "), seed?.str("website").orEmpty(),
            seed?.str("facebook").orEmpty(), seed?.str("youtube").orEmpty())
    }))
}

/** Form school_id, email1, email2, phone1, phone2, facebook, instagram, youtube: saves the school's contact form. */
private fun updateContact(req: Req): Any {
    val school = req.store.school(req["school_id"]) ?: return ContactAnswer("error", "No such school", null)
    req.store.contacts[school.id] = listOf("email1", "email2", "phone1", "phone2", "facebook", "instagram", "youtube")
        .associateWith { req[it].orEmpty() }
    return ContactAnswer("success", "Contact details saved", (contact(req) as ContactAnswer).data)
}

/** school_id: the school's verified staff. Staff records hold no department, so it is empty. */
private fun faculty(req: Req): Any = req.store.staff.filter { it.schoolId == req["school_id"] && it.status == "1" }
    .map { FacultyItem(it.name, "", it.jobRoll, req.imageUrl(it.photo)) }

private fun principalDone(school: School, message: String) =
    PrincipalAnswer("success", message, if (school.setupComplete) "1" else "0")

/** The school's principal: its newest staff record of userType 2, which the account with its e-mail activates. */
private fun principalOf(req: Req, schoolId: String?) = req.store.staff.lastOrNull { it.schoolId == schoolId && it.userType == 2 }

/** Multipart name, email, phone, schoolId, userId and the profileImage file: the school's principal (replacing one added before and not activated). */
private fun addPrincipal(req: Req): Any {
    val school = req.store.school(req["schoolId"]) ?: return PrincipalAnswer("error", "No such school", "0")
    val name = req["name"] ?: return PrincipalAnswer("error", "Name is required", "0")
    val image = req.files["profileImage"] ?: return PrincipalAnswer("error", "A profile picture is required", "0")
    val email = req["email"].orEmpty()
    req.store.staff.removeIf { it.schoolId == school.id && it.userType == 2 && it.status != "1" }
    req.store.staff += Staff(req.store.newId(), school.id, Store.key(email), name, "", "Principal", email, req["phone"].orEmpty(), image.url, "0", 2)
    return principalDone(school, "Principal added")
}

/** Form school_id: the school's principal (userId: the account it is for), or none. */
private fun principalDetails(req: Req): Any {
    val p = principalOf(req, req["school_id"]) ?: return PrincipalDetails("error", null)
    return PrincipalDetails("success", PrincipalItem(p.id, p.name, p.email, p.phone, p.photo, p.schoolId, p.user.orEmpty()))
}

/** As add, with profileImage a new file or the kept picture's URL; another e-mail makes it that account's, not activated. */
private fun updatePrincipal(req: Req): Any {
    val school = req.store.school(req["schoolId"]) ?: return PrincipalAnswer("error", "No such school", "0")
    val p = principalOf(req, school.id) ?: return PrincipalAnswer("error", "No principal added yet", "0")
    p.name = req["name"] ?: return PrincipalAnswer("error", "Name is required", "0")
    p.email = req["email"].orEmpty()
    if (p.user != Store.key(p.email)) { p.user = Store.key(p.email); p.status = "0" }
    p.phone = req["phone"].orEmpty()
    p.photo = req.files["profileImage"]?.url ?: req["profileImage"] ?: p.photo
    return principalDone(school, "Principal updated")
}
