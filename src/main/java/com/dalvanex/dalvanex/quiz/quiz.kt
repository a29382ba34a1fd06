/*
 * Hosts the quiz section as four swipeable pages, Daily, Topic, Subject and All, in a ViewPager
 * connected to a TabLayout. The up arrow in the action bar acts like the back button.
 */
package com.dalvanex.dalvanex.quiz

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.current.CurrentPagerAdapter

class quiz : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = "Quiz"
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true) // Add back button
        }

        val tabLayout = findViewById<TabLayout>(R.id.tabLayout)
        val viewPager = findViewById<ViewPager>(R.id.viewPager)

        //for add fragment to add screen
        val pagerAdapter = CurrentPagerAdapter(supportFragmentManager)
        pagerAdapter.addFragment(QuizDaily(), "Daily")
        pagerAdapter.addFragment(QuizTopic(), "Topic")
        pagerAdapter.addFragment(QuizSubject(), "Subject")
        pagerAdapter.addFragment(QuizAll(), "All")

        // The adapter has to be set before setupWithViewPager, which builds the tabs from the
        // adapter's pages and titles.
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
    }
    override fun onSupportNavigateUp(): Boolean {
        // Returning true reports that the up navigation was handled here.
        onBackPressed()
        return true
    }
}
