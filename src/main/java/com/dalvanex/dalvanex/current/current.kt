/*
 * Shows a two-page tabbed screen. CurrentCg, titled "Cg", and CurrentIndia, titled "India", are
 * added to a CurrentPagerAdapter. The adapter is set on the ViewPager, and the TabLayout builds
 * its tabs from that pager.
 */
package com.dalvanex.dalvanex.current

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalvanex.dalvanex.R

class current : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current)
        supportActionBar?.title = "Current Affairs"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        val adapter = CurrentPagerAdapter(supportFragmentManager)
        adapter.addFragment(CurrentCg(), "Cg")
        adapter.addFragment(CurrentIndia(), "India")
        viewPager.adapter = adapter
        // Runs after the adapter is set, so the tabs are built from the pages already added.
        tabLayout.setupWithViewPager(viewPager)
    }

    /**
     * The action bar's up arrow behaves like the back button and returns to the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
