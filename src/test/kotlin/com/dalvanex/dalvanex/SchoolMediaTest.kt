/*
 * Robolectric tests of the achievements, activities and gallery screens, each opened from a school
 * home tile. For staff these screens have an Info tab (0), an Add tab (1) and an Update tab (2); a
 * guest gets one tab. staffScreen grants the picker's permissions and opens the screen, and tab
 * selects a page by the fragment type that backs it. add publishes a title with a gallery picture,
 * and rowAction opens a row's edit dialog. addEditDelete chains these and checks the backend's
 * stored posts after the edit and after the delete.
 */
package com.dalvanex.dalvanex

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalvanex.dalvanex.SchoolSupport.context
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.recycler
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievement
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementAdd
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementInfo
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementUpdate
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementUpdateView
import com.dalvanex.dalvanex.ui.school.activity.SchoolActivities
import com.dalvanex.dalvanex.ui.school.activity.SchoolActivityAdd
import com.dalvanex.dalvanex.ui.school.activity.SchoolActivityInfo
import com.dalvanex.dalvanex.ui.school.activity.SchoolActivityUpdate
import com.dalvanex.dalvanex.ui.school.activity.SchoolUpdateView
import com.dalvanex.dalvanex.ui.school.gallery.SchoolCatImages
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGallery
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGalleryAdd
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGalleryList
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGalleryUpdate
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGalleryUpdateView
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationImageView
import com.google.android.material.tabs.TabLayout
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** School achievements, activities and gallery, from the school home's tiles. */
@RunWith(RobolectricTestRunner::class)
class SchoolMediaTest {

    /** Asha, staff at Saraswati Vidyalaya, having granted the picture picker its permissions, opens the screen of [tile]. */
    private fun <T : Activity> staffScreen(tile: Int, screen: Class<T>): T {
        // Granted before the screen opens, so the picture picker's permission checks pass and the
        // camera or gallery request can start.
        shadowOf(context as android.app.Application).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The staff sign-in here uses the second school, which the gallery test expects to already
        // have an "Annual day" category.
        return open(openSchoolHome("asha@example.com", "asha123", "Saraswati Vidyalaya", "Staff", "Asha Verma"), tile, screen)
    }

    /** Selects tab [i] and returns the view of its page, a fragment of type [F]. */
    private inline fun <reified F : Fragment> AppCompatActivity.tab(i: Int): View {
        // getTabAt(i)!! fails when the tab is absent, for example when a guest's screen has only
        // one tab.
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
        idle()
        // single() fails if the pager holds no fragment of type [F] or more than one; requireView
        // fails before that fragment has a view.
        return supportFragmentManager.fragments.filterIsInstance<F>().single().requireView()
    }

