package backend

/*
 * /appcon/school/ homework and notes: a staff member posts one for a class section with a file
 * (multipart "file"), anyone reads a class's list, the author lists, edits (a new file or the old
 * fileUrl) and deletes their own. State is Store.filePosts, told apart by kind. The author is
 * the staff profile id the app sends as userId; dates are "yyyy-MM-dd HH:mm".
 */

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Routes.schoolPosts() = area("school", *classPosts("schoolHomeWork", "homework"), *classPosts("schoolNotes", "notes"))

/** The five files of a class post kind: <prefix>Add, List, ListUpdate, Update and Delete. */
private fun classPosts(prefix: String, kind: String) = arrayOf<Pair<String, Handler>>(
    "${prefix}Add.php" to { req -> addClassPost(req, kind) },
    "${prefix}List.php" to { req ->
        val list = req.classPosts(kind).map { req.item(it) }
        PostsAnswer(if (list.isEmpty()) "error" else "success", if (list.isEmpty()) "Nothing posted yet" else "", list)
    },
    "${prefix}ListUpdate.php" to { req -> req.classPosts(kind).filter { it.author == req["user_id"] }.map { req.item(it) } },
    "${prefix}Update.php" to { req -> editPost(req, kind) },
    "${prefix}Delete.php" to { req -> deletePost(req, kind) }
)

/** Shape of UploadResponse. */
class PostAnswer(val status: String, val message: String)

/** Shapes of HomeWorkResponse and HomeWorkList. */
private class PostsAnswer(val status: String, val message: String, val data: List<PostItem>)
private class PostItem(
    val title: String, val description: String, val admin: String, val time: String, val id: String, val date: String,
    val imageUrl: String, val pdfUrl: String, val subjectName: String, val className: String, val sectionName: String
)

private fun postDate(): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date())

/** The URL of the posted "file": its upload's, with the upload id leading the last segment so that it is unique. */
private fun Req.postFileUrl(): String? = files["file"]?.let { it.url.substringBeforeLast('/') + "/" + it.id + "-" + urlSegment(it.filename) }

/** The author's name: their staff record in the post's school, else the school's admin. */
private fun Req.authorName(p: SchoolPost): String =
    store.staff.firstOrNull { it.id == p.author && it.schoolId == p.schoolId }?.name ?: store.school(p.schoolId)?.adminName.orEmpty()

/** school_id, class_id: the class's posts of [kind], newest first. */
private fun Req.classPosts(kind: String) =
    store.filePosts.filter { it.kind == kind && it.schoolId == this["school_id"] && it.classId == this["class_id"] }.asReversed()

private fun Req.item(p: SchoolPost): PostItem {
    val row = store.schoolClasses.firstOrNull { it.id == p.classId }
    return PostItem(p.title, p.description, authorName(p), p.date.substringAfter(' '), p.id, p.date,
        if (p.fileUrl.endsWith(".pdf")) "" else p.fileUrl, p.fileUrl, "", row?.className.orEmpty(), row?.sectionName.orEmpty())
}

/** Multipart title, description, file, userId, schoolId, classId, sectionName: a new post for that class section. */
private fun addClassPost(req: Req, kind: String): Any {
    val title = req["title"] ?: return PostAnswer("error", "Title is required")
    val file = req.postFileUrl() ?: return PostAnswer("error", "A file is required")
    val row = req.store.schoolClasses.firstOrNull { it.id == req["classId"] && it.schoolId == req["schoolId"] }
        ?: return PostAnswer("error", "No such class")
    req.store.filePosts += SchoolPost(req.store.newId(), kind, row.schoolId, row.id, req["userId"].orEmpty(), title,
        req["description"].orEmpty(), file, postDate())
    return PostAnswer("success", "$title is published")
}

/** Multipart title, description, a new file or the old fileUrl, userId, schoolId, notificationId: edits the author's own post. */
private fun editPost(req: Req, kind: String): Any {
    val post = req.store.filePosts.firstOrNull {
        it.kind == kind && it.id == req["notificationId"] && it.schoolId == req["schoolId"] && it.author == req["userId"]
    } ?: return PostAnswer("error", "No such post of yours")
    post.title = req["title"] ?: return PostAnswer("error", "Title is required")
    post.description = req["description"].orEmpty()
    post.fileUrl = req.postFileUrl() ?: req["fileUrl"] ?: post.fileUrl
    return PostAnswer("success", "${post.title} is updated")
}

/** ?id: deletes the post. */
private fun deletePost(req: Req, kind: String): Any {
    val post = req.store.filePosts.firstOrNull { it.kind == kind && it.id == req["id"] } ?: return Reply(404, PostAnswer("error", "No such post"))
    req.store.filePosts -= post
    return PostAnswer("success", "Deleted")
}
