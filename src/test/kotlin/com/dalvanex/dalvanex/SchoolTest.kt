/*
 * Covers the school module from MainActivity's school tile to the school home. It tests login
 * gating, school registration with its field checks and file picks, an account claiming a newly
 * listed school and saving its class setup, the role remembered for each school, the targets of
 * the home tiles and what a guest is refused, and reopening the school from FeatureSet. Screens
 * are reached through SchoolSupport and MainActivity's navigation. Activities started by a click
 * are taken from Robolectric's started-activity queue and built by hand. Image picks are answered
 * with content Uris that the Gallery provider maps back to real cache files written by picked.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.dalvanex.dalvanex.SchoolSupport.destination
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.tapRow
import com.dalvanex.dalvanex.accessControl.Login
import com.dalvanex.dalvanex.settings.FeatureSet
import com.dalvanex.dalvanex.ui.school.FeesAnalysis.SchoolFeesAnalysisMain
import com.dalvanex.dalvanex.ui.school.about.SchoolAbout
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievement
import com.dalvanex.dalvanex.ui.school.activity.SchoolActivities
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceMain
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControl
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlContact
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolCourseAdd
import com.dalvanex.dalvanex.ui.school.course.SchoolCourse
import com.dalvanex.dalvanex.ui.school.dashboard.SchoolDashboardMain
import com.dalvanex.dalvanex.ui.school.facility.SchoolFacility
import com.dalvanex.dalvanex.ui.school.faculty.SchoolFaculty
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGallery
import com.dalvanex.dalvanex.ui.school.homeWork.SchoolHomeWork
import com.dalvanex.dalvanex.ui.school.message.SchoolMessageMain
import com.dalvanex.dalvanex.ui.school.myProfile.SchoolProfileMain
import com.dalvanex.dalvanex.ui.school.notes.SchoolNotes
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotification
import com.dalvanex.dalvanex.ui.school.payment.SchoolPaymentMain
import com.dalvanex.dalvanex.ui.school.registration.SchoolRegister
import com.dalvanex.dalvanex.ui.school.registration.SchoolRegisterLast
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTable
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SchoolTest {
    /**
     * This is a getter, so each use reads the current test's application instead of keeping one
     * from an earlier test.
     */
    private val context get() = SchoolSupport.context

    /** What the gallery answers for a picked image: its file path in the DATA column. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(uri.path)) }
        /**
         * Every Uri is reported as PNG, which matches what picked writes.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not supported: insert gives null, and delete and update report no rows
         * changed.
         */
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Writes a 40×40 PNG named [name] into the cache and returns a pick result whose data Uri
     * points through the authority "gallery" to that file. The Gallery provider must be registered
     * before the screen reads the Uri.
     */
    private fun picked(name: String): Intent {
        val file = File(context.cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Intent().setData(Uri.parse("content://gallery${file.absolutePath}"))
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The text is read right after the click with no idle, so only a toast shown during the click
     * itself counts. If the click shows none, the latest earlier toast, or null, comes back.
     */
    private fun toastAfter(activity: Activity, button: Int): String? {
        activity.findViewById<View>(button).performClick()
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun schoolTileNeedsLoginThenListsTheSchools() {
        val loggedOut = SchoolSupport.schoolList()
        // With no session, the school tile starts Login instead of showing the list.
        assertEquals(Login::class.java.name, shadowOf(loggedOut).nextStartedActivity.component?.className)

        SchoolSupport.login("ravi@example.com", "ravi123")
        val main = SchoolSupport.schoolList()
        // Each listed school is waited for on its own, because the list fills after a request.
        for (school in listOf("Saraswati Vidyalaya", "Govt. High School Patan")) {
            waitUntil(school) { SchoolSupport.rowWith(main.findViewById(R.id.school_recycler_view), school) != null }
        }
    }

    @Test
    fun registeringASchoolChecksItsFieldsAndListsItWhenComplete() {
        SchoolSupport.login("ravi@example.com", "ravi123")
        val register = open(SchoolSupport.schoolList(), R.id.fab_register_school, SchoolRegister::class.java)
        val district = register.findViewById<Spinner>(R.id.spinnerDistrict)
        val tehsil = register.findViewById<Spinner>(R.id.spinnerTehsil)
        // Each submit reports the first field still missing, in this order: name, district,
        // tehsil, PIN. A field is filled only after its message has been seen.
        assertEquals("School Name is required", toastAfter(register, R.id.buttonRegisterSchool))
        register.type(R.id.editTextSchoolName, "Ekta Public School")
        assertEquals("Please select a District", toastAfter(register, R.id.buttonRegisterSchool))
        // Districts load after a request, and choosing one starts the load of its tehsils, which
        // the next wait checks for.
        waitUntil("the districts") { district.adapter.count > 1 }
        district.setSelection(2)
        waitUntil("Durg's tehsils") { tehsil.adapter.count > 1 }
        assertEquals("Please select a Tehsil", toastAfter(register, R.id.buttonRegisterSchool))
        tehsil.setSelection(1)
        register.type(R.id.editTextCityVillage, "Bhilai")
        register.type(R.id.editTextPinNumber, "49000")
        // A five-digit PIN is rejected. The six-digit PIN typed next is accepted.
        assertEquals("Valid PIN Number is required", toastAfter(register, R.id.buttonRegisterSchool))
        register.type(R.id.editTextPinNumber, "490001")
        register.findViewById<View>(R.id.buttonRegisterSchool).performClick()
        var next: Intent? = null
        // SchoolRegisterLast starts only after the form's checks, so the queue is read on every
        // poll, and next keeps the intent once one appears.
        waitUntil("SchoolRegisterLast") { next = shadowOf(register).nextStartedActivity; next != null }
        assertEquals(SchoolRegisterLast::class.java.name, next!!.component?.className)

        // Gallery is registered under the authority "gallery" before the screen that resolves
        // picked Uris is created.
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        val last = Robolectric.buildActivity(SchoolRegisterLast::class.java, next).setup().get()
        // With neither file picked, proceeding is refused before anything else.
        assertEquals("Please select logo and declaration files!", toastAfter(last, R.id.buttonProceedToReview))
        last.type(R.id.editTextPhone, "9800000010"); last.type(R.id.editTextEmail, "ekta@example.com")
        last.type(R.id.editTextAdminName, "Ravi Sahu"); last.type(R.id.editTextAdminContact, "9800000002")
        last.type(R.id.editTextAdminEmail, "ravi@example.com")
        for ((button, file) in listOf(R.id.buttonUploadLogo to "logo.png", R.id.buttonUploadDeclaration to "declaration.png")) {
            last.findViewById<View>(button).performClick()
            // Each upload button starts a pick for a result. The queued intent is answered with a
            // Gallery Uri, so the screen's request code matches.
            shadowOf(last).receiveResult(shadowOf(last).nextStartedActivityForResult.intent, Activity.RESULT_OK, picked(file))
        }
        last.findViewById<View>(R.id.buttonProceedToReview).performClick()
        // After the review, a success AlertDialog appears. Its positive button must start
        // MainActivity.
        waitUntil("the success dialog") { (latestDialog() as? androidx.appcompat.app.AlertDialog)?.isShowing == true }
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(last).nextStartedActivity.component?.className)

        val main = SchoolSupport.schoolList()
        // A fresh school list must include the newly registered school.
        waitUntil("the new school in the list") { SchoolSupport.rowWith(main.findViewById(R.id.school_recycler_view), "Ekta Public School") != null }
    }

    @Test
    fun theRegisteringUserClaimsTheSchoolAsAdminAndSetsItUp() {
        SchoolSupport.login("ravi@example.com", "ravi123")
        val other = SchoolSupport.schoolList()
        // Tapping this school opens a dialog. Confirming it as this account ends in the refusal
        // message.
        tapRow({ other.findViewById(R.id.school_recycler_view) }, "Nav Jyoti School")
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the refusal") { find(other.window.decorView, "You are not an admin.") != null }

        SchoolSupport.login("asha@example.com", "asha123")
        val main = SchoolSupport.schoolList()
        tapRow({ main.findViewById(R.id.school_recycler_view) }, "Nav Jyoti School")
        (latestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming the same dialog as the other account reaches the school home, where the setup
        // dialog is then shown.
        waitUntil("the school home") { main.destination() == R.id.nav_school }
        val setupDialog = latestDialog()
        assertNotNull(find(setupDialog.window!!.decorView, context.getString(R.string.school_setup_title)))
        setupDialog.findViewById<View>(R.id.closeButton).performClick()

        val control = open(main, R.id.school_control_panel, SchoolControl::class.java)
        val courses = open(control, R.id.buttonAddCourse, SchoolCourseAdd::class.java)
        val list = courses.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewClass)
        waitUntil("the class catalogue") { SchoolSupport.rowWith(list, "Class 10") != null }
        val row = SchoolSupport.rowWith(list, "Class 10")!!
        // Class 10 is marked applicable, and three options in its row are ticked, each found by
        // its label text.
        row.findViewById<CheckBox>(R.id.checkBoxApplicable).isChecked = true
        for (option in listOf("Hindi", "A", "CGBSE")) (find(row, option) as CheckBox).isChecked = true
        courses.findViewById<View>(R.id.buttonSave).performClick()
        // Saving sets the setup-complete value for school id "3" to "1", which the wait reads
        // back.
        waitUntil("the setup saved") { SharedPreferencesManager.selectedGetSetupComplete(context, "3") == "1" }

        main.findViewById<View>(R.id.school_course).performClick()
        val catalogue = Robolectric.buildActivity(SchoolCourse::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val shown = catalogue.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewClass)
        waitUntil("the school's class") { SchoolSupport.rowWith(shown, "Class 10") != null }
        val saved = SchoolSupport.rowWith(shown, "Class 10")!!
        // SchoolCourse, opened from the home tile, must show the saved class with every option
        // that was ticked.
        for (option in listOf("Hindi", "A", "CGBSE")) assertNotNull(option, find(saved, option))

        // Back on the school home, the setup dialog no longer shows.
        main.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_school)
        idle()
        // assertSame shows that no new dialog was created on returning: the latest dialog is still
        // the one closed earlier.
        assertSame(setupDialog, latestDialog())
    }

    @Test
    fun aPickedRoleIsKeptForThatSchool() {
        openSchoolHome("ravi@example.com", "ravi123", "Saraswati Vidyalaya", "Student", "Meena Sahu")
        // Picking Student with a record stores 5 and the record's name under school id "1".
        assertEquals(5, SharedPreferencesManager.getSelectedUserType(context, "1"))
        assertEquals("Meena Sahu", SharedPreferencesManager.getSelectedUserName(context, "1"))

        val again = SchoolSupport.schoolList()
        tapRow({ again.findViewById(R.id.school_recycler_view) }, "Saraswati Vidyalaya")
        // Tapping the same school again must already be on the school home right after tapRow's
        // idle, so the destination is read with no wait.
        assertEquals(R.id.nav_school, again.destination())

        openSchoolHome("ravi@example.com", "ravi123", "Govt. High School Patan", "Guest")
        // Guest stores 0 under its own school's id "2", kept apart from the value under "1".
        assertEquals(0, SharedPreferencesManager.getSelectedUserType(context, "2"))
    }

    @Test
    fun schoolHomeShowsItsNameSliderAndOpensEveryTile() {
        val main = openSchoolHome("asha@example.com", "asha123", "Govt. High School Patan", "Staff", "Asha Verma")
        assertNotNull(find(main.window.decorView, "Govt. High School Patan"))
        val slider = main.findViewById<ViewPager>(R.id.imageSlider)
        // The slider of this school is expected to hold exactly two images.
        waitUntil("the slider's images") { (slider.adapter?.count ?: 0) == 2 }
        // The bell leaves the school home and Back brings the same one back with its slider running.
        main.findViewById<View>(R.id.notification_icon).performClick()
        main.onBackPressedDispatcher.onBackPressed()
        // The view is looked up again because returning to the school home makes a new slider,
        // which must fill again.
        val again = main.findViewById<ViewPager>(R.id.imageSlider)
        waitUntil("the slider's images again") { (again.adapter?.count ?: 0) == 2 }

        val tiles = mapOf(
            R.id.school_about to SchoolAbout::class.java, R.id.school_course to SchoolCourse::class.java,
            R.id.school_faculty to SchoolFaculty::class.java, R.id.school_facility to SchoolFacility::class.java,
            R.id.school_achievement to SchoolAchievement::class.java, R.id.school_activity to SchoolActivities::class.java,
            R.id.school_gallery to SchoolGallery::class.java, R.id.school_contact to SchoolControlContact::class.java,
            R.id.school_notices to SchoolNotification::class.java, R.id.school_home_work to SchoolHomeWork::class.java,
            R.id.school_notes to SchoolNotes::class.java, R.id.school_time_table to SchoolTimeTable::class.java,
            R.id.school_attendance to SchoolAttendanceMain::class.java, R.id.school_message to SchoolMessageMain::class.java,
            R.id.school_my_profile to SchoolProfileMain::class.java, R.id.school_payment to SchoolPaymentMain::class.java,
            R.id.school_dashboard to SchoolDashboardMain::class.java, R.id.school_fees_analytics to SchoolFeesAnalysisMain::class.java,
            R.id.school_control_panel to SchoolControl::class.java,
        )
        // For each tile, open asserts that the tile starts its mapped class and builds it. All the
        // tiles are clicked from the same home in the map's order.
        for ((tile, screen) in tiles) open(main, tile, screen)

        val guest = openSchoolHome("ravi@example.com", "ravi123", "Saraswati Vidyalaya", "Guest")
        for (tile in listOf(R.id.school_control_panel, R.id.school_dashboard, R.id.school_fees_analytics)) {
            guest.findViewById<View>(tile).performClick()
            // For a guest, these three tiles start nothing and show a permission-denied dialog
            // instead. The dialog is closed each round so that the next click's dialog is the
            // latest one.
            assertEquals(null, shadowOf(guest).nextStartedActivity)
            assertTrue(latestDialog().isShowing)
            assertNotNull(find(latestDialog().window!!.decorView, context.getString(R.string.school_permission_denied)))
            latestDialog().findViewById<View>(R.id.closeButton).performClick()
        }
    }

    @Test
    fun schoolChosenInFeatureSetOpensOnNextStart() {
        // Opening a school first gives FeatureSet a school to reopen.
        openSchoolHome("ravi@example.com", "ravi123", "Saraswati Vidyalaya", "Guest")
        val featureSet = Robolectric.buildActivity(FeatureSet::class.java).setup().get()
        featureSet.findViewById<View>(R.id.radioButtonSchool).performClick()
        // Choosing the school option starts MainActivity, which must open directly on the school
        // home and show the opened school's name.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(featureSet).nextStartedActivity).setup().get()
        assertEquals(R.id.nav_school, main.destination())
        assertNotNull(find(main.window.decorView, "Saraswati Vidyalaya"))
    }
}
