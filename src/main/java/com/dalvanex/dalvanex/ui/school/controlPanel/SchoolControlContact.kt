/*
 * Hosts a tabbed contact screen whose pages depend on an integer user type passed in the intent
 * under "USER_TYPE". The type goes to SchoolControlContactPagerAdapter, which picks the pages, and
 * the tab labels below repeat the same rule, so both must change together. The up arrow acts like
 * the back button.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.dalvanex.dalvanex.R

class SchoolControlContact : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.apply {
            title = "Contact"
            setDisplayHomeAsUpEnabled(true)
        }

        setContentView(R.layout.activity_school_control_contact)

        // Get the user type from the intent
        val userType = intent.getIntExtra("USER_TYPE", -1)

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)

        val pagerAdapter = SchoolControlContactPagerAdapter(this, userType)
        viewPager.adapter = pagerAdapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when {
                // Types 1 and 2 get three labelled tabs, and any other value, including the -1
                // default when the extra is missing, gets only "Info".
                userType == 1 || userType == 2 -> when (position) {
                    0 -> "Info"
                    1 -> "Enquiry"
                    2 -> "Update"
                    else -> null
                }
                position == 0 -> "Info"
                else -> null
            }
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
