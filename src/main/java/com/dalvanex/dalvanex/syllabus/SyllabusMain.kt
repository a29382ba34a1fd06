package com.dalvanex.dalvanex.syllabus

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.current.CurrentPagerAdapter

class SyllabusMain : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_syllabus_main)

        // Set the Toolbar title
        val actionBar: ActionBar? = supportActionBar
        actionBar?.title = "Syllabus"

        // Display a "back" arrow for navigation
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Find references to the TabLayout and ViewPager
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        val viewPager: ViewPager = findViewById(R.id.viewPager)

        // Set up the ViewPager with fragments
        val fragmentManager = supportFragmentManager
        // All pages are added to this adapter before it is attached to the ViewPager below.
        val currentPagerAdapter = CurrentPagerAdapter(fragmentManager)

        // Get the passed type from the Intent
        val type = intent.getStringExtra("SYLLABUS_TYPE")

        // Add fragments based on the type (CG or India)
        if (type == "Cg") {
            // For Chhattisgarh
            currentPagerAdapter.addFragment(SyllabusCg(), "Cg")
        } else if (type == "India") {
            // For All India
            currentPagerAdapter.addFragment(SyllabusIndia(), "India")
        } else {
            // Default case (show both if the type is not recognized)
            currentPagerAdapter.addFragment(SyllabusCg(), "Cg")
            // A missing extra, or any value other than "Cg" or "India", shows both tabs with Cg
            // first.
            currentPagerAdapter.addFragment(SyllabusIndia(), "India")
        }

        // Set the adapter to the ViewPager
        viewPager.adapter = currentPagerAdapter

        // Connect the TabLayout with the ViewPager
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The Up arrow behaves like Back, returning to the previous screen. Returning true marks the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed() // This will go back to the previous page
        return true
    }
}
