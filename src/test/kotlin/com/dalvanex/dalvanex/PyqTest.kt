/*
 * Follows the previous-year question screens from Home through Competition into the CGPSC prelims,
 * CSAT and mains lists, the Vyapam lists and university papers, under Robolectric against the test
 * backend. Each click's started intent is built into the next screen by next. next can point the
 * "dalvanex.backend" system property at a path that fails while that one screen is set up. Rows
 * are taken once their holder exists, and counts are taken once the adapter is non-empty. The
 * error test checks that a failing answer hides the shimmer placeholder and leaves the list with
 * no adapter.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class PyqTest {
    @Before
    fun backend() {
        TestBackend.backend
    }

    /** From the app's start: Home -> Competition -> [tile]; the screen the tile opens. */
    private fun competition(tile: Int, serverFails: Boolean = false): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.competition).performClick()
        // Lets navigation to the competition screen finish, so the tile exists before it is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        main.findViewById<View>(tile).performClick()
        return main.next(serverFails)
    }

    /** The screen this one started; with [serverFails], its calls reach a path where the backend answers 404. */
    private fun Activity.next(serverFails: Boolean = false): Activity {
        val intent = shadowOf(this).nextStartedActivity
        // The screen's class is loaded from the intent's component name, so any screen can be
        // built without naming it here.
        val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val root = TestBackend.backend.root
        // The backend's root with "/gone" added is set only while this screen is set up.
        if (serverFails) System.setProperty("dalvanex.backend", "$root/gone")
        try {
            return Robolectric.buildActivity(screen, intent).setup().get()
        } finally {
            // Restored in finally, even if setup throws, so later screens use the real root again.
            System.setProperty("dalvanex.backend", root)
        }
    }

    /** Row [i] of the list [id] once the backend's answer is shown. */
    private fun Activity.row(id: Int, i: Int): View {
        val list = findViewById<RecyclerView>(id)
        // A holder exists only for a row that has been laid out, so this waits for the rows to
        // appear as well as for the data.
        waitUntil("row $i") { list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Clicks row i of list id and builds the screen that click starts, using the real backend.
     */
    private fun Activity.tap(id: Int, i: Int): Activity = row(id, i).performClick().let { next() }
    private fun Activity.count(id: Int): Int {
        val list = findViewById<RecyclerView>(id)
        waitUntil("the list") { (list.adapter?.itemCount ?: 0) > 0 }
        return list.adapter!!.itemCount
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Selects tab i and returns the same activity, so calls can be chained.
     */
    private fun Activity.tab(i: Int) = apply { findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select() }

    @Test
    fun prelimsYearShowsItsQuestionsWithTheAnswerInGreen() {
        val years = competition(R.id.cgpsc_question).tap(R.id.rec_view_pre, 0)
        val questions = years.tap(R.id.rec_view_pre, 0)
        val first = questions.row(R.id.rec_view_pre, 0)
        assertEquals(2, years.count(R.id.rec_view_pre))
        assertEquals(2, questions.count(R.id.rec_view_pre))
        assertEquals("Who presides over the Rajya Sabha?", first.text(R.id.chapter_title))
        // The correct answer, option 2 here, is marked with a plain green background.
        assertEquals(Color.GREEN, (first.findViewById<View>(R.id.option2TextView).background as ColorDrawable).color)
        assertEquals("The Vice-President is its chairman.", first.text(R.id.explanation))
    }

    @Test
    fun csatYearShowsOnlyCsatQuestions() {
        // Tab 1 is CSAT, and its question screen still uses the rec_view_pre list.
        val questions = competition(R.id.cgpsc_question).tab(1).tap(R.id.rec_view_csat, 0).tap(R.id.rec_view_csat, 0)
        assertEquals("Next in 2, 4, 8, 16", questions.row(R.id.rec_view_pre, 0).text(R.id.chapter_title))
        assertEquals(2, questions.count(R.id.rec_view_pre))
    }

    @Test
    fun listsHideTheirPlaceholderAndStayEmptyWhenTheServerAnswersAnError() {
        // Fails while setting up the exam screen itself.
        val exams = competition(R.id.cgvyapam_question, serverFails = true)
        val years = competition(R.id.cgvyapam_question).tap(R.id.rec_view_cgvyapam, 0)
        // A normal path reaches the years list, and only the subject screen opened from its first
        // row fails.
        val subjects = years.row(R.id.rec_view_cgvyapam, 0).performClick().let { years.next(serverFails = true) }
        val papers = competition(R.id.cgpsc_question).tab(1)
        val csatYears = papers.row(R.id.rec_view_csat, 0).performClick().let { papers.next(serverFails = true) }
        for ((screen, list) in listOf(exams to R.id.rec_view_cgvyapam, subjects to R.id.rec_view_cgvyapam, csatYears to R.id.rec_view_csat)) {
            waitUntil("the placeholder hidden") { screen.findViewById<View>(R.id.shimmer_view_container).visibility == View.GONE }
            // A failed answer leaves the list without any adapter.
            assertNull(screen.findViewById<RecyclerView>(list).adapter)
        }
    }

    @Test
    fun mainsTopicShowsTheQuestion() {
        // Tab 2 is mains. Row 1 of the topic list opens the question checked below.
        val topics = competition(R.id.cgpsc_question).tab(2).tap(R.id.rec_view_mains, 0).tap(R.id.rec_view_main, 0)
        val question = topics.tap(R.id.rec_view_main, 1).findViewById<TextView>(R.id.main_ques_det)
        // The question text is filled in after the backend answers, so the test waits for it.
        waitUntil("the question") { question.text.isNotEmpty() }
        assertEquals("Describe the money bill procedure.", question.text.toString())
    }

    @Test
    fun vyapamSubjectAndYearListItsQuestions() {
        val years = competition(R.id.cgvyapam_question).tap(R.id.rec_view_cgvyapam, 0)
        val questions = years.tap(R.id.rec_view_cgvyapam, 0).tap(R.id.rec_view_cgvyapam, 0)
        assertEquals("25% of 80 is", questions.row(R.id.rec_view_pre, 0).text(R.id.chapter_title))
        assertEquals(2, questions.count(R.id.rec_view_pre))
        assertEquals(2, years.count(R.id.rec_view_cgvyapam))
    }

    @Test
    fun universityPaperDownloadOpensThePdf() {
        val courses = competition(R.id.university_question).tap(R.id.rec_view, 0)
        val papers = courses.tap(R.id.rec_view_course, 0).tap(R.id.recyclerView, 0)
        assertEquals(2, papers.count(R.id.recyclerView))
        val paper = papers.tap(R.id.recyclerView, 0)
        assertEquals("Subject: Physics I", paper.findViewById<TextView>(R.id.sub_name).text.toString())
        paper.findViewById<View>(R.id.download_paper_btn).performClick()
        val view = shadowOf(paper).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The download opens a view intent whose URL must serve a file starting with the PDF
        // signature "%PDF".
        assertTrue(String(URL(view.dataString).readBytes()).startsWith("%PDF"))
    }
}
