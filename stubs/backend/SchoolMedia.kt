package backend

/*
 * /appcon/school/ (achievements, activities, gallery): a school's posts of each kind, listed for
 * everyone or for the profile that posted them (user_id), added with an uploaded image, updated
 * (a new image or the old one kept) and deleted. A gallery picture's title is its category; the
 * category list groups the school's pictures by it. Posts are the Store's, seeded from the "school"
 * section's "posts"; the author's name comes from the posting profile.
 */

import java.text.SimpleDateFormat
import java.util.Date

fun Routes.schoolMedia() = area(
    "school",
    "schoolAchievement.php" to { req -> posts(req, "achievement") },
    "schoolAchievementAdd.php" to { req -> addPost(req, "achievement") },
    "schoolAchievementUpdate.php" to { req -> updatePost(req, "achievement") },
    "schoolAchievementDelete.php" to { req -> deletePost(req, "achievement") },
    "schoolActivities.php" to { req -> posts(req, "activity") },
    "schoolActivitiesAdd.php" to { req -> addPost(req, "activity") },
    "schoolActivitiesUpdate.php" to { req -> updatePost(req, "activity") },
    "schoolActivityDelete.php" to { req -> deletePost(req, "activity") },
    "schoolGalleryList.php" to { req -> posts(req, "gallery") },
    "schoolGalleryAdd.php" to { req -> addPost(req, "gallery") },
    "schoolGalleryUpdate.php" to { req -> updatePost(req, "gallery") },
    "schoolGalleryDelete.php" to { req -> deletePost(req, "gallery") },
    "schoolGalleryCat.php" to ::galleryCategories
)

/** Shapes of SchoolAchievementResponse, GalleryCategoryResponse (with ImageItem) and UploadResponse. */
private class MediaAnswer(val status: String, val message: String?, val data: List<MediaItem>)
private class MediaItem(
    val id: String, val title: String, val description: String, val admin: String,
    val time: String, val date: String, val imageUrl: String
)
private class CategoriesAnswer(val status: String, val message: String?, val data: List<CategoryItem>)
private class CategoryItem(val category: String, val images: List<ImageItem>)
private class ImageItem(val imageUrl: String, val description: String, val admin: String, val time: String, val date: String)
private class UploadAnswer(val status: String, val message: String)

/** The name of the profile [author] in the school: a staff record's id, or the admin's login token. */
fun Store.authorName(schoolId: String, author: String): String? {
    staff.firstOrNull { it.schoolId == schoolId && it.id == author && it.status == "1" }?.let { return it.name }
    val school = school(schoolId) ?: return null
    return accountByToken(author)?.takeIf { it.email == school.owner }?.let { school.adminName.ifBlank { it.name } }
}

private fun kindName(kind: String) = kind.replaceFirstChar { it.uppercase() }

/** school_id, user_id (blank for all): the school's posts of [kind], newest first. */
private fun posts(req: Req, kind: String): Any {
    val list = req.store.posts.filter { it.kind == kind && it.schoolId == req["school_id"] }
        .filter { req["user_id"] == null || it.author == req["user_id"] }.reversed()
    return MediaAnswer("success", null, list.map {
        MediaItem(it.id, it.title, it.description, it.admin, it.time, it.date, req.imageUrl(it.image))
    })
}

/** Multipart title, description, file, userId, schoolId. */
private fun addPost(req: Req, kind: String): Any {
    val schoolId = req["schoolId"].orEmpty()
    val author = req["userId"].orEmpty()
    val admin = req.store.authorName(schoolId, author) ?: return UploadAnswer("error", "Only the school's staff may post")
    val title = req["title"] ?: return UploadAnswer("error", "Title is required")
    val image = req.files["file"] ?: return UploadAnswer("error", "An image is required")
    val now = Date()
    req.store.posts += Post(req.store.newId(), kind, schoolId, author, admin, title, req["description"].orEmpty(),
        image.url, SimpleDateFormat("dd-MM-yyyy").format(now), SimpleDateFormat("hh:mm a").format(now))
    return UploadAnswer("success", "${kindName(kind)} added")
}

/** Multipart title, description, file (or the kept fileUrl), userId, schoolId, notificationId: the author's own post. */
private fun updatePost(req: Req, kind: String): Any {
    val post = req.store.posts.firstOrNull {
        it.kind == kind && it.id == req["notificationId"] && it.schoolId == req["schoolId"] && it.author == req["userId"]
    } ?: return UploadAnswer("error", "No such post of yours")
    post.title = req["title"] ?: return UploadAnswer("error", "Title is required")
    post.description = req["description"].orEmpty()
    post.image = req.files["file"]?.url ?: req["fileUrl"] ?: post.image
    return UploadAnswer("success", "${kindName(kind)} updated")
}

/** DELETE ?id */
private fun deletePost(req: Req, kind: String): Any {
    val post = req.store.posts.firstOrNull { it.kind == kind && it.id == req["id"] }
        ?: return Reply(404, UploadAnswer("error", "No such post"))
    req.store.posts -= post
    return UploadAnswer("success", "${kindName(kind)} deleted")
}

/** school_id: the school's gallery pictures grouped by category (their title), in order of first posting. */
private fun galleryCategories(req: Req): Any {
    val groups = req.store.posts.filter { it.kind == "gallery" && it.schoolId == req["school_id"] }.groupBy { it.title }
    return CategoriesAnswer("success", null, groups.map { (category, list) ->
        CategoryItem(category, list.map { ImageItem(req.imageUrl(it.image), it.description, it.admin, it.time, it.date) })
    })
}
