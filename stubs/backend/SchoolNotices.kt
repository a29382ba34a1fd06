package backend

/*
 * /appcon/school/ (notices and time tables): staff post a notice or a time table with one file
 * (the multipart "file", served back under /uploads/), list a school's (all of them, or one
 * author's), change the text or the file of their own, and delete one. State is in the Store
 * (Store.notices); the author is the profile id the app sends as userId (a staff record of the
 * school, or for the school's admin the login token). Dates are "yyyy-MM-dd HH:mm:ss".
 */

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun Routes.schoolNotices() = area(
    "school",
    "schoolNoticeAdd.php" to { req -> postNotice(req, "notice") },
    "schoolNoticeList.php" to { req -> listNotices(req, "notice") },
    "schoolNoticeUpdate.php" to { req -> editNotice(req, "notice") },
    "schoolNoticeDelete.php" to { req -> dropNotice(req, "notice") },
    "schoolTimeAdd.php" to { req -> postNotice(req, "time") },
    "schoolTimeList.php" to { req -> NoticesAnswer("success", "", listNotices(req, "time")) },
    "schoolTimeListUpdate.php" to { req -> listNotices(req, "time") },
    "schoolTimeTableUpdate.php" to { req -> editNotice(req, "time") },
    "schoolTimeTableDelete.php" to { req -> dropNotice(req, "time") }
)

/** Shape of NoticeList: the app reads every file, image or PDF, from pdfUrl. */
private class NoticeItem(
    val title: String, val description: String, val admin: String, val time: String, val id: String,
    val date: String, val imageUrl: String?, val pdfUrl: String
)

/** Shapes of NoticeResponse and UploadResponse. */
private class NoticesAnswer(val status: String, val message: String, val data: List<NoticeItem>)
private class NoticeAnswer(val status: String, val message: String)

private val NOTICE_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

private fun label(kind: String) = if (kind == "notice") "Notice" else "Time table"

/** Multipart title, description, file, userId, schoolId: a new notice or time table. */
private fun postNotice(req: Req, kind: String): NoticeAnswer {
    val school = req.store.school(req["schoolId"]) ?: return NoticeAnswer("error", "No such school")
    val author = req["userId"]
    val admin = req.store.staff.firstOrNull { it.id == author && it.schoolId == school.id }?.name
        ?: req.store.accountByToken(author)?.takeIf { it.email == school.owner }?.let { school.adminName.ifBlank { it.name } }
        ?: return NoticeAnswer("error", "Only the school's staff may post")
    val title = req["title"] ?: return NoticeAnswer("error", "Title is required")
    val file = req.files["file"] ?: return NoticeAnswer("error", "No file selected")
    req.store.notices += Notice(req.store.newId(), kind, school.id, author!!, admin, title, req["description"].orEmpty(),
        file.url, LocalDateTime.now().format(NOTICE_DATE))
    return NoticeAnswer("success", "${label(kind)} published")
}

/** school_id and user_id: the school's, newest first; a non-empty user_id keeps that author's only. */
private fun listNotices(req: Req, kind: String) = req.store.notices
    .filter { it.kind == kind && it.schoolId == req["school_id"] && (req["user_id"] == null || it.author == req["user_id"]) }
    .reversed()
    .map {
        NoticeItem(it.title, it.description, it.admin, it.date.substring(11, 16), it.id, it.date,
            it.file.takeUnless { f -> f.endsWith(".pdf", ignoreCase = true) }, it.file)
    }

/** Multipart title, description, userId, schoolId, notificationId and a new file (or the old fileUrl). */
private fun editNotice(req: Req, kind: String): NoticeAnswer {
    val notice = req.store.notices.firstOrNull {
        it.id == req["notificationId"] && it.kind == kind && it.schoolId == req["schoolId"] && it.author == req["userId"]
    } ?: return NoticeAnswer("error", "No such ${label(kind).lowercase()} of yours")
    notice.title = req["title"] ?: return NoticeAnswer("error", "Title is required")
    notice.description = req["description"].orEmpty()
    notice.file = req.files["file"]?.url ?: req["fileUrl"] ?: notice.file
    return NoticeAnswer("success", "${label(kind)} updated")
}

/** ?id: deletes that notice or time table. */
private fun dropNotice(req: Req, kind: String): Any {
    val notice = req.store.notices.firstOrNull { it.id == req["id"] && it.kind == kind }
        ?: return Reply(404, NoticeAnswer("error", "No such ${label(kind).lowercase()}"))
    req.store.notices -= notice
    return NoticeAnswer("success", "${label(kind)} deleted")
}
