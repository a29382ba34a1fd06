/*
 * Robolectric tests of school notices and time tables. Staff publish one with a PDF or an image,
 * the Info tab lists it, and its view opens the PDF and downloads it, which posts a notification.
 * The Update tab's edit screen then renames it, and the stored file must stay the same. page,
 * attach, row and tapRowOpens move the paused main looper forward explicitly, because tab
 * switches, list fills and snackbars run on delayed posts. File roots are reset before and after
 * each test, and snackbars are run out after each.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.ui.school.PdfView
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotification
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationAdd
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationInfo
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationUpdate
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationUpdateView
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationView
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTable
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTableAdd
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTableInfo
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTableUpdate
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTableUpdateView
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeView
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.time.Duration
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SchoolNoticeTest {
    private val context get() = SchoolSupport.context

    @Before @After
    fun fileRoots() = forgetFileRoots()

    /** Lets this test's snackbars time out, so that none is left waiting for the next test. */
    @After
    fun snackbarsGone() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

    /** Picks tab [i] of the screen and answers the view of its page [F]. */
    private inline fun <reified F : Fragment> AppCompatActivity.page(i: Int): View {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
        // One second of looper time lets the tab switch's delayed work run before settle and the
        // fragment lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        settle()
        // single() fails if the pager holds no fragment of type [F] or more than one.
        return supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps publish on [page] and waits for the form to clear, as it does once the backend took it. */
    private fun publish(page: View) {
        page.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        // The same helper works on an edit screen's decor view, because that screen uses the same
        // title field id.
        waitUntil("the form cleared") { page.findViewById<EditText>(R.id.editTextTitle).text.isEmpty() }
    }

    /** The file the backend keeps for the notice or time table [title]. */
    private fun storedFile(title: String) = stored { notices.first { it.title == title }.file }

    /** Taps [id] on [page] and waits for [text] (a snackbar) on [screen]. */
    private fun tapShows(screen: Activity, page: View, id: Int, text: String) {
        // Old snackbars are cleared so that only the one raised by this tap can match [text].
        forgetSnackbars()
        page.findViewById<View>(id).performClick()
        // Each poll first moves the looper 500 ms ahead, so the snackbar posted after the click is
        // shown before the search.
        waitUntil(text) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); find(screen.window.decorView, text) != null }
    }

    /** Attach file -> option [which] (0 image, 1 PDF) -> the picker answers a new file [name]. */
    private fun attach(screen: Activity, page: View, which: Int, name: String) {
        val file = File(context.cacheDir, name)
        // which == 1 writes a one-page PDF with PDFBox; any other value writes a 40x40 PNG. Either
        // way the picker receives a real file of that type.
        if (which == 1) PDDocument().use { it.addPage(PDPage()); it.save(file) }
        else file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        page.findViewById<View>(R.id.buttonAttachFile).performClick()
        (latestDialog() as android.app.AlertDialog).listView.performItemClick(null, which, 0)
        idle()
        // The picker result carries only the file's Uri.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Waits for the row showing [title] in [page]'s list. */
    private fun row(page: View, title: String): View {
        // The list is found again on every poll because the page may replace its RecyclerView's
        // contents between polls.
        val list = { page.findViewById<RecyclerView>(R.id.noticeRecyclerView) }
        // Each poll advances 100 ms of looper time so that the list can fill.
        waitUntil(title) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); rowWith(list(), title) != null }
        return rowWith(list(), title)!!
    }

    /** Taps the row [title] of [page] (or its view [id]) and opens the screen it starts. */
    private fun <T : Activity> tapRowOpens(screen: Activity, page: View, title: String, screenClass: Class<T>, id: Int? = null): T {
        // With no [id], the whole row is tapped; otherwise only its child view, such as the edit
        // icon.
        row(page, title).let { if (id == null) it else it.findViewById(id) }.performClick()
        val intent = shadowOf(screen).nextStartedActivity
        // Checks that the tap started [screenClass] before that screen is built and set up from
        // the intent.
        assertEquals(screenClass.name, intent.component?.className)
        return Robolectric.buildActivity(screenClass, intent).setup().get()
    }

    /** Opens the PDF of a notice or time table view, downloads it; the notification opens the copy through the file provider. */
    private fun openAndDownload(view: Activity) {
        // Tapping fileLayout opens PdfView, which must render the generated PDF's single page.
        val pdf = open(view, R.id.fileLayout, PdfView::class.java)
        waitUntil("the PDF's page") { pdf.findViewById<LinearLayout>(R.id.pdfPages).childCount == 1 }
        view.findViewById<View>(R.id.downloadButton).performClick()
        // The view-file button becoming visible marks the end of the download.
        waitUntil("the download") { view.findViewById<View>(R.id.viewFileButton).visibility == View.VISIBLE }
        // single() requires exactly one posted notification, the one for this download.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val opens = shadowOf(posted.contentIntent).savedIntent
        // The notification's intent must open the copy through a content Uri with the PDF MIME
        // type; scheme and type are compared together as a pair.
        assertEquals("content" to "application/pdf", opens.data?.scheme to opens.type)
    }

    @Test
    fun staffPostANoticeWithAFileThatInfoListsAndItsViewOpensAndDownloads() {
        val main = openSchoolHome("asha@example.com", "asha123", "Saraswati Vidyalaya", "Staff", "Asha Verma")
        val board = open(main, R.id.school_notices, SchoolNotification::class.java)
        val add = board.page<SchoolNotificationAdd>(1)
        // Validation comes first: an empty title, then a title without a file. Each case must
        // raise its own snackbar.
        tapShows(board, add, R.id.buttonProceedToPublish, "Title is required")
        add.type(R.id.editTextTitle, "Exam dates out")
        add.type(R.id.editTextDescription, "Exams begin on 1 March.")
        tapShows(board, add, R.id.buttonProceedToPublish, "No file selected")
        attach(board, add, 1, "exams.pdf")
        publish(add)

        val info = board.page<SchoolNotificationInfo>(0)
        val view = tapRowOpens(board, info, "Exam dates out", SchoolNotificationView::class.java)
        // The Info list stays visible after the row was tapped.
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.noticeRecyclerView).visibility)
        assertEquals("Exams begin on 1 March.", view.findViewById<android.widget.TextView>(R.id.noticeDescription).text.toString())
        openAndDownload(view)
    }

    @Test
    fun staffEditTheirNoticeTextWithoutANewFileAndDeleteIt() {
        // This test uses the other school and attaches an image instead of a PDF.
        val main = openSchoolHome("asha@example.com", "asha123", "Govt. High School Patan", "Staff", "Asha Verma")
        val board = open(main, R.id.school_notices, SchoolNotification::class.java)
        val add = board.page<SchoolNotificationAdd>(1)
        add.type(R.id.editTextTitle, "Sports day")
        attach(board, add, 0, "ground.png")
        publish(add)
        // Opens the Update tab and taps the row's edit icon; the edit screen is built from the
        // intent that tap started.
        val edit = tapRowOpens(board, board.page<SchoolNotificationUpdate>(2), "Sports day", SchoolNotificationUpdateView::class.java, R.id.iconEdit)
        // The stored file is read before the rename. No new file is attached, so the same file
        // must be stored under the new title.
        val file = storedFile("Sports day")
        edit.window.decorView.type(R.id.editTextTitle, "Sports day moved to Friday")
        publish(edit.window.decorView)
        assertEquals(file, storedFile("Sports day moved to Friday"))

        // A fresh notice screen is opened from the home, so its Update tab starts with a new
        // fetch.
        val again = open(main, R.id.school_notices, SchoolNotification::class.java)
        val mine = again.page<SchoolNotificationUpdate>(2)
        // The delete icon opens an AppCompat confirmation dialog, which is accepted with the
        // positive button.
        row(mine, "Sports day moved to Friday").findViewById<View>(R.id.iconDelete).performClick()
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the deletion") { ShadowToast.getTextOfLatestToast() == "Deleted" }
        // The Update tab fetches twice when it opens, so its own list may be refilled by the earlier
        // answer; opened again, it has no notice left.
        val after = open(main, R.id.school_notices, SchoolNotification::class.java).page<SchoolNotificationUpdate>(2)
        // The "not found" text being shown on the reopened Update tab proves that the stored
        // notice is gone.
        waitUntil("no notice left") { after.findViewById<View>(R.id.noticeNotFoundTextView).isShown }
    }

    @Test
    fun staffAddATimeTableThatInfoListsOpensAndDownloadsThenUpdateEditsAndDeletesIt() {
        val main = openSchoolHome("asha@example.com", "asha123", "Saraswati Vidyalaya", "Staff", "Asha Verma")
        val table = open(main, R.id.school_time_table, SchoolTimeTable::class.java)
        val add = table.page<SchoolTimeTableAdd>(1)
        add.type(R.id.editTextTitle, "Class 10 time table")
        attach(table, add, 1, "class10.pdf")
        publish(add)
        // The time table's view uses the same file layout and download button as the notice view,
        // so openAndDownload serves both.
        openAndDownload(tapRowOpens(table, table.page<SchoolTimeTableInfo>(0), "Class 10 time table", SchoolTimeView::class.java))

        val mine = table.page<SchoolTimeTableUpdate>(2)
        val edit = tapRowOpens(table, mine, "Class 10 time table", SchoolTimeTableUpdateView::class.java, R.id.iconEdit)
        // As with notices, the file is read before a title-only edit and must be unchanged after
        // it.
        val file = storedFile("Class 10 time table")
        edit.window.decorView.type(R.id.editTextTitle, "Class 10 time table (new)")
        publish(edit.window.decorView)
        assertEquals(file, storedFile("Class 10 time table (new)"))
        // Waits until the Info tab lists the renamed time table.
        row(table.page<SchoolTimeTableInfo>(0), "Class 10 time table (new)")
        // This delete is not followed by a confirmation tap; the test waits only for the
        // time-table-specific toast.
        row(table.page<SchoolTimeTableUpdate>(2), "Class 10 time table (new)").findViewById<View>(R.id.iconDelete).performClick()
        waitUntil("the deletion") { ShadowToast.getTextOfLatestToast() == "Time table deleted" }
    }
}
