/*
 * Tests homework and notes, which use the same screens under other names. Two flows run for each
 * tile: addAndRead publishes an item with a one-page PDF and then reads, views and downloads it,
 * while editAndDelete publishes, renames and deletes one. Each screen is built from the intent its
 * predecessor started, with the class taken from the intent. Snackbar messages are checked by
 * moving the main looper's clock and searching the window. The file picker's answer and the PDF's
 * bytes are supplied through Robolectric shadows.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.recycler
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.SchoolSupport.tapRow
import com.dalvanex.dalvanex.ui.school.PdfView
import com.google.android.material.tabs.TabLayout
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.time.LocalDate
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Homework and notes (the same screens with other names), as Asha, teacher of Saraswati Vidyalaya, runs them. */
@RunWith(RobolectricTestRunner::class)
class SchoolHomeWorkTest {
    @Before @After
    fun fileRoots() = forgetFileRoots()

    /**
     * Every test uses its own title, so a row is only ever matched to the item that test
     * published.
     */
    @Test fun homeWorkIsAddedReadViewedAndDownloaded() = addAndRead(R.id.school_home_work, "Algebra sheet")
    @Test fun ownHomeWorkIsEditedAndDeleted() = editAndDelete(R.id.school_home_work, "Fractions sheet")
    @Test fun notesAreAddedReadViewedAndDownloaded() = addAndRead(R.id.school_notes, "Cell notes")
    @Test fun ownNotesAreEditedAndDeleted() = editAndDelete(R.id.school_notes, "Motion notes")

    /** The screen the last tap on [from] started. */
    private fun next(from: Activity): AppCompatActivity {
        // Consumes the intent, so each started screen is built once; peekNextStartedActivity reads
        // it without removing it.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<AppCompatActivity>, intent).setup().get()
    }

    /** The school home's [tile] screen (Info, Add and Update tabs). */
    private fun open(tile: Int): AppCompatActivity {
        val main = SchoolSupport.openSchoolHome("asha@example.com", "asha123", "Saraswati Vidyalaya", "Staff", "Asha Verma")
        main.findViewById<View>(tile).performClick()
        return next(main)
    }

    /** The screen that class 10 A opens on [host]'s tab [tab]. */
    private fun classOnTab(host: AppCompatActivity, tab: Int): AppCompatActivity {
        host.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Lets the selected tab's fragment attach; tapRow still retries until its list is there.
        idle()
        tapRow({ host.supportFragmentManager.findFragmentByTag("f$tab")?.view?.let(::recycler) }, "10")
        return next(host)
    }

    private fun RecyclerView.row(text: String): View {
        waitUntil("a row \"$text\"") { rowWith(this, text) != null }
        return rowWith(this, text)!!
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /** Taps publish; a second of the clock lets a snackbar already showing give way to the next. */
    private fun AppCompatActivity.publish() = forgetSnackbars().let { findViewById<View>(R.id.buttonProceedToPublish).performClick() }
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
    /** After a fifth of a second of the clock: a snackbar waiting for the one showing gets its turn. */
    private fun AppCompatActivity.shows(text: String): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        return find(window.decorView, text) != null
    }

