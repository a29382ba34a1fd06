/*
 * Drives the school module's people screens end to end under Robolectric: adding staff with a
 * cropped photo, verifying staff and students, granting permissions, a user's student and teacher
 * applications, and principal activation. Each test reaches a screen through SchoolSupport's
 * login, openSchoolHome and open, fills its views directly, then waits on what a screen shows. A
 * save is usually confirmed on a fresh instance of the screen, so the check reflects stored data
 * and not leftover view state. Local helpers select pager tabs, lay out whole lists so rows below
 * the screen exist, and answer the camera intent with a bitmap. Tests call login partway through
 * to switch the session, so the order of login calls decides which account each later screen acts
 * as.
 */
package com.dalvanex.dalvanex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.SchoolSupport.context
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.login
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.SchoolSupport.tab
import com.dalvanex.dalvanex.SchoolSupport.tapRow
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControl
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlTabs
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolPermission
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolPrincipal
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolVerifyStudent
import com.dalvanex.dalvanex.ui.school.myProfile.SchoolProfileMain
import com.dalvanex.dalvanex.ui.school.myProfile.SchoolUserStudentClass
import com.dalvanex.dalvanex.ui.school.myProfile.SchoolUserStudentRegistration
import com.dalvanex.dalvanex.ui.school.myProfile.SchoolUserTeacherRegistration
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.google.android.material.tabs.TabLayout
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowView
import java.time.Duration

/**
 * Robolectric's main looper only runs posted work when told to, so every step that posts work is
 * followed by idle, idleFor or a wait before its result is read.
 */
@RunWith(RobolectricTestRunner::class)
class SchoolPeopleTest {
    /** Asha, principal of Govt. High School Patan, on its home. */
    private fun principalHome() = openSchoolHome("asha@example.com", "asha123", "Govt. High School Patan", "Staff", "Asha Verma")

    /**
     * Makes two hops through open: the control panel from the school home, then the button's
     * SchoolControlTabs screen. Each hop asserts the class of the started activity, and page [tab]
     * is selected last. The same screen's tabs differ by button: with buttonAddStaff, tab 0 holds
     * the add form and tab 1 the staff list, while with buttonUserVerification, tab 0 is the staff
     * list and tab 1 the class list.
     */
    private fun section(main: MainActivity, button: Int, tab: Int): SchoolControlTabs =
        open(open(main, R.id.school_control_panel, SchoolControl::class.java), button, SchoolControlTabs::class.java).also { tabs(it, tab) }

