/*
 * Hosts a tabbed screen in which a ViewPager2 gets its pages from SchoolChatPagerAdapter and the
 * TabLayout labels come from that adapter's page titles. The action bar's up arrow does the same
 * as the back button.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.R

class SchoolMessageMain : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_message_main)

        // Setup Toolbar
        supportActionBar?.apply {
            title = "Message"
            setDisplayHomeAsUpEnabled(true)
        }

        val viewPager: ViewPager2 = findViewById(R.id.viewPager)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)


        val adapter = SchoolChatPagerAdapter(this)
        viewPager.adapter = adapter

        // attach() must run after the pager has its adapter, because the mediator then builds one
        // tab per page and keeps the selected tab and page in step.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = adapter.getPageTitle(position)
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
