/*
 * Hosts a two-page facility screen: SchoolFacilityPagerAdapter supplies a fragment per page to the
 * ViewPager2, and a TabLayoutMediator labels the matching tabs. The action bar gets a title and an
 * up arrow, and the up arrow behaves like system back.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.R

class SchoolFacilityMain : AppCompatActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_facility_main)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = "Facility"
        }

        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }


        val tabLayout: TabLayout = findViewById(R.id.tabLayout)
        val viewPager: ViewPager2 = findViewById(R.id.viewPager)

        // Set the adapter for the ViewPager2
        val adapter = SchoolFacilityPagerAdapter(this)
        viewPager.adapter = adapter

        // Attach the TabLayout and ViewPager2
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                // Labels must follow the adapter's page order, where position 0 creates
                // SchoolFacilityAdd and 1 creates SchoolFacilityUpdate; any other position would
                // get no label.
                0 -> "Add Facility"
                1 -> "Update Facility"
                else -> null
            }
        }.attach()

    }

    /**
     * Returning true marks the up press as handled after the back press closes or pops this
     * screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