    private fun tabs(activity: Activity, tab: Int) {
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Selecting a tab only starts the pager's scroll. One second of simulated clock lets the
        // scroll settle, so the chosen page's fragment is created and its views can be found from
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Matching uses find, which compares whole text exactly. A message must therefore be given in
     * full, and it must be drawn inside this activity's window.
     */
    private fun Activity.shows(text: String) = find(window.decorView, text) != null

    /** The row showing [text], with every row of the list laid out (rows below the screen too). */
    private fun row(list: RecyclerView?, text: String): View? = list?.run {
        // The width is fixed at 1000 px and the height is UNSPECIFIED, so the list measures as
        // tall as all its rows and layout binds every item, not just those that fit a screen. The
        // list is left laid out, so rowWith skips its own pass, which is capped at 4000 px.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1000, measuredHeight)
        rowWith(this, text)
    }

    /** Picks "Open Camera" in the picture dialog and answers the camera with a photo. */
    private fun photo(activity: Activity, button: Int) {
        // The upload button is expected to open a choice dialog whose item 0 is the camera. The
        // screens differ in whether they show a platform or an AppCompat AlertDialog, so the
        // platform cast is tried first and the AppCompat cast second.
        activity.findViewById<View>(button).performClick()
        ((latestDialog() as? android.app.AlertDialog)?.listView ?: (latestDialog() as androidx.appcompat.app.AlertDialog).listView)
            .performItemClick(null, 0, 0)
        // receiveResult finds the request code from the very intent that was started, so the
        // queued camera request is taken and answered with it. The answer is RESULT_OK with a
        // 60×40 bitmap in the "data" extra.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)))
        // Runs whatever the screen posts after the result, such as a follow-up crop request,
        // before the caller reads the queue again.
        idle()
    }

    /** Robolectric's legacy graphics cannot decode a file Uri for an ImageView: the picture is read with BitmapFactory. */
    @Implements(ImageView::class)
    class FilePicture : ShadowView() {
        /**
         * Robolectric fills this with the ImageView being shadowed, so the override can call that
         * view's real setImageBitmap.
         */
        @RealObject lateinit var view: ImageView

        /**
         * When a Uri has no path, or BitmapFactory cannot decode the file, decodeFile gives null,
         * and setImageBitmap(null) leaves the view with no image.
         */
        @Implementation
        fun setImageURI(uri: Uri?) = view.setImageBitmap(uri?.path?.let(BitmapFactory::decodeFile))
    }

    /**
     * FilePicture applies only to this test. It lets an ImageView that is given a file Uri show
     * that file.
     */
    @Test
    @Config(shadows = [FilePicture::class])
    fun adminAddsStaffWithCroppedPhoto() {
        // Granting CAMERA first keeps a permission prompt from standing between the dialog choice
        // and the camera intent that photo() expects.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        val tabs = section(principalHome(), R.id.buttonAddStaff, 0)
        // The job-role spinner fills after a request, so the test waits until it holds more than
        // its first entry before it selects one.
        waitUntil("job roles") { (tabs.findViewById<Spinner>(R.id.jobRoleSpinner).adapter?.count ?: 0) > 1 }
        val add = tabs.findViewById<Button>(R.id.addStudentButton)
        // An empty submit comes first to check that the name field carries its error before any
        // field is filled.
        add.performClick()
        assertEquals("Name is required", tabs.findViewById<EditText>(R.id.nameEditText).error)
        tabs.type(R.id.nameEditText, "Neha Gupta")
        tabs.type(R.id.fatherNameEditText, "Anil Gupta")
        // This address has no domain suffix, so it passes the name checks but fails the e-mail
        // check.
        tabs.type(R.id.emailEditText, "neha@example")
        add.performClick()
        assertEquals("Enter a valid email address", tabs.findViewById<EditText>(R.id.emailEditText).error)
        tabs.type(R.id.emailEditText, "neha@example.com")
        tabs.findViewById<Spinner>(R.id.jobRoleSpinner).setSelection(2)
        photo(tabs, R.id.uploadStudentPictureButton)
        // Accepting the photo starts a uCrop request. UCropActivity really runs on that intent,
        // and its result code and intent are handed back to the form as the crop's answer.
        val crop = shadowOf(tabs).nextStartedActivityForResult.intent
        val cropped = Robolectric.buildActivity(UCropActivity::class.java, crop).setup().get()
        shadowOf(tabs).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        add.performClick()
        // The form clears its name field after a successful add. That cleared field is the sign
        // the test waits on.
        waitUntil("the staff member added") { tabs.findViewById<EditText>(R.id.nameEditText).text.isEmpty() }
        tabs(tabs, 1)
        // The new name must then appear in the staff list on tab 1.
        waitUntil("Neha in the staff list") { row(tabs.list(R.id.recyclerViewStaff), "Neha Gupta") != null }
    }

    @Test
    fun adminVerifiesStaffAndStudents() {
        val tabs = section(principalHome(), R.id.buttonUserVerification, 0)
        waitUntil("Kiran") { row(tabs.list(R.id.recyclerViewStaff), "Kiran Das") != null }
        // Ticking the box only marks the row; the Save click that follows is what sends it.
        row(tabs.list(R.id.recyclerViewStaff), "Kiran Das")!!.findViewById<CheckBox>(R.id.checkBoxVerify).performClick()
        tabs.findViewById<View>(R.id.buttonSave).performClick()
        waitUntil("staff saved") { tabs.shows("Verification saved") }
        tabs(tabs, 1)
        // Tab 1 lists classes. Tapping class 10 starts SchoolVerifyStudent, and that intent is
        // kept to build a second instance later.
        tapRow({ tabs.list(R.id.recyclerViewStudentClass) }, "10")
        val intent = shadowOf(tabs).nextStartedActivity
        // The student screen is built by hand from the queued intent, because open() needs a view
        // to click on an activity.
        val verify = Robolectric.buildActivity(SchoolVerifyStudent::class.java, intent).setup().get()
        waitUntil("Sonu") { row(verify.list(R.id.recyclerViewStudents), "Sonu Patel") != null }
        row(verify.list(R.id.recyclerViewStudents), "Sonu Patel")!!.findViewById<CheckBox>(R.id.checkBoxVerify).performClick()
        verify.findViewById<View>(R.id.buttonSave).performClick()
        waitUntil("students saved") { verify.shows("Verification saved") }
        // A second SchoolVerifyStudent on the same intent loads its list again. A ticked box there
        // shows the verification was stored.
        val again = Robolectric.buildActivity(SchoolVerifyStudent::class.java, intent).setup().get()
        waitUntil("Sonu verified") {
            row(again.list(R.id.recyclerViewStudents), "Sonu Patel")?.findViewById<CheckBox>(R.id.checkBoxVerify)?.isChecked == true
        }
    }

    @Test
    fun adminGrantsPermission() {
        val control = open(principalHome(), R.id.school_control_panel, SchoolControl::class.java)
        val screen = open(control, R.id.buttonAddPermission, SchoolPermission::class.java)
        // The lookup is made again on every call because rows are rebound as data arrives. It
        // gives null while the staff row or its Dashboard box is not yet shown.
        val dashboard = { activity: Activity ->
            row(activity.list(R.id.recyclerViewStaff), "Kiran Das")?.let { find(it, "Dashboard") } as CheckBox?
        }
        waitUntil("Kiran's permissions") { dashboard(screen) != null }
        dashboard(screen)!!.performClick()
        screen.findViewById<View>(R.id.buttonSave).performClick()
        waitUntil("saved") { screen.shows("Permissions saved for Kiran Das") }
        // A new permission screen opened from the same control panel reloads the permissions, so a
        // checked Dashboard box shows the grant was saved.
        val again = open(control, R.id.buttonAddPermission, SchoolPermission::class.java)
        waitUntil("Dashboard kept") { dashboard(again)?.isChecked == true }
    }

    @Test
    fun userAppliesGetsVerifiedAndActivatesProfile() {
        val main = principalHome()
        // From here the session is the applicant's, while MainActivity stays on the school the
        // principal opened.
        login("ravi@example.com", "ravi123")
        val profile = open(main, R.id.school_my_profile, SchoolProfileMain::class.java)
        tabs(profile, 1)
        // The forms offer the e-mail that this tab's fetch stores once it has answered.
        waitUntil("e-mail stored") {
            // Key "2" is the school id this test's school is stored under. The final assertions
            // read the selected user type under the same key.
            SharedPreferencesManager.getUserEmail(context, "2") == "ravi@example.com" && profile.findViewById<View>(R.id.applyStudentButton) != null
        }
        // Applying as a student begins with a class picker. The tapped class row starts the
        // registration form, which is built from that intent.
        val classes = open(profile, R.id.applyStudentButton, SchoolUserStudentClass::class.java)
        tapRow({ classes.list(R.id.recyclerViewStudentClass) }, "10")
        val form = Robolectric.buildActivity(SchoolUserStudentRegistration::class.java, shadowOf(classes).nextStartedActivity).setup().get()
        form.type(R.id.nameEditText, "Tara Sahu")
        form.type(R.id.fatherNameEditText, "Ramesh Sahu")
        form.type(R.id.rollNumberEditText, "21")
        // The e-mail field is not typed here: the form fills it from the stored e-mail, and that
        // can happen only after the fetch above.
        waitUntil("e-mail offered") { form.findViewById<EditText>(R.id.emailEditText).text.isNotEmpty() }
        photo(form, R.id.uploadPictureButton)
        form.findViewById<View>(R.id.registerButton).performClick()
        // Finishing the form is the only sign the registration succeeded.
        waitUntil("registered") { form.isFinishing }
        val teacher = open(profile, R.id.applyTeacherButton, SchoolUserTeacherRegistration::class.java)
        teacher.type(R.id.nameEditText, "Ravi Sahu")
        teacher.type(R.id.fatherNameEditText, "Ramesh Sahu")
        // The test waits for at least three entries because index 2 is selected next.
        waitUntil("job roles") { (teacher.findViewById<Spinner>(R.id.jobRoleSpinner).adapter?.count ?: 0) > 2 }
        teacher.findViewById<Spinner>(R.id.jobRoleSpinner).setSelection(2)
        photo(teacher, R.id.uploadStudentPictureButton)
        teacher.findViewById<View>(R.id.addStudentButton).performClick()
        waitUntil("applied as teacher") { teacher.isFinishing }

        // The session turns back to the principal, and the same MainActivity is reused.
        login("asha@example.com", "asha123")
        // Tab 1 of the verification screen is the class list that leads to the student list.
        val tabs = section(main, R.id.buttonUserVerification, 1)
        tapRow({ tabs.list(R.id.recyclerViewStudentClass) }, "10")
        val verify = Robolectric.buildActivity(SchoolVerifyStudent::class.java, shadowOf(tabs).nextStartedActivity).setup().get()
        waitUntil("Tara") { row(verify.list(R.id.recyclerViewStudents), "Tara Sahu") != null }
        row(verify.list(R.id.recyclerViewStudents), "Tara Sahu")!!.findViewById<CheckBox>(R.id.checkBoxVerify).performClick()
        verify.findViewById<View>(R.id.buttonSave).performClick()
        waitUntil("verified") { verify.shows("Verification saved") }

        login("ravi@example.com", "ravi123")
        val mine = open(main, R.id.school_my_profile, SchoolProfileMain::class.java)
        // A new profile screen is opened as the applicant. idle lets its list load before the row
        // is tapped.
        idle()
        // Tapping the registered student's row fills the status text and the activation switch
        // read below.
        tapRow({ mine.list(R.id.recyclerView) }, "Tara Sahu")
        assertEquals(context.getString(R.string.verified), mine.findViewById<TextView>(R.id.profileStudentStatus).text.toString())
        val switch = mine.findViewById<SwitchCompat>(R.id.switchActiveDeactiveStudent)
        // The switch writes the selected user type for school "2". Switched on, it becomes 5, the
        // value that picking the Student role stores in SchoolTest. Switched off, it returns to 0,
        // the value stored for Guest, and the header name then reads Guest.
        switch.performClick()
        assertEquals(5, SharedPreferencesManager.getSelectedUserType(context, "2"))
        switch.performClick()
        assertEquals(0, SharedPreferencesManager.getSelectedUserType(context, "2"))
        assertEquals("Guest", mine.findViewById<TextView>(R.id.profile_active_user_name).text.toString())
    }

    /** The principal button of My Profile's Activation tab, once the user's e-mail is fetched for school [schoolId]. */
    private fun principalButton(main: MainActivity, schoolId: String): Pair<Activity, Button> {
        // Opens My Profile and moves to tab 1, the Activation tab.
        val profile = open(main, R.id.school_my_profile, SchoolProfileMain::class.java)
        tabs(profile, 1)
        val button = { profile.findViewById<Button>(R.id.applyPrincipalButton) }
        // The button is read only after the e-mail for [schoolId] is stored, so the button
        // returned is the view the tab shows once its fetch has answered.
        waitUntil("the e-mail fetched") { SharedPreferencesManager.getUserEmail(context, schoolId) != null && button() != null }
        return profile to button()
    }

    /** The app remembers one role per school on a phone: the next person enters on a phone that remembers none. */
    private fun anotherPhone() = context.getSharedPreferences("SchoolFragmentPreferences", 0).edit().clear().commit()

    @Test
    fun principalActivatesOnce() {
        val patan = "Govt. High School Patan"
        // The applicant enters as Guest and tries to activate before anyone names him principal.
        // The screen must show the refusal text.
        val (refused, notYet) = principalButton(openSchoolHome("ravi@example.com", "ravi123", patan, "Guest"), "2")
        notYet.performClick()
        waitUntil("the refusal") { refused.shows("Activation failed: This e-mail is not the principal's") }

        // Asha, the seed's principal, names Ravi in the control panel's Principal screen.
        anotherPhone()
        // On SchoolPrincipal, tab() returns the page view of tab 0, the add form, so the fields
        // are looked up in that page and not in the activity.
        val screen = open(open(principalHome(), R.id.school_control_panel, SchoolControl::class.java), R.id.buttonAddPrincipal, SchoolPrincipal::class.java)
        val add = screen.tab(0)
        add.findViewById<EditText>(R.id.nameEditText).setText("Ravi Shankar Sahu")
        add.findViewById<EditText>(R.id.emailEditText).setText("ravi@example.com")
        photo(screen, R.id.uploadStaffPictureButton)
        add.findViewById<View>(R.id.submitButton).performClick()
        waitUntil("the principal added") { screen.shows("Principal added") }

        // The preferences are cleared again, and the applicant retries after being named. The
        // button's text turning to principal_activation marks success, and the button must then be
        // disabled.
        anotherPhone()
        val main = openSchoolHome("ravi@example.com", "ravi123", patan, "Guest")
        val (_, button) = principalButton(main, "2")
        button.performClick()
        waitUntil("activated") { button.text == context.getString(R.string.principal_activation) }
        assertFalse(button.isEnabled)
        // A fresh profile screen must also show the button disabled, so the activation is known to
        // be stored and not just shown.
        val (_, again) = principalButton(main, "2")
        waitUntil("shown as done") { !again.isEnabled }

        // He now enters the school as its principal through the Staff role.
        anotherPhone()
        // The applicant enters through the Staff role with his own record and opens the control
        // panel. The selected user type stored for school "2" must then be 2.
        open(openSchoolHome("ravi@example.com", "ravi123", patan, "Staff", "Ravi Shankar Sahu"), R.id.school_control_panel, SchoolControl::class.java)
        assertEquals(2, SharedPreferencesManager.getSelectedUserType(context, "2"))
    }
}
