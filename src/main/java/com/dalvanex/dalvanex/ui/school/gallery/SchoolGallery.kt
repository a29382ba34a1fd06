/*
 * Hosts the gallery tabs. onCreate reads the selected school's id and that school's user type from
 * SharedPreferencesManager, then passes the type to GalleryPagerAdapter, which decides which pages
 * exist. Finally it binds the TabLayout to the ViewPager, so the tabs and their titles come from
 * the adapter.
 */
package com.dalvanex.dalvanex.ui.school.gallery

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import android.os.Bundle
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

class SchoolGallery : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_gallery)

        supportActionBar?.apply {
            title = "Gallery"
            setDisplayHomeAsUpEnabled(true)
        }

        // Get the user type from the SharedPreferences using the schoolId
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        // This value decides whether the adapter shows three tabs (types 1 to 3) or only the list
        // tab.
        val userType = SharedPreferencesManager.getSelectedUserType(this, schoolId)

        // Initialize ViewPager and Adapter
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val adapter = GalleryPagerAdapter(supportFragmentManager, userType)
        viewPager.adapter = adapter

        // Runs after the adapter is set, so the tabs are built from its getCount and getPageTitle.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
