/*
 * Robolectric tests that sign in as a staff user or a guest, open a school's home and drive its
 * information screens and control panel. Each test goes through the SchoolSupport helpers. The
 * private helpers build on one another: home signs in, panel goes through the control panel to one
 * of its screens, pick answers an image picker with a generated PNG, and addEditDelete runs the
 * full add, check, edit and delete round trip on a tabbed control-panel screen. Results arrive
 * asynchronously, so each check polls with waitUntil instead of trusting a single idle.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.SchoolSupport.tab
import com.dalvanex.dalvanex.SchoolSupport.tapRow
import com.dalvanex.dalvanex.ui.school.about.SchoolAbout
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControl
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlContact
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlContactEnquiry
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlSlider
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlTabs
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolCourseAdd
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolFacilityMain
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolPermission
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolPrincipal
import com.dalvanex.dalvanex.ui.school.facility.SchoolFacility
import com.dalvanex.dalvanex.ui.school.faculty.SchoolFaculty
import com.google.android.material.tabs.TabLayout
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** School information and its control panel, as Asha (principal of school 2, user type 2) and a guest use them. */
@RunWith(RobolectricTestRunner::class)
class SchoolInfoTest {
    /**
     * Every test except the guest faculty test starts from this staff sign-in and the school's
     * home; the fifth argument is a display name, which the faculty test later looks for in a row.
     */
    private fun home() = openSchoolHome("asha@example.com", "asha123", "Govt. High School Patan", "Staff", "Asha Verma")

    /**
     * Two nested opens: the inner one reaches SchoolControl from the home, and the outer one taps
     * [button] there and expects [screen]. A new control panel is opened on each call.
     */
    private fun <T : Activity> panel(main: Activity, button: Int, screen: Class<T>) =
        open(open(main, R.id.school_control_panel, SchoolControl::class.java), button, screen)

    /**
     * An extension on View, so that a tab page or a decor view can fill a field by id; if the id
     * is missing, setText is called on null and throws.
     */
    private fun View.text(id: Int, value: String) = findViewById<EditText>(id).setText(value)

