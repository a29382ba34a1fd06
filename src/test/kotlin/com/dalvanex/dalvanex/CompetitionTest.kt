/*
 * Covers the competition sections (current affairs, job alerts, syllabus) and the notifications
 * posted by MyFirebaseMessagingService, under Robolectric against the test backend. Screens are
 * reached by clicking from a newly built MainActivity, and each started intent is built into the
 * next activity. A tab's list is found through its fragment and is read only once its adapter has
 * rows. titles binds each position to a new holder. tap lays the list out at a fixed size so a
 * real row exists to click. Notifications are found by title in the shadow NotificationManager,
 * and their tap intent is read from the PendingIntent.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.app.Notification
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalvanex.dalvanex.current.CurrentCg
import com.dalvanex.dalvanex.current.CurrentIndia
import com.dalvanex.dalvanex.current.current
import com.dalvanex.dalvanex.current.currentView
import com.dalvanex.dalvanex.jobAlert.JobAlert
import com.dalvanex.dalvanex.jobAlert.JobAlertCg
import com.dalvanex.dalvanex.jobAlert.JobAlertIndia
import com.dalvanex.dalvanex.jobAlert.JobAlertNews
import com.dalvanex.dalvanex.jobAlert.JobAlertNewsView
import com.dalvanex.dalvanex.jobAlert.JobAlertView
import com.dalvanex.dalvanex.syllabus.SyllabusCg
import com.dalvanex.dalvanex.syllabus.SyllabusIndia
import com.dalvanex.dalvanex.syllabus.SyllabusMain
import com.dalvanex.dalvanex.syllabus.SyllabusView
import com.dalvanex.dalvanex.ui.school.PdfView
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationImageView
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompetitionTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // Runs before each test and before the backend is read.
        forgetFileRoots()
        TestBackend.backend
    }

    /** Clicks [ids] in turn on [from] and opens the screen the last click starts. */
    private fun <T : Activity> open(from: Activity, screen: Class<T>, vararg ids: Int): T {
        for (id in ids) {
            from.findViewById<View>(id).performClick()
            // Idles after each click so that navigation started by one id has finished before the
            // next id is looked up. In the current-affairs test, current_affairs only exists after
            // the competition click has navigated.
            shadowOf(Looper.getMainLooper()).idle()
        }
        val intent = shadowOf(from).nextStartedActivity
        // The last click must have started exactly the expected screen.
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private inline fun <reified F> AppCompatActivity.list(rv: (F) -> RecyclerView): RecyclerView {
        // single() throws unless exactly one fragment of type F is attached, so every tab read
        // here must already be attached without being selected.
        val view = rv(supportFragmentManager.fragments.filterIsInstance<F>().single())
        waitUntil("${F::class.simpleName}'s list") { (view.adapter?.itemCount ?: 0) > 0 }
        return view
    }

    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { i ->
        val holder = adapter!!.createViewHolder(this, 0).also { adapter!!.bindViewHolder(it, i) }
        // Every list read here must show its title in chapter_title.
        holder.itemView.findViewById<TextView>(R.id.chapter_title).text.toString()
    }

    /** Taps row [i] of the list and opens the screen it starts. */
    private fun <T : Activity> RecyclerView.tap(i: Int, screen: Class<T>): T {
        // Forces a 1080 by 1920 layout so RecyclerView creates holders for visible rows. Row i
        // must fit in that height, or findViewHolderForAdapterPosition returns null and !! throws.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // The list's context is the activity hosting it, so the started intent is recorded on that
        // activity.
        val intent = shadowOf(this.context as Activity).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun currentAffairsTabsListTheirItemsAndOpenOne() {
        val screen = open(main(), current::class.java, R.id.competition, R.id.current_affairs)
        val india = screen.list<CurrentIndia> { it.rvMainInd }
        assertEquals(listOf("Monsoon reaches Kerala early", "New Parliament session begins"), india.titles())
        val cg = screen.list<CurrentCg> { it.rvMainCg }
        assertEquals(listOf("Raipur hosts state science fair", "New dam approved on Mahanadi"), cg.titles())
        // Row 1 is the second Chhattisgarh item, which matches the title checked below.
        val view = cg.tap(1, currentView::class.java)
        assertEquals("New dam approved on Mahanadi", view.text(R.id.current_title))
        assertEquals("The project will irrigate 40,000 hectares.", view.text(R.id.current_desc))
        waitUntil("the picture") { view.findViewById<ImageView>(R.id.current_img).drawable != null }
    }

    @Test
    fun jobAlertTabsListTheirItemsAndOpenThem() {
        val screen = open(main(), JobAlert::class.java, R.id.job_alert)
        val cg = screen.list<JobAlertCg> { it.rvMainAll }
        assertEquals(listOf("CG Vyapam Patwari 2024", "CGPSC State Service 2024"), cg.titles())
        val india = screen.list<JobAlertIndia> { it.rvMainAll }
        assertEquals(listOf("SSC CGL 2024", "RRB NTPC 2024"), india.titles())
        val alert = cg.tap(0, JobAlertView::class.java)
        assertEquals(listOf("CG Vyapam Patwari 2024", "Admin", "2024-05-03", "301 posts. Apply by 30 June."),
            listOf(R.id.current_title, R.id.noticeUsername, R.id.noticeDate, R.id.current_desc).map { alert.text(it) })
        assertEquals(View.VISIBLE, alert.findViewById<View>(R.id.view_youtube).visibility)
        alert.findViewById<View>(R.id.alert_share).performClick()
        // Share starts a chooser, and the actual send intent is wrapped under EXTRA_INTENT.
        val share = shadowOf(alert).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Check out this notification:\nhttps://vyapam.example/patwari", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(View.GONE, india.tap(0, JobAlertView::class.java).findViewById<View>(R.id.view_youtube).visibility)

        // Switches to page 2 without animation, then idles so the news fragment is attached before
        // list looks for it.
        screen.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        val news = screen.list<JobAlertNews> { it.rvMainAll }
        assertEquals(listOf("Patwari exam date out", "CGPSC prelims result"), news.titles())
        val newsView = news.tap(0, JobAlertNewsView::class.java)
        assertEquals("Patwari exam date out", newsView.text(R.id.current_title))
        // Clicking the news picture opens it in the notification image viewer.
        val image = open(newsView, SchoolNotificationImageView::class.java, R.id.current_img)
        waitUntil("the picture") { image.findViewById<ImageView>(R.id.notificationPhotoView).drawable != null }
    }

    @Test
    fun syllabusFileIsViewedDownloadedAndOpenedFromDownloads() {
        val screen = open(main(), SyllabusMain::class.java, R.id.competition, R.id.syllabus)
        assertEquals(listOf("SSC CGL Syllabus", "UPSC Prelims Syllabus"), screen.list<SyllabusIndia> { it.rvMainAll }.titles())
        val cg = screen.list<SyllabusCg> { it.rvMainAll }
        assertEquals(listOf("CGPSC Prelims Syllabus", "Vyapam Patwari Syllabus"), cg.titles())
        // Syllabus item 1 is a picture, so its file opens the image viewer. Item 0 is a PDF and
        // opens PdfView below.
        open(cg.tap(1, SyllabusView::class.java), SchoolNotificationImageView::class.java, R.id.fileLayout)
        val view = cg.tap(0, SyllabusView::class.java)
        assertEquals("CGPSC Prelims Syllabus", view.text(R.id.noticeTitle))
        val pdf = open(view, PdfView::class.java, R.id.fileLayout)
        // The PDF shown has a single page.
        waitUntil("the PDF's page") { pdf.findViewById<LinearLayout>(R.id.pdfPages).childCount == 1 }

        view.findViewById<View>(R.id.downloadButton).performClick()
        waitUntil("the download") { view.findViewById<View>(R.id.viewFileButton).visibility == View.VISIBLE }
        // The file is saved in the app's own external Downloads folder.
        assertTrue(File(view.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "cgpsc-prelims.pdf").isFile)
        // single() requires exactly one posted notification, the download's.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Download Completed", shadowOf(posted).contentTitle)
        // The device has a PDF viewer.
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.Viewer")
        shadowOf(context.packageManager).addActivityIfNotPresent(viewer)
        // Registers a viewer for application/pdf so the view intent resolves. Without it, the app
        // would have nothing to start.
        shadowOf(context.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("application/pdf") })
        view.findViewById<View>(R.id.viewFileButton).performClick()
        val opened = shadowOf(view).nextStartedActivity
        // The started intent must carry the PDF type and point at the downloaded file.
        assertEquals("application/pdf" to "cgpsc-prelims.pdf", opened.type to opened.data?.lastPathSegment)
    }

    /** The tap intent, as it stands now, of the posted notification titled [title]. */
    private fun tapIntent(title: String?): Intent {
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        var posted: Notification? = null
        waitUntil("the notification $title") {
            // Polls again on each check, since the notification may be posted after this call
            // starts.
            posted = manager.allNotifications.firstOrNull { shadowOf(it).contentTitle.toString() == title }
            posted != null
        }
        // savedIntent is what the PendingIntent would launch as it stands now, so a later
        // notification that updates it changes what this returns.
        return shadowOf(posted!!.contentIntent).savedIntent
    }

    /** Hands Firebase's message to the app's service; the tap intent of the notification it posts. */
    private fun push(vararg data: Pair<String, String>): Intent {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        return tapIntent(data.toMap()["title"])
    }

    @Test
    fun jobAlertPushOpensJobAlertOnItsTab() {
        push("key1" to "JobAlert", "title" to "CG Vyapam Patwari 2024", "description" to "Apply now", "jobType" to "Cg")
        // The next alert comes a moment later (a notification's id is taken from the clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        // jobType "India" in this alert decides which tab JobAlert opens.
        val intent = push("key1" to "JobAlert", "title" to "SSC CGL 2024", "description" to "Apply online", "jobType" to "India")
        val screen = Robolectric.buildActivity(JobAlert::class.java, intent).setup().get()
        // The pager holds a single page, the India tab.
        assertEquals(1, screen.findViewById<ViewPager>(R.id.viewPager).adapter!!.count)
        assertEquals(listOf("SSC CGL 2024", "RRB NTPC 2024"), screen.list<JobAlertIndia> { it.rvMainAll }.titles())
        // The earlier alert, still on screen, opens its own tab.
        val first = Robolectric.buildActivity(JobAlert::class.java, tapIntent("CG Vyapam Patwari 2024")).setup().get()
        assertEquals(listOf("CG Vyapam Patwari 2024", "CGPSC State Service 2024"), first.list<JobAlertCg> { it.rvMainAll }.titles())
    }

    @Test
    fun generalPushOpensNotificationViewWhoseBackReturnsToMain() {
        // Without "key1", the notification opens NotificationView.
        val intent = push("title" to "Welcome", "body" to "New quizzes every day")
        assertEquals(NotificationView::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(NotificationView::class.java, intent).setup().get()
        // Back from a NotificationView opened by a notification starts MainActivity.
        screen.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
