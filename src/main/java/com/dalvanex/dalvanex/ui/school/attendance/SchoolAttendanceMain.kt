/*
 * Shows the attendance section as swipeable tabs whose count and labels depend on the user type
 * stored for the selected school. The type is looked up using the school id as key and passed to
 * SchoolAttendancePagerAdapter to choose fragments. TabLayoutMediator uses the same type again to
 * label the tabs, so both places must agree on which types get full access.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

class SchoolAttendanceMain : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_attendance_main)

        // Set the ActionBar title and enable the up button
        supportActionBar?.apply {
            title = "Attendance Management"
            setDisplayHomeAsUpEnabled(true) // Enable the Up button
        }

        // Get user type from SharedPreferences
        val selectedUserType = SharedPreferencesManager.getSelectedUserType(this, SharedPreferencesManager.getSelectedSchoolId(this).toString())

        // Initialize ViewPager and Tabs
        val viewPager: ViewPager2 = findViewById(R.id.viewPager)
        val tabLayout: TabLayout = findViewById(R.id.tabLayout)

        // Set up adapter
        val adapter = SchoolAttendancePagerAdapter(this, selectedUserType)
        viewPager.adapter = adapter

        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = when (selectedUserType) {
                // Types 1 to 3 see three tabs, and these labels must stay in the same order as the
                // adapter's fragments.
                1, 2, 3 -> when (position) { // Full access
                    0 -> "Attendance"
                    1 -> "Track"
                    2 -> "Update"
                    else -> null
                }
                else -> when (position) { // Limited access
                    // Every other user type gets a single tab.
                    0 -> "Attendance"
                    else -> null
                }
            }
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
