/*
 * Walks the quiz section end to end under Robolectric. Each test starts at the main screen, taps
 * the competition tile and then the quiz tile, selects a tab, and goes down its lists by tapping
 * rows. Every next activity is built from the intent that the previous one started. Checks then
 * read texts, background colours, the latest dialog and started intents. Timed behaviour is tested
 * by moving the main looper's clock forward, not by waiting in real time.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalvanex.dalvanex.current.CurrentPagerAdapter
import com.dalvanex.dalvanex.quiz.*
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizJobsTest {
    /**
     * Reading TestBackend.backend before each test is the whole step; the value itself is never
     * used.
     */
    @Before
    fun backend() {
        TestBackend.backend
    }

    /** Home tile competition, then its quiz tile; the quiz screen on tab [tab]. */
    private fun tab(tab: Int): Activity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.competition).performClick()
        // Runs the work the competition click posted, so the quiz tile can be found and clicked.
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.quiz).performClick()
        // nextStartedActivity removes the intent from the queue, so each started screen can be
        // built only once from it.
        val quiz = main.next(quiz::class.java)
        quiz.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Lets the pager attach the selected tab's fragment; open later calls requireView on it,
        // which throws if that fragment has no view yet.
        shadowOf(Looper.getMainLooper()).idle()
        return quiz
    }

    /**
     * Asserts that the last started intent targets [screen], then takes that screen through setup
     * (create, start, resume) with the same intent.
     */
    private fun <T : Activity> Activity.next(screen: Class<T>): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Taps row [pos] of list [list] (on the quiz screen: of the selected tab) and opens [screen]. */
    private fun <T : Activity> Activity.open(list: Int, pos: Int, screen: Class<T>): T {
        val pager = findViewById<ViewPager?>(R.id.viewPager)
        // On the quiz screen the list sits inside the pager's current fragment. Other screens have
        // no viewPager, so findViewById gives null and the whole window is searched instead.
        val root = pager?.let { (it.adapter as CurrentPagerAdapter).getItem(it.currentItem).requireView() }
            ?: window.decorView
        val rows = root.findViewById<RecyclerView>(list)
        // Rows are laid out only after the list's data arrives, so the wait checks for the view
        // holder itself, not just the adapter.
        waitUntil("row $pos") { rows.findViewHolderForAdapterPosition(pos) != null }
        rows.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        return next(screen)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Gives null when the background is not a ColorDrawable, so a colour assertion fails instead
     * of throwing.
     */
    private fun Activity.color(id: Int) = (findViewById<View>(id).background as? ColorDrawable)?.color
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.waitFor(id: Int, text: String) = waitUntil(text) { text(id) == text }
    private fun dialogText(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id).text.toString()

    @Test
    fun dailyQuizMarksAnswersAndScoresThem() {
        // Tab 0, first date, first daily test, which has two questions.
        val test = tab(0).open(R.id.rec_view_all, 0, QuizDailyDate::class.java)
            .open(R.id.rec_view_all, 0, QuizDailyTest::class.java)
        test.waitFor(R.id.questionTextView, "Which city is the capital of Chhattisgarh?")
        assertEquals("Question 1/2", test.text(R.id.question_indicator_textview))
        // A correct pick turns green as soon as it is tapped, before submit.
        test.click(R.id.option1TextView)
        assertEquals(Color.GREEN, test.color(R.id.option1TextView))
        // Tapping the same option a second time does not change the outcome: the final score below
        // still counts this question once as correct.
        test.click(R.id.option1TextView)
        test.click(R.id.submitButton)
        assertEquals("Question 2/2", test.text(R.id.question_indicator_textview))
        // A wrong pick turns red, and the right option is shown in green next to it.
        test.click(R.id.option1TextView)
        assertEquals(Color.RED, test.color(R.id.option1TextView))
        assertEquals(Color.GREEN, test.color(R.id.option2TextView))
        test.click(R.id.submitButton)
        // One of two correct gives 1/2 = 50%, which the screen treats as a fail.
        assertEquals("1 out of 2 questions are correct", dialogText(R.id.score_subtitle))
        assertEquals("50%", dialogText(R.id.score_progress_text))
        assertEquals(test.getString(R.string.failed_message), dialogText(R.id.score_title))
        val score = ShadowDialog.getLatestDialog()
        // Five more minutes of clock must not open a second score dialog once the test has been
        // submitted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertSame(score, ShadowDialog.getLatestDialog())
        score.findViewById<View>(R.id.finish_btn).performClick()
        assertTrue(test.isFinishing)
    }

    @Test
    fun dailyFactShowsPictureTextDateAndShares() {
        // Tab 0, the second row of the date list, leads through a list of facts to the first fact.
        val fact = tab(0).open(R.id.rec_view_all, 1, QuizDailyDate::class.java)
            .open(R.id.rec_view_all, 0, QuizDailyList::class.java)
            .open(R.id.rec_view_all, 0, QuizDailyFact::class.java)
        assertEquals("Chitrakote Falls", fact.text(R.id.current_title))
        assertEquals("Date: 2025-05-02", fact.text(R.id.current_desc_date))
        assertEquals("Chitrakote on the Indravati is the widest fall in India.", fact.text(R.id.current_desc))
        // The picture loads asynchronously, so the check waits for a drawable instead of asserting
        // at once.
        waitUntil("the picture") { fact.findViewById<ImageView>(R.id.current_img).drawable != null }
        fact.click(R.id.alert_share)
        // Sharing starts a chooser, and Intent.createChooser keeps the real share intent in
        // EXTRA_INTENT.
        val share = shadowOf(fact).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://quiz.example/facts/1"))
    }

    @Test
    fun topicTestsEachShowTheirOwnQuestionsOrTheTimedPaper() {
        // Tab 1 goes subject, then title, then the list of that topic's tests.
        val tests = tab(1).open(R.id.rec_view_top, 0, QuizTopicSub::class.java)
            .open(R.id.rec_view_top, 0, QuizTopicTitle::class.java)
            .open(R.id.rec_view_top, 0, QuizTopicTestItem::class.java)
        // Rows 0 and 1 both open QuizTest but must show different first questions, so each row
        // passes its own test.
        tests.open(R.id.rec_view_top, 0, QuizTest::class.java)
            .waitFor(R.id.questionTextView, "Where was the Great Bath found?")
        tests.open(R.id.rec_view_top, 1, QuizTest::class.java)
            .waitFor(R.id.questionTextView, "On which river does Harappa stand?")
        // Row 2 of the same list opens the timed written paper instead.
        val paper = tests.open(R.id.rec_view_top, 2, QuizTopMainTest::class.java)
        paper.waitFor(R.id.option2TextView, "Describe the town planning of Mohenjo-daro.")
        assertEquals("Part B (5 marks)", paper.text(R.id.part2_section))
        // Either 30:00 or any 29:ss is accepted, so the check passes whether or not a tick has run
        // before it is read.
        waitUntil("the timer") { paper.text(R.id.timer_indicator_textview).matches(Regex("30:00|29:\\d\\d")) }
    }

    @Test
    fun subjectTestsOpenQuestionsOrThePaper() {
        // Tab 2 goes from the subject list to that subject's tests.
        val tests = tab(2).open(R.id.rec_view_sub, 0, QuizSubList::class.java)
            .open(R.id.rec_view_top, 0, QuizSubTestItem::class.java)
        // Row 1 opens a question test and row 2 opens the paper; each must show its own first
        // item.
        tests.open(R.id.rec_view_top, 1, QuizSubTest::class.java)
            .waitFor(R.id.questionTextView, "Which river flows past Raipur?")
        tests.open(R.id.rec_view_top, 2, QuizSubMainTest::class.java)
            .waitFor(R.id.option1TextView, "Name two tributaries of the Mahanadi.")
    }

    @Test
    fun fullTestsOpenQuestionsOrAPaperOfTheMainTest() {
        // Tab 3 lists the full tests.
        val tests = tab(3).open(R.id.rec_view_all, 0, QuizAllTestItem::class.java)
        tests.open(R.id.rec_view_top, 0, QuizAllTest::class.java)
            .waitFor(R.id.questionTextView, "Who was the first President of India?")
        // Row 2 leads to the list of papers, and row 1 there must be titled Paper 2 in the action
        // bar.
        val paper = tests.open(R.id.rec_view_top, 2, QuizAllMainPap::class.java)
            .open(R.id.rec_view_top, 1, QuizAllMainTest::class.java)
        paper.waitFor(R.id.option1TextView, "Define GST.")
        assertEquals("Paper 2", paper.supportActionBar?.title.toString())
    }

    @Test
    fun scoreDialogAppearsWhenTheTimeRunsOut() {
        // Row 1 of the date list is a different daily test.
        val test = tab(0).open(R.id.rec_view_all, 0, QuizDailyDate::class.java)
            .open(R.id.rec_view_all, 1, QuizDailyTest::class.java)
        test.waitFor(R.id.questionTextView, "In which year was Chhattisgarh formed?")
        // Only one option is picked and nothing is submitted. Advancing five minutes must still
        // end the test and score it: one of two counted as correct.
        test.click(R.id.option3TextView)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
        assertEquals("1 out of 2 questions are correct", dialogText(R.id.score_subtitle))
    }
}