    /** The row showing [text] in the page's list, laid out in full first (the pager lays out only what fits). */
    private fun row(page: View, text: String): View? = recycler(page)?.let {
        // The list is measured 1000 wide and up to 9000 tall, then laid out at its measured
        // height, so rows beyond the visible area are bound before rowWith searches them.
        it.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.AT_MOST))
        it.layout(0, 0, 1000, it.measuredHeight)
        rowWith(it, text)
    }

    /**
     * Polls the whole window, so the text may be in a snackbar, a dialog or any page.
     */
    private fun Activity.shows(text: String) = waitUntil("\"$text\"") { find(window.decorView, text) != null }

    /** On an add page: types [title], picks a picture from the gallery and publishes it. */
    private fun Activity.add(page: View, title: String) {
        val titleField = page.findViewById<EditText>(R.id.editTextTitle).apply { setText(title) }
        page.findViewById<View>(R.id.buttonAttachFile).performClick()
        // Lets the attach click show its chooser; item 1 is used as the gallery option.
        idle()
        (latestDialog() as AlertDialog).listView.performItemClick(null, 1, 0)
        idle()
        // Writes a 40x30 PNG with the JVM's ImageIO into the app's cache directory. The result
        // carries only the Uri and no bitmap extra, as a gallery pick does.
        val file = File(context.cacheDir, "pick.png").also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        page.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        // The title field clearing is the sign that the publish completed.
        waitUntil("$title published") { titleField.text.isEmpty() }
    }

    /** Taps the edit icon of the row [title] on an update page and picks [action] ("Edit" 0, "Delete" 1). */
    private fun rowAction(page: View, title: String, action: Int) {
        // The row is looked up again after the wait because the list may have been rebound while
        // polling.
        waitUntil("the row $title") { row(page, title) != null }
        row(page, title)!!.findViewById<View>(R.id.iconEdit).performClick()
        idle()
        (latestDialog() as AlertDialog).listView.performItemClick(null, action, 0)
        idle()
    }

    /**
     * The Info (List) tab [info] shows what the Update tab [update] holds: adds [title] on the Add tab
     * [add], waits for [shown] on the Info tab, renames it to [newTitle] on its edit screen [edit],
     * which keeps its picture, waits for [shownAgain], then deletes it on the Update tab.
     */
    private fun <T : Activity> Activity.addEditDelete(
        add: () -> View, info: () -> View, update: () -> View, edit: Class<T>,
        title: String, newTitle: String, shown: (View) -> Boolean, shownAgain: (View) -> Boolean
    ) {
        // Every step takes a fresh page through a lambda, because selecting another tab can leave
        // an older page view stale.
        add(add(), title)
        waitUntil("$title listed") { shown(info()) }
        // The picture is read by the original title before the edit. No picture is picked on the
        // edit screen, so the same stored image must turn up under [newTitle].
        val picture = stored { posts.first { it.title == title }.image }
        rowAction(update(), title, 0)
        val intent = shadowOf(this).nextStartedActivity
        // Checks that the row's edit action starts the expected screen class before building that
        // screen from the intent.
        assertEquals(edit.name, intent.component?.className)
        val screen = Robolectric.buildActivity(edit, intent).setup().get()
        screen.findViewById<EditText>(R.id.editTextTitle).setText(newTitle)
        screen.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        // The edit screen finishing is the sign that the save went through.
        waitUntil("the edit saved") { screen.isFinishing }
        assertEquals(picture, stored { posts.first { it.title == newTitle }.image })
        waitUntil("$newTitle listed") { shownAgain(info()) }
        // Action 1 is delete; it opens a confirmation dialog that the next line accepts.
        rowAction(update(), newTitle, 1)
        (latestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The Update tab fetches on create and on resume, so its list may be refilled by the earlier
        // answer: the deletion is read where it is kept.
        waitUntil("$newTitle deleted") { ShadowToast.getTextOfLatestToast() == "Deleted" }
        // Achievements, activities and gallery pictures are all looked up in the same stored
        // posts, so this checks that no post keeps the new title.
        assertTrue(stored { posts.none { it.title == newTitle } })
    }

    /**
     * Two validation steps run before the round trip: an empty title, then a title without a file.
     * forgetSnackbars before each tap keeps the earlier message from satisfying the next wait.
     */
    @Test
    fun achievementsAddedByStaffShowInInfoAndAreEditedAndDeleted() {
        val screen = staffScreen(R.id.school_achievement, SchoolAchievement::class.java)
        val add = screen.tab<SchoolAchievementAdd>(1)
        forgetSnackbars()
        add.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        screen.shows("Title is required")
        add.findViewById<EditText>(R.id.editTextTitle).setText("Chess cup")
        forgetSnackbars()
        add.findViewById<View>(R.id.buttonProceedToPublish).performClick()
        screen.shows("No file selected")
        // The first shown check also needs the author's display name inside the new row; the
        // second check only needs the new title.
        screen.addEditDelete({ screen.tab<SchoolAchievementAdd>(1) }, { screen.tab<SchoolAchievementInfo>(0) },
            { screen.tab<SchoolAchievementUpdate>(2) }, SchoolAchievementUpdateView::class.java, "Chess cup", "Chess state cup",
            { row(it, "Chess cup")?.let { row -> find(row, "Asha Verma") } != null            }, { row(it, "Chess state cup") != null })
    }

    @Test
    fun activitiesAddedByStaffShowInInfoAndAreEditedAndDeleted() {
        val screen = staffScreen(R.id.school_activity, SchoolActivities::class.java)
        // Activities need no author check; both checks only look for the title in the Info list.
        screen.addEditDelete({ screen.tab<SchoolActivityAdd>(1) }, { screen.tab<SchoolActivityInfo>(0) },
            { screen.tab<SchoolActivityUpdate>(2) }, SchoolUpdateView::class.java, "Book fair", "Book fair 2025",
            { row(it, "Book fair") != null }, { row(it, "Book fair 2025") != null })
    }

    /**
     * In the gallery, the Info tab lists categories. The new picture's title becomes a category,
     * and tapping it must open a screen titled with that category and holding exactly one image.
     */
    @Test
    fun galleryPicturesAddedByStaffShowUnderTheirCategory() {
        val screen = staffScreen(R.id.school_gallery, SchoolGallery::class.java)
        screen.addEditDelete({ screen.tab<SchoolGalleryAdd>(1) }, { screen.tab<SchoolGalleryList>(0) },
            { screen.tab<SchoolGalleryUpdate>(2) }, SchoolGalleryUpdateView::class.java, "Picnic", "School picnic",
            { list ->
                row(list, "Annual day") != null && row(list, "Picnic")?.performClick() == true &&
                    shadowOf(screen).nextStartedActivity.let { intent ->
                        val images = Robolectric.buildActivity(SchoolCatImages::class.java, intent).setup().get()
                        images.supportActionBar?.title == "Picnic" && recycler(images.window.decorView)?.adapter?.itemCount == 1
                    }
            }, { row(it, "School picnic") != null })
    }

    @Test
    fun aGuestSeesOnlyTheInfoTabsAndOpensAnAchievementsPicture() {
        val main = openSchoolHome("ravi@example.com", "ravi123", "Saraswati Vidyalaya", "Guest")
        val screens = listOf(R.id.school_achievement to SchoolAchievement::class.java,
            R.id.school_activity to SchoolActivities::class.java, R.id.school_gallery to SchoolGallery::class.java)
        // Each of the three screens shows a guest exactly one tab, the Info tab.
        for ((tile, screen) in screens) assertEquals(1, open(main, tile, screen).findViewById<TabLayout>(R.id.tabLayout).tabCount)
        val achievements = open(main, R.id.school_achievement, SchoolAchievement::class.java)
        val info = achievements.tab<SchoolAchievementInfo>(0)
        // Waits until the row's image has been loaded into its ImageView, not just until the row
        // exists.
        waitUntil("a picture") { row(info, "Science fair prize")?.findViewById<ImageView>(R.id.imageViewEvent)?.drawable != null }
        row(info, "Science fair prize")!!.findViewById<View>(R.id.imageViewEvent).performClick()
        // Tapping an achievement's picture starts SchoolNotificationImageView.
        assertEquals(SchoolNotificationImageView::class.java.name, shadowOf(achievements).nextStartedActivity.component?.className)
    }
}
