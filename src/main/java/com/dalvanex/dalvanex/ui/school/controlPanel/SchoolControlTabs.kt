package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.dalvanex.dalvanex.R

/**
 * Tab host for the control panel's sections whose tabs nothing else hosts, in the way
 * SchoolControlSlider and SchoolFacilityMain host theirs. The SECTION extra names the section:
 * about, staff, student or verify.
 */
class SchoolControlTabs : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_control_tabs)
        val (title, tabs) = SECTIONS.getValue(intent.getStringExtra(SECTION).toString())

        supportActionBar?.apply {
            this.title = title
            setDisplayHomeAsUpEnabled(true)
        }

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        // The adapter must be set before attach(), or TabLayoutMediator throws.
        viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            // A new fragment on each call, as FragmentStateAdapter requires.
            override fun createFragment(position: Int): Fragment = tabs[position].second()
        }
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        const val SECTION = "SECTION"

        /**
         * Each section's title and its tabs, as title and fragment maker, in page order.
         */
        private val SECTIONS: Map<String, Pair<String, List<Pair<String, () -> Fragment>>>> = mapOf(
            "about" to ("About" to listOf("Add About" to ::SchoolControlAboutAdd, "Update About" to ::SchoolControlAboutUpdate)),
            "staff" to ("Staff" to listOf("Add Staff" to ::SchoolVerifyAddStaffAdd, "Update Staff" to ::SchoolVerifyUpdateStaff)),
            "student" to ("Student" to listOf("Add Student" to ::SchoolVerifyAddStudentAdd, "Update Student" to ::SchoolVerifyUpdateStudent)),
            "verify" to ("User Verification" to listOf("Staff" to ::SchoolVerifyStaff, "Student" to ::SchoolVerifyStudentClass))
        )
    }
}
