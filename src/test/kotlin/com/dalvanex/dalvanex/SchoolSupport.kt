package com.dalvanex.dalvanex

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.accessControl.LogUtil.GoogleSignInManager
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager
import com.dalvanex.dalvanex.accessControl.Repository.LoginRepository
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** How the school tests reach the school module: as a user, from MainActivity's home tiles. */
object SchoolSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Logs in as the app does (the session is saved where the screens read it). */
    fun login(email: String, password: String) {
        TestBackend.backend
        settle()
        forgetSnackbars()
        val session = SessionManager(context, GoogleSignInManager.getClient(context))
        val result = runBlocking { LoginRepository(session).login(email, password, null) }
        assertEquals(true, result.successType)
    }

    /** MainActivity with its school tile pressed: the school list (SchoolListStart). */
    fun schoolList(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.school).performClick()
        idle()
        return main
    }

    fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id

    /** The first view below [root] whose text is [text], or null. */
    fun find(root: View, text: String): View? {
        if (root is TextView && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Waits for a row showing [text] in the list that [list] finds and taps it. */
    fun tapRow(list: () -> RecyclerView?, text: String) {
        waitUntil("a row \"$text\"") { rowWith(list(), text) != null }
        rowWith(list(), text)!!.performClick()
        idle()
    }

    /** The first RecyclerView below [root] (a dialog's list has no id). */
    fun recycler(root: View): RecyclerView? {
        if (root is RecyclerView) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) recycler(root.getChildAt(i))?.let { return it }
        return null
    }

    /** The row showing [text] in a RecyclerView, laid out first as a screen would. */
    fun rowWith(list: RecyclerView?, text: String): View? {
        if (list == null || (list.adapter?.itemCount ?: 0) == 0) return null
        if (list.childCount == 0 || list.isLayoutRequested) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1000, list.measuredHeight)
        }
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { find(it, text) != null }
    }

    fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

    /** Selects tab [i] and gives the view of the page it shows. */
    fun AppCompatActivity.tab(i: Int): View {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
        // A second of the clock lets the pager's scroll settle, so that only the picked page is resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return supportFragmentManager.fragments.single { it.isResumed && it.view != null }.requireView()
    }

    /** Picks [option] in the role dialog ("Guest", "Staff", "Student"). */
    fun pickRole(option: String) {
        waitUntil("the role dialog") { (latestDialog() as? androidx.appcompat.app.AlertDialog)?.listView != null }
        val dialog = latestDialog() as androidx.appcompat.app.AlertDialog
        val index = listOf("Guest", "Staff", "Student").indexOf(option)
        dialog.listView.performItemClick(null, index, 0)
        idle()
    }

    /**
     * Logs in, opens the school named [school] from the list and takes the role [role]; for Staff or
     * Student, the record named [record]. Ends on the school home (nav_school).
     */
    fun openSchoolHome(email: String, password: String, school: String, role: String, record: String? = null): MainActivity {
        login(email, password)
        val main = schoolList()
        tapRow({ main.findViewById(R.id.school_recycler_view) }, school)
        pickRole(role)
        if (record != null) {
            tapRow({ recycler(latestDialog().window!!.decorView) }, record)
        }
        waitUntil("the school home") { main.destination() == R.id.nav_school }
        return main
    }

    /** Taps the view [id] of [activity] and opens the activity it starts, once its first requests are answered. */
    fun <T : Activity> open(activity: Activity, id: Int, screen: Class<T>): T {
        activity.findViewById<View>(id).performClick()
        idle()
        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        // A snackbar left on an earlier screen must not hold back this one's.
        return Robolectric.buildActivity(screen, intent).setup().get().also { settle(); forgetSnackbars() }
    }
}
