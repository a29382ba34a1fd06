/*
 * Shows the school's achievements as swipeable pages under "Info", "Add" and "Update" tabs. It
 * reads the selected school id and the user type, then passes both to a ViewPager2 adapter that
 * builds the pages. A TabLayoutMediator links each tab to its page.
 */
package com.dalvanex.dalvanex.ui.school.achievement

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.databinding.ActivitySchoolAchievementBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

class SchoolAchievement : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolAchievementBinding
    private lateinit var adapter: SchoolAchievementPagerAdapter
    private var userType: Int = 0
    private var schoolId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolAchievementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar?.title = "Achievement"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Initialize ViewPager2 adapter
        schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        // The school id must be read first, because the user type is looked up per school.
        userType = SharedPreferencesManager.getSelectedUserType(this, schoolId)
        adapter = SchoolAchievementPagerAdapter(this, userType, schoolId)
        binding.viewPager.adapter = adapter

        // Link TabLayout with ViewPager2
        val tabTitles = arrayOf("Info", "Add", "Update")
        // tabTitles[position] assumes the adapter has at most three pages. A fourth page would
        // cause an index-out-of-bounds error.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