    /** Taps [button] of [screen] (picking Camera where a dialog asks) and answers the picker with a picture. */
    private fun pick(screen: Activity, button: View) {
        button.performClick()
        // Lets the click show its chooser dialog, or start the picker, before the next line looks
        // for a dialog.
        idle()
        (latestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.listView?.performItemClick(null, 0, 0)
        // Runs the Camera choice so that the picker request is recorded before it is read.
        idle()
        // The 8x8 bitmap is written to a file and also passed as the "data" extra, so the screen
        // receives a picture whether it reads the returned Uri or the bitmap extra.
        val bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)
        // The file name is fixed, so each call overwrites the previous picture in that screen's
        // cache directory.
        val file = File(screen.cacheDir, "pick.png").apply { outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The result has to answer the request the click started; receiveResult matches it through
        // that request's intent.
        val request = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)).putExtra("data", bitmap))
        // Runs the screen's result handling before the caller publishes.
        idle()
    }

    /**
     * On a control-panel screen with Add and Update tabs: an empty title is refused, [title] is added with a picture,
     * [shown] sees it, then the Update tab's row is edited (new picture, and title where the screen has one) and deleted.
     * Given [picture], which reads the stored picture of a title, the edit keeps the picture and the entry must too.
     */
    private fun addEditDelete(tabs: AppCompatActivity, listId: Int, title: String, picture: ((String) -> String)? = null, shown: () -> Unit) {
        // Tab 0 is the Add page and tab 1 is the Update page on every screen passed in here.
        val add = tabs.tab(0)
        // Publishing with an empty title must show the validation message first; only then are the
        // title and picture filled in.
        add.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        idle()
        assertNotNull(find(tabs.window.decorView, "Title is required"))
        add.text(R.id.editTextTitle, title)
        pick(tabs, add.findViewById(R.id.buttonAttachFile))
        add.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        // The form clearing is taken as the sign that the entry was stored. shown() runs only
        // after that, so the caller's public-list check sees the new entry.
        waitUntil("the entry added") { add.findViewById<EditText>(R.id.editTextTitle).text.isEmpty() }
        shown()

        val list = tabs.tab(1).findViewById<RecyclerView>(listId)
        waitUntil("the row") { rowWith(list, title) != null }
        // The edit icon opens a dialog whose item 0 is used as the edit action, and item 1 as the
        // delete action further down.
        rowWith(list, title)!!.findViewById<View>(R.id.iconEdit).performClick()
        idle()
        (latestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        // The edit screen is not launched for the test, so it is built from the intent the dialog
        // started.
        val intent = shadowOf(tabs).nextStartedActivity
        // Class.forName with asSubclass lets one helper serve whichever edit screen each control
        // panel starts.
        val edit = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val titleField = edit.findViewById<EditText>(R.id.editTextTitle)
        // Some edit screens hide the title field. In that case the title stays as it was, so the
        // row can still be found. For example, "Computer room" becomes "Computer room edited" only
        // when the field is visible.
        val edited = if (titleField.visibility == View.VISIBLE) "$title edited" else title
        titleField.setText(edited)
        // The stored picture is read before saving. When [picture] is given, no new picture is
        // picked, so the check after saving proves that a title-only edit keeps the old picture.
        val kept = picture?.invoke(title)
        if (picture == null) pick(edit, edit.findViewById(R.id.buttonAttachFile))
        edit.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        // The edit screen finishing is the sign that the save went through.
        waitUntil("the edit saved") { edit.isFinishing }
        if (picture != null) assertEquals(kept, picture(edited))
        // Selecting Add and then Update again, and looking the list up anew, lets the Update page
        // show the edited row instead of reusing the old list reference.
        tabs.tab(0)
        val again = tabs.tab(1).findViewById<RecyclerView>(listId)
        waitUntil("the edited row") { rowWith(again, edited) != null }

        // The same edit icon is used again, but item 1 (delete) is chosen, and its confirmation
        // dialog is accepted with the positive button.
        rowWith(again, edited)!!.findViewById<View>(R.id.iconEdit).performClick()
        idle()
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        idle()
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Deletion is judged only by the "Deleted" toast; the list is not read again.
        waitUntil("the row deleted") { ShadowToast.getTextOfLatestToast() == "Deleted" }
    }

    /** The public list (SchoolAbout, SchoolFacility) opened from the school home's tile shows [title]. */
    private fun <T : Activity> listed(main: Activity, tile: Int, screen: Class<T>, title: String) {
        // Both public screens, SchoolAbout and SchoolFacility, hold their entries in a list with
        // the same id, facilityRecyclerView.
        val list = open(main, tile, screen).findViewById<RecyclerView>(R.id.facilityRecyclerView)
        waitUntil("\"$title\" listed") { rowWith(list, title) != null }
    }

    /**
     * Four of the ten buttons (about, staff, student and user verification) lead to the same
     * SchoolControlTabs class. Every open starts from the same panel, so each button must still
     * work after the earlier screens were opened.
     */
    @Test
    fun controlPanelButtonsOpenTheirScreens() {
        val panel = open(home(), R.id.school_control_panel, SchoolControl::class.java)
        mapOf(
            R.id.buttonAddAbout to SchoolControlTabs::class.java, R.id.buttonAddContact to SchoolControlContact::class.java,
            R.id.buttonAddCourse to SchoolCourseAdd::class.java, R.id.buttonAddFacility to SchoolFacilityMain::class.java,
            R.id.buttonAddPermission to SchoolPermission::class.java, R.id.buttonAddPrincipal to SchoolPrincipal::class.java,
            R.id.buttonAddSlider to SchoolControlSlider::class.java, R.id.buttonAddStaff to SchoolControlTabs::class.java,
            R.id.buttonAddStudent to SchoolControlTabs::class.java, R.id.buttonUserVerification to SchoolControlTabs::class.java
        ).forEach { (button, screen) -> open(panel, button, screen) }
    }

    @Test
    fun aboutIsAddedShownEditedAndDeleted() {
        val main = home()
        // Reads the backend's stored image for an about entry by title. Passing it makes
        // addEditDelete skip the new picture on edit and check that the image is unchanged.
        val picture = { title: String -> stored { abouts.first { it.title == title }.image } }
        addEditDelete(panel(main, R.id.buttonAddAbout, SchoolControlTabs::class.java), R.id.facilityRecyclerView, "About the labs", picture) {
            listed(main, R.id.school_about, SchoolAbout::class.java, "About the labs")
        }
    }

    /**
     * The contact screen has three tabs: details (0), enquiry (1) and update (2). An update saved
     * on tab 2 must show on the details tab of a freshly opened screen.
     */
    @Test
    fun contactShowsDetailsLinksEnquiryAndUpdate() {
        val main = home()
        val contact = open(main, R.id.school_contact, SchoolControlContact::class.java)
        assertEquals(3, contact.findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val info = contact.tab(0)
        // The details tab is filled asynchronously, so the test waits for the seeded phone number.
        waitUntil("the contact details") { info.findViewById<TextView>(R.id.tvSchoolPhone).text.toString() == "0788-2000002" }
        info.findViewById<View>(R.id.tvSchoolWebsite).performClick()
        // Tapping the website starts a view intent that carries the school's URL as its data.
        assertEquals(Uri.parse("https://patan.example.com"), shadowOf(contact).nextStartedActivity.data)
        contact.tab(1)
        // The enquiry tab is identified as the only fragment that is both resumed and has a view;
        // single() fails if the pager keeps more than one fragment resumed.
        assertNotNull(contact.supportFragmentManager.fragments.single { it.isResumed && it.view != null } as? SchoolControlContactEnquiry)
        val update = contact.tab(2)
        // The update form is prefilled from the stored contact; the test waits for the office
        // email before editing.
        waitUntil("the update form") { update.findViewById<EditText>(R.id.email1EditText).text.toString() == "office@patan.example.com" }
        update.text(R.id.phoneNumber2EditText, "9800000009")
        update.findViewById<View>(R.id.updateButton).performClick()
        waitUntil("saved") { find(contact.window.decorView, "Contact details saved") != null }
        // A new contact screen must show both numbers joined by ", ", which proves that the second
        // phone was stored and not just kept in the form.
        val again = open(main, R.id.school_contact, SchoolControlContact::class.java).tab(0)
        waitUntil("the saved phones") { again.findViewById<TextView>(R.id.tvSchoolPhone).text.toString() == "0788-2000002, 9800000009" }
    }

    @Test
    fun sliderImageIsAddedShownOnTheHomeUpdatedAndDeleted() {
        val main = home()
        // A missing adapter counts as zero slides, so the wait below simply keeps polling until
        // the slider is filled.
        val slides = { main.findViewById<ViewPager>(R.id.imageSlider).adapter?.count ?: 0 }
        waitUntil("the home slider") { slides() > 0 }
        val before = slides()
        addEditDelete(panel(main, R.id.buttonAddSlider, SchoolControlSlider::class.java), R.id.achievementRecyclerView, "Prize day") {
            // Pressing back on the same activity leaves the school home for the list of schools.
            // Tapping the school again reloads its home, and the slider must then hold exactly one
            // more slide than before.
            main.onBackPressedDispatcher.onBackPressed()
            idle()
            tapRow({ main.findViewById(R.id.school_recycler_view) }, "Govt. High School Patan")
            waitUntil("the new slide on the home") { slides() == before + 1 }
        }
    }

    @Test
    fun facilityIsAddedListedEditedAndDeleted() {
        val main = home()
        // The shown check opens the public facility list from the home tile and waits for the new
        // title.
        addEditDelete(panel(main, R.id.buttonAddFacility, SchoolFacilityMain::class.java), R.id.facilityRecyclerView, "Computer room") {
            listed(main, R.id.school_facility, SchoolFacility::class.java, "Computer room")
        }
    }

    @Test
    fun facultyListsTheVerifiedStaff() {
        // A guest at the other school sees the staff member's row with the role "Teacher" inside
        // that same row; the role is searched only within the row.
        val main = openSchoolHome("ravi@example.com", "ravi123", "Saraswati Vidyalaya", "Guest")
        val list = open(main, R.id.school_faculty, SchoolFaculty::class.java).findViewById<RecyclerView>(R.id.facultyRecyclerView)
        waitUntil("the faculty") { rowWith(list, "Asha Verma")?.let { find(it, "Teacher") } != null }
    }

    @Test
    fun principalIsAddedShownAndUpdated() {
        val panel = open(home(), R.id.school_control_panel, SchoolControl::class.java)
        // The principal screen has an add tab (0) and a details tab (1); the add tab needs a name,
        // an email and a picture.
        val screen = open(panel, R.id.buttonAddPrincipal, SchoolPrincipal::class.java)
        val add = screen.tab(0)
        add.text(R.id.nameEditText, "Kamla Devi")
        add.text(R.id.emailEditText, "kamla@example.com")
        pick(screen, add.findViewById(R.id.uploadStaffPictureButton))
        add.findViewById<View>(R.id.submitButton).performClick()
        // The add form clearing its name field is taken as the sign that the principal was stored.
        waitUntil("the principal added") { add.findViewById<EditText>(R.id.nameEditText).text.isEmpty() }
        // Opens a fresh principal screen from the same panel on each call and waits until tab 1
        // shows [name]. This proves the stored value, not the one left in the form.
        fun details(name: String) = open(panel, R.id.buttonAddPrincipal, SchoolPrincipal::class.java).tab(1).also { page ->
            waitUntil("the details of $name") { page.findViewById<EditText>(R.id.nameEditText).text.toString() == name }
        }
        val update = details("Kamla Devi")
        update.text(R.id.nameEditText, "Kamla Devi Sahu")
        update.findViewById<View>(R.id.updateButton).performClick()
        // The progress bar going back to GONE marks the end of the update request; the screen is
        // then reopened to read the new name.
        waitUntil("the update sent") { update.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        details("Kamla Devi Sahu")
    }
}
