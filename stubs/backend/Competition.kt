package backend

/*
 * /appcon/current/, /appcon/notification/ and /appcon/syllabus/: current affairs, job alerts, job
 * news and syllabus files, from the seed's "competition" section. cid 1 is Chhattisgarh, 2 India.
 * Each row's picture (and each syllabus file) is made from its seed text on first request and
 * served under /uploads/ like a posted file.
 */

import com.google.gson.JsonObject
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts

fun Routes.competition() {
    area("current", "currlist.php" to { req -> current(req, "1") })
    area("notification", "notList.php" to { req -> alerts(req, "jobAlerts") }, "notNews.php" to { req -> alerts(req, "jobNews") })
    area("syllabus", "currlist.php" to { req -> current(req, "2") }, "syllabusList.php" to { req -> alerts(req, "syllabus") })
}

/** Shape of current.ModalDataCg / ModalDataInd. */
private class CurrentItem(val chapter: String, val id: String, val title: String, val cdes: String, val cdate: String)

/** Shape of jobAlert.ModalDataCg (job alerts, news and syllabus rows). */
private class AlertItem(
    val chapter: String, val id: String, val title: String, val cDes: String, val author: String, val cDate: String,
    val cTime: String, val cLink: String, val syllabusLink: String, val youtubeLink: String, val typeText: String
)

private fun Req.rows(list: String, cid: String?): List<JsonObject> =
    store.seed.getAsJsonObject("competition")?.list(list).orEmpty().filter { it.str("cid") == cid }

private fun current(req: Req, cid: String) = req.rows("current", cid).map { r ->
    val s = { k: String -> r.str(k).orEmpty() }
    CurrentItem(req.file("current-${s("id")}.png", s("title")), s("id"), s("title"), s("cdes"), s("cdate"))
}

/** ?cid=<1|2>: the rows of [list] for that region; a syllabus row's "file" names its served file. */
private fun alerts(req: Req, list: String) = req.rows(list, req["cid"]).map { r ->
    val s = { k: String -> r.str(k).orEmpty() }
    AlertItem(req.file(r.str("file") ?: "$list-${s("id")}.png", s("title")), s("id"), s("title"), s("cDes"),
        s("author"), s("cDate"), s("cTime"), s("cLink"), s("syllabusLink"), s("youtubeLink"), s("typeText"))
}

/** The address of the served file [name], made once: a one-page PDF with [text], or a plain picture. */
private fun Req.file(name: String, text: String): String =
    (store.uploads.values.firstOrNull { it.field == "competition" && it.filename == name }
        ?: store.keepUpload("competition", name, null, if (name.endsWith(".pdf")) pdf(text) else png(name), root)).url

private fun png(name: String): ByteArray {
    val image = BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(name.hashCode() and 0xFFFFFF); fillRect(0, 0, 160, 90); dispose() }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

private fun pdf(text: String): ByteArray = PDDocument().use { doc ->
    val page = PDPage(PDRectangle.A6).also { doc.addPage(it) }
    PDPageContentStream(doc, page).use {
        it.beginText()
        it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
        it.newLineAtOffset(20f, 380f)
        it.showText(text)
        it.endText()
    }
    ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
}