    /** Adds [title] with a PDF to 10 A on the Add tab: refused without a title or a file. */
    private fun add(host: AppCompatActivity, title: String) {
        // Tab 1 is Add.
        val add = classOnTab(host, 1)
        // A missing title is reported before a missing file, so the two refusals come in this
        // order.
        add.publish()
        assertTrue(add.shows("Title is required"))
        add.findViewById<EditText>(R.id.editTextTitle).setText(title)
        add.publish()
        assertTrue(add.shows("No file selected"))
        add.findViewById<View>(R.id.buttonAttachFile).performClick()
        (latestDialog() as android.app.AlertDialog).listView.performItemClick(null, 1, 0)
        val pick = shadowOf(add).nextStartedActivityForResult
        assertEquals("application/pdf", pick.intent.type)
        val pdf = Uri.parse("content://picker/$title.pdf")
        // PDFBox writes a blank one-page document in memory; this single page is what the viewer
        // later counts.
        val bytes = ByteArrayOutputStream().also { out -> PDDocument().use { it.addPage(PDPage()); it.save(out) } }.toByteArray()
        // The bytes are registered under the same content URI that the picker result hands back.
        shadowOf(add.contentResolver).registerInputStream(pdf, bytes.inputStream())
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(pdf))
        add.publish()
        // The upload is asynchronous, so the published message is polled for.
        waitUntil("the upload") { add.shows("$title is published") }
    }

    private fun addAndRead(tile: Int, title: String) {
        val host = open(tile)
        add(host, title)
        // Tab 0 lists what was published for the class.
        val info = classOnTab(host, 0)
        tapRow({ recycler(info.window.decorView) }, title)
        val view = next(info)
        assertEquals(listOf(title, "BY- Asha Verma |"), listOf(view.text(R.id.noticeTitle), view.text(R.id.noticeUsername)))
        // The date is today's ISO date followed by a space, then the rest of the timestamp.
        assertTrue(view.text(R.id.noticeDate).startsWith(LocalDate.now().toString() + " "))
        view.findViewById<View>(R.id.fileLayout).performClick()
        val pdf = next(view) as PdfView
        // One child view per rendered page.
        waitUntil("the PDF's page") { pdf.findViewById<LinearLayout>(R.id.pdfPages).childCount == 1 }

        // Once the download finishes, the view button appears and exactly one notification has
        // been posted.
        view.findViewById<View>(R.id.downloadButton).performClick()
        waitUntil("the download") { view.findViewById<View>(R.id.viewFileButton).visibility == View.VISIBLE }
        val posted = shadowOf(view.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Download Completed", shadowOf(posted).contentTitle)
        // The device has a PDF viewer.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        // The intent filter makes this activity the match for ACTION_VIEW on a PDF.
        shadowOf(view.packageManager).addActivityIfNotPresent(viewer)
        shadowOf(view.packageManager).addIntentFilterForActivity(viewer,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        view.findViewById<View>(R.id.viewFileButton).performClick()
        val opened = shadowOf(view).nextStartedActivity
        // The file is handed over as a content URI with the PDF type.
        assertEquals("application/pdf" to "content", opened.type to opened.data?.scheme)
    }

    private fun editAndDelete(tile: Int, title: String) {
        val host = open(tile)
        add(host, title)
        // Tab 2 is Update.
        val update = classOnTab(host, 2)
        recycler(update.window.decorView)!!.row(title).findViewById<View>(R.id.iconEdit).performClick()
        // peek leaves the intent queued for next, while keeping the file URL to compare later.
        val file = shadowOf(update).peekNextStartedActivity().getStringExtra("FILE_URL")
        val edit = next(update)
        edit.findViewById<EditText>(R.id.editTextTitle).setText("$title v2")
        edit.publish()
        waitUntil("the update") { edit.shows("$title v2 is updated") }

        // A fresh Update tab, reached again through the host, lists the renamed item.
        val again = recycler(classOnTab(host, 2).window.decorView)!!
        val row = again.row("$title v2")
        row.findViewById<View>(R.id.iconEdit).performClick()
        // Editing after the rename still passes the same file URL: changing the title did not
        // replace the file.
        assertEquals(file, shadowOf(again.context as Activity).nextStartedActivity.getStringExtra("FILE_URL"))
        row.findViewById<View>(R.id.iconDelete).performClick()
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The toast confirms only the delete call itself; the store check below confirms the data.
        waitUntil("the deletion") { ShadowToast.getTextOfLatestToast() == "Deleted" }
        // The Update tab fetches on create and on resume, so its list may be refilled by the earlier
        // answer: the deletion is read where it is kept.
        assertTrue(stored { filePosts.none { it.title == "$title v2" } })
    }
}
