/*
 * Checks MainActivity's navigation under Robolectric against the test backend: the start
 * destination and the header, the home tiles, the drawer items and toolbar icons, the default
 * section picked in FeatureSet, and the badge counts for a logged-in user. Every test builds a new
 * MainActivity and reads the navigation controller's current destination after clicking. The main
 * looper is idled first wherever a click navigates.
 */
package com.dalvanex.dalvanex

import android.content.Context
import android.view.View
import androidx.navigation.findNavController
import org.robolectric.RuntimeEnvironment
import com.dalvanex.dalvanex.accessControl.LogUtil.GoogleSignInManager
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager
import com.dalvanex.dalvanex.accessControl.Repository.LoginRepository
import com.dalvanex.dalvanex.jobAlert.JobAlert
import com.dalvanex.dalvanex.settings.FeatureSet
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        TestBackend.backend
    }

    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Null when the controller has no current destination.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id

    @Test
    fun startShowsHomeWithItsFourTiles() {
        val activity = start()
        assertEquals(R.id.nav_home, activity.destination())
        for (tile in listOf(R.id.competition, R.id.school, R.id.cg_gov, R.id.job_alert)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(tile).visibility)
        }
        assertEquals(
            context.getString(R.string.nav_header_title),
            activity.findViewById<android.widget.TextView>(R.id.nav_username).text.toString()
        )
    }

    @Test
    fun homeTilesOpenTheirSections() {
        // Each tile gets a new activity because after navigating away the home tiles are no longer
        // on screen to click.
        for ((tile, destination) in mapOf(R.id.competition to R.id.nav_competition, R.id.cg_gov to R.id.nav_cg_gov, R.id.school to R.id.nav_schoolListStartFragment)) {
            val activity = start()
            activity.findViewById<View>(tile).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(destination, activity.destination())
        }
        val activity = start()
        // The job-alert tile starts an activity instead of navigating, so it is checked through
        // the started intent.
        activity.findViewById<View>(R.id.job_alert).performClick()
        assertEquals(JobAlert::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun drawerItemsAndToolbarIconsOpenTheirDestinations() {
        val activity = start()
        val navView = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
        for (item in listOf(R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_home)) {
            // Acts on the drawer item as if it were chosen. The idle below lets the navigation
            // finish.
            navView.menu.performIdentifierAction(item, 0)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(item, activity.destination())
        }
        // The home icon returns to nav_home after the drawer items have moved away.
        val icons = mapOf(R.id.notification_icon to R.id.nav_notification, R.id.message_icon to R.id.nav_message, R.id.home to R.id.nav_home)
        for ((icon, destination) in icons) {
            activity.findViewById<View>(icon).performClick()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            assertEquals(destination, activity.destination())
        }
    }

    @Test
    fun defaultSectionChosenInFeatureSetOpensOnNextStart() {
        val featureSet = Robolectric.buildActivity(FeatureSet::class.java).setup().get()
        // Choosing the government section starts MainActivity, and the started intent is built so
        // its start can be checked.
        featureSet.findViewById<View>(R.id.radioButtonGov).performClick()
        val next = shadowOf(featureSet).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        val activity = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(R.id.nav_cg_gov, activity.destination())
    }

    @Test
    fun loggedInUsersBadgeCountsComeFromTheBackend() {
        val session = SessionManager(context, GoogleSignInManager.getClient(context))
        // Logs in through the repository directly, skipping the login screen, so the session is
        // saved before MainActivity starts.
        val result = runBlocking { LoginRepository(session).login("asha@example.com", "asha123", null) }
        assertEquals(true, result.successType)
        val activity = start()
        val notCount = activity.findViewById<android.widget.TextView>(R.id.notification_count)
        val msgCount = activity.findViewById<android.widget.TextView>(R.id.message_count)
        // The badge becomes visible once the backend's counts arrive: 2 notifications and 1
        // message for this account.
        waitUntil("badge counts") { notCount.visibility == View.VISIBLE }
        assertEquals("2", notCount.text.toString())
        assertEquals("1", msgCount.text.toString())
    }
}
