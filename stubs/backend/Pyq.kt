package backend

/*
 * Previous-year questions: /appcon/cgpscq/ (CGPSC prelims GS, CSAT and mains), /appcon/cgvyapamq/
 * (CG Vyapam) and /appcon/uquestion/ (university papers), from the seed's "pyq" section.
 *
 * Each seed list is flat; a row names its parent by id ("paper", "year", "topic", "exam", "subject",
 * "uni", "course"), and each endpoint answers the rows whose parent ids match what the app sent.
 * Prelims and CSAT papers share one list (exam "pre" or "csat"), so their ids never collide.
 * A university paper's PDF and a university's logo are made here and served under /uploads/.
 */

import com.google.gson.JsonObject
import java.util.Base64

fun Routes.pyq() {
    area(
        "cgpscq",
        "courseListPre.php" to { r: Req -> r.rows("cgpscPapers", "exam" to "pre").entries() },
        "courseListCsat.php" to { r: Req -> r.rows("cgpscPapers", "exam" to "csat").entries() },
        "courseListPreSub.php" to { r: Req -> r.rows("cgpscYears", "paper" to r["cid"]).entries() },
        "courseListCsatSub.php" to { r: Req -> r.rows("cgpscYears", "paper" to r["cid"]).entries() },
        // The app sends the tapped year as subId and the paper as yearId.
        "courseListPreQues.php" to { r: Req -> r.rows("cgpscQuestions", "paper" to r["yearId"], "year" to r["subId"]).questions() },
        "courseListMains.php" to { r: Req -> r.rows("mainsYears").entries() },
        "courseListMainsSub.php" to { r: Req -> r.rows("mainsPapers", "year" to r["cid"]).entries() },
        "courseListMainsTop.php" to { r: Req -> r.rows("mainsTopics", "paper" to r["cid"]).entries() },
        "courseListMainsQues.php" to { r: Req -> r.rows("mainsQuestions", "year" to r["yearId"], "topic" to r["topicId"]).entries() }
    )
    area(
        "cgvyapamq",
        "courseList.php" to { r: Req -> r.rows("vyapamExams").entries() },
        "courseYear.php" to { r: Req -> r.rows("vyapamYears", "exam" to r["cid"]).entries() },
        "courseSub.php" to { r: Req -> r.rows("vyapamSubjects", "exam" to r["cid"]).entries() },
        "courseQues.php" to { r: Req -> r.rows("vyapamQuestions", "subject" to r["subId"], "year" to r["yearId"]).questions() }
    )
    area(
        "uquestion",
        "uniList.php" to ::uniList,
        "uniCourse.php" to { r: Req -> r.rows("uniCourses", "uni" to r["uniid"]).entries() },
        "uniYear.php" to { r: Req -> r.rows("uniYears", "course" to r["cid"]).entries() },
        "uniYearSub.php" to ::uniYearSub
    )
}

/** Shape of the list models (ModalDataPre/Csat/Mains, modalDataAll, modalData, modalDataCourse(Year)). */
private class Entry(val chapter: String, val id: String, val title: String)

/** Shape of ModalDataPreQues and ModalDataVyaQues; aOption is the right option, "1" to "4". */
private class Question(
    val chapter: String, val id: String, val title: String,
    val opt1: String, val opt2: String, val opt3: String, val opt4: String,
    val exp: String, val aOption: String
)

/** Shape of modalDataCourseSub. */
private class Paper(val chapter: String, val id: String, val title: String, val url: String)

/** The rows of a list in the seed's "pyq" section whose fields equal every given value. */
private fun Req.rows(list: String, vararg match: Pair<String, String?>): List<JsonObject> =
    store.seed.getAsJsonObject("pyq")?.list(list).orEmpty()
        .filter { row -> match.all { (field, value) -> value != null && row.str(field) == value } }

private fun JsonObject.s(name: String) = str(name).orEmpty()

private fun List<JsonObject>.entries() = map { Entry(it.s("chapter"), it.s("id"), it.s("title")) }

private fun List<JsonObject>.questions() = map {
    Question(it.s("chapter"), it.s("id"), it.s("title"), it.s("opt1"), it.s("opt2"), it.s("opt3"), it.s("opt4"),
        it.s("exp"), it.s("aOption"))
}

/** uniList.php: the universities; chapter is the URL of the logo the list shows. */
private fun uniList(req: Req): Any = req.rows("universities").map {
    Entry(req.serve("logo" + it.s("id"), "logo.png", Base64.getDecoder().decode(LOGO)), it.s("id"), it.s("title"))
}

/** uniYearSub.php?cid=<course id>&year=<year title>&course=<course title>: that year's papers. */
private fun uniYearSub(req: Req): Any {
    if (req.rows("uniCourses", "id" to req["cid"], "title" to req["course"]).isEmpty()) return emptyList<Paper>()
    return req.rows("uniPapers", "course" to req["cid"], "year" to req["year"]).map {
        val name = "${req["course"]} ${req["year"]} ${it.s("title")}"
        Paper(it.s("chapter"), it.s("id"), it.s("title"), req.serve("paper" + it.s("id"), "paper.pdf", pdf(name)))
    }
}

/** Keeps a file under a fixed upload id (once) and gives its URL. */
private fun Req.serve(id: String, name: String, bytes: ByteArray): String =
    store.uploads.getOrPut(id) { Upload(id, "", name, guessContentType(name), bytes, "$root/uploads/$id/$name") }.url

/** A one-page PDF that shows [text]. */
private fun pdf(text: String): ByteArray {
    val content = "BT /F1 14 Tf 20 50 Td (${text.replace(Regex("[()\\\\]"), "")}) Tj ET"
    val objects = listOf(
        "<</Type/Catalog/Pages 2 0 R>>",
        "<</Type/Pages/Kids[3 0 R]/Count 1>>",
        "<</Type/Page/Parent 2 0 R/MediaBox[0 0 400 100]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
        "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
        "<</Length ${content.length}>>stream\n$content\nendstream"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

/** A 1x1 PNG: the university logo placeholder. */
private const val LOGO = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGOQ9+sCAAGHAPgd09EgAAAAAElFTkSuQmCC"
