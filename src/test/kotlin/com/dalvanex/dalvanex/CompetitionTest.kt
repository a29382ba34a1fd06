package com.dalvanex.dalvanex

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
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
import org.junit.Assert.assertEquals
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
        TestBackend.backend
    }

    /** Clicks [ids] in turn on [from] and opens the screen the last click starts. */
    private fun <T : Activity> open(from: Activity, screen: Class<T>, vararg ids: Int): T {
        for (id in ids) {
            from.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private inline fun <reified F> AppCompatActivity.list(rv: (F) -> RecyclerView): RecyclerView {
        val view = rv(supportFragmentManager.fragments.filterIsInstance<F>().single())
        waitUntil("${F::class.simpleName}'s list") { (view.adapter?.itemCount ?: 0) > 0 }
        return view
    }

    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { i ->
        val holder = adapter!!.createViewHolder(this, 0).also { adapter!!.bindViewHolder(it, i) }
        holder.itemView.findViewById<TextView>(R.id.chapter_title).text.toString()
    }

    /** Taps row [i] of the list and opens the screen it starts. */
    private fun <T : Activity> RecyclerView.tap(i: Int, screen: Class<T>): T {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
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
        val view = cg.tap(1, currentView::class.java)
        assertEquals("New dam approved on Mahanadi", view.text(R.id.current_title))
        assertEquals("The project will irrigate 40,000 hectares.", view.text(R.id.current_desc))
        waitUntil("the picture") { view.findViewById<ImageView>(R.id.current_img).drawable != null }
    }
}
