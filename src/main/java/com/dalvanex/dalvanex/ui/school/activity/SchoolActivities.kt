/*
 * Shows a tabbed screen whose view pager gets its pages from SchoolActivityPagerAdapter, chosen by
 * the user type saved for the selected school. The tabs are labelled by position from a fixed list
 * of titles. The action bar's up arrow acts as back.
 */
package com.dalvanex.dalvanex.ui.school.activity

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.databinding.ActivitySchoolActivitiesBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import androidx.appcompat.app.AppCompatActivity

class SchoolActivities : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolActivitiesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolActivitiesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.apply {
            title = "Activities"
            setDisplayHomeAsUpEnabled(true)
        }
        // The selected school id is read first and turned into a string key, which is used to look
        // up the user type.
        val adapter = SchoolActivityPagerAdapter(this,
            SharedPreferencesManager.getSelectedUserType(this@SchoolActivities,SharedPreferencesManager.getSelectedSchoolId(this@SchoolActivities).toString()))
        binding.viewPager.adapter = adapter

        // Setup tab titles
        val tabTitles = arrayOf("Info", "Add","Update")

        // Titles are taken by page position, so the adapter must not have more than three pages.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }
    /**
     * Returning true tells the framework the up action was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
