package com.dalvanex.dalvanex.ui.school.timeTable

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.databinding.ActivitySchoolTimeTableBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

/**
 * Hosts the time table tabs: Info for everyone, Add and Update for user types 1, 2 and 3.
 */
class SchoolTimeTable : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolTimeTableBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolTimeTableBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "Time Table"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // User type is stored per school, so it is read with the selected school id as text.
        val selectedSchoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        val userType = SharedPreferencesManager.getSelectedUserType(this, selectedSchoolId)

        // tabTitles is indexed by page position, so its order must match the adapter's Info, Add,
        // Update order.
        binding.viewPager.adapter = SchoolTimeTablePagerAdapter(this, userType)
        val tabTitles = arrayOf("Info", "Add", "Update")
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
