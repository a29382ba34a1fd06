/*
 * Tests the school attendance screens. Each test signs in through SchoolSupport with a user,
 * school, role and record, then opens the attendance tile. The main screen's tabs hold fragments
 * tagged "f" followed by the tab index. openClass selects a tab, taps a class row by its text and
 * builds the screen that the tap started. Marks are made with the radio buttons in a student's row
 * and confirmed by text found anywhere in the window. Reopening a screen from the same intent
 * shows that a mark was stored and not just drawn.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.recycler
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.SchoolSupport.tapRow
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceEditStudent
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceMain
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendancePublicMonth
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendancePublicStudent
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceStudent
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceTrackMonth
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceTrackStudent
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchoolAttendanceTest {
    private fun attendance(email: String, password: String, school: String, role: String, record: String) =
        open(openSchoolHome(email, password, school, role, record), R.id.school_attendance, SchoolAttendanceMain::class.java)

    /** Picks the tab [tab], taps the class [className] in its list and opens the screen it starts. */
    private fun <T : Activity> openClass(screen: SchoolAttendanceMain, tab: Int, className: String, next: Class<T>): T {
        screen.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // The lambda is evaluated again on each try, because the tab's fragment or its view may
        // not exist yet right after selection.
        tapRow({ screen.supportFragmentManager.findFragmentByTag("f$tab")?.view?.let(::recycler) }, className)
        // Like a plain open, this takes the last started intent, checks its target class and runs
        // the screen through setup.
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(next.name, intent.component?.className)
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    private fun Activity.list() = findViewById<RecyclerView>(R.id.recyclerViewAttendance)

    /**
     * Waits until a row containing the student's name is bound, then clicks that row's radio
     * button.
     */
    private fun Activity.mark(student: String, radio: Int) {
        waitUntil(student) { rowWith(list(), student) != null }
        rowWith(list(), student)!!.findViewById<RadioButton>(radio).performClick()
    }

    /**
     * Searches the whole window's view tree, so the text may come from any view on screen.
     */
    private fun Activity.shows(text: String) = waitUntil(text) { find(window.decorView, text) != null }

    @Test
    fun aTeacherTakesTodaysAttendanceAndEachMarkIsSavedAtOnce() {
        val screen = attendance("asha@example.com", "asha123", "Saraswati Vidyalaya", "Staff", "Asha Verma")
        // Tab 0 takes the current day's attendance for class 10.
        val take = openClass(screen, 0, "10", SchoolAttendanceStudent::class.java)
        take.mark("Ravi Sahu", R.id.radioLeave)
        // The confirmation follows the tap alone; there is no separate save step.
        take.shows("Ravi Sahu marked Leave")

        // A new instance built from the same intent has to load the mark again, so a checked Leave
        // here means it was saved.
        val again = Robolectric.buildActivity(SchoolAttendanceStudent::class.java, take.intent).setup().get()
        waitUntil("the kept mark") { rowWith(again.list(), "Ravi Sahu")?.findViewById<RadioButton>(R.id.radioLeave)?.isChecked == true }
    }

    @Test
    fun aTeacherEditsAPastDayAfterConfirming() {
        val screen = attendance("asha@example.com", "asha123", "Saraswati Vidyalaya", "Staff", "Asha Verma")
        // Tab 2 edits earlier days for class 11.
        val edit = openClass(screen, 2, "11", SchoolAttendanceEditStudent::class.java)
        val date = edit.findViewById<Spinner>(R.id.spinner_date)
        // Second month and second date in the spinners; the wait's label names the day these stand
        // for. That day has no records, so the empty layout with its add button shows.
        edit.findViewById<Spinner>(R.id.spinner_month).setSelection(1)
        date.setSelection(1)
        waitUntil("no attendance on 1 January") { edit.findViewById<View>(R.id.layoutNoAttendance).visibility == View.VISIBLE }

        // Attendance added from the edit screen uses the same take-attendance screen.
        val add = open(edit, R.id.buttonAddAttendance, SchoolAttendanceStudent::class.java)
        add.mark("Meena Sahu", R.id.radioPresent)
        add.shows("Meena Sahu marked Present")

        // Spinner.setSelection with the position already selected fires no selection callback. So
        // the date is moved away and back, with the looper idled between, to make the edit screen
        // fetch the day again.
        date.setSelection(0); idle(); date.setSelection(1)
        waitUntil("the day's mark") { rowWith(edit.list(), "Meena Sahu")?.findViewById<RadioButton>(R.id.radioPresent)?.isChecked == true }
        // Changing an existing mark on a past day first asks for confirmation; the positive button
        // confirms it.
        edit.mark("Meena Sahu", R.id.radioAbsent)
        (latestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        edit.shows("Meena Sahu marked Absent")
    }

    @Test
    fun trackShowsTotalsPerStudentAndTheirMonthCalendars() {
        val screen = attendance("asha@example.com", "asha123", "Govt. High School Patan", "Staff", "Asha Verma")
        val track = openClass(screen, 1, "10", SchoolAttendanceTrackStudent::class.java)
        // Totals arrive asynchronously, so the test waits for the row before reading it.
        waitUntil("the totals") { rowWith(track.list(), "Kiran Patel") != null }
        val row = rowWith(track.list(), "Kiran Patel")!!
        // 2 present and 1 absent make 3 classes, and 2/3 is shown as 66.7% to one decimal place.
        for ((id, total) in listOf(R.id.textViewPresent to "2", R.id.textViewAbsent to "1", R.id.textViewTotalClass to "3", R.id.textViewPercentage to "66.7%")) {
            assertEquals(total, row.findViewById<android.widget.TextView>(id).text.toString())
        }

        row.performClick()
        // Tapping the student opens one row per month, each with a nested list of days.
        val months = Robolectric.buildActivity(SchoolAttendanceTrackMonth::class.java, shadowOf(track).nextStartedActivity).setup().get()
        waitUntil("July 2024") { rowWith(months.list(), "July 2024") != null }
        val days = rowWith(months.list(), "July 2024")!!.findViewById<RecyclerView>(R.id.recyclerViewDays)
        // Day 01 shows the present dot and day 02 the absent dot; day 03's present dot is gone.
        assertEquals(View.VISIBLE, rowWith(days, "01")!!.findViewById<View>(R.id.presentIndicator).visibility)
        assertEquals(View.VISIBLE, rowWith(days, "02")!!.findViewById<View>(R.id.absentIndicator).visibility)
        assertEquals(View.GONE, rowWith(days, "03")!!.findViewById<View>(R.id.presentIndicator).visibility)
    }

    @Test
    fun aStudentSeesThePublicTabAndItsTwoScreens() {
        val screen = attendance("ravi@example.com", "ravi123", "Saraswati Vidyalaya", "Student", "Ravi Sahu")
        // A student sees one tab only, and its two buttons each start their own screen.
        assertEquals(1, screen.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        open(screen, R.id.buttonAttendanceStudent, SchoolAttendancePublicStudent::class.java)
        open(screen, R.id.buttonAttendanceMonth, SchoolAttendancePublicMonth::class.java)
    }
}
