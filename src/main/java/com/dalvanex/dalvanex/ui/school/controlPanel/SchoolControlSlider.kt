/*
 * Sets up a two-tab screen for adding and updating slider images, with pages from
 * SchoolControlSliderPagerAdapter shown in a ViewPager2 and labelled through TabLayoutMediator.
 * The up arrow acts like the back button.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import com.dalvanex.dalvanex.R

class  SchoolControlSlider : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_control_slider)

        // Setup Toolbar
        supportActionBar?.apply {
            title = "Image Slider"
            setDisplayHomeAsUpEnabled(true)
        }

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)

        val pagerAdapter = SchoolControlSliderPagerAdapter(this)
        viewPager.adapter = pagerAdapter

        // Labels depend on position alone, so any page beyond the second would get a tab with null
        // text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "Add Image"
                1 -> "Update Image"
                else -> null
            }
        }.attach()
    }

    // Handle Toolbar back button press
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
