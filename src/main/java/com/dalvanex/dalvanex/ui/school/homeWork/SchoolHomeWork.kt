package com.dalvanex.dalvanex.ui.school.homeWork

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.databinding.ActivitySchoolHomeWorkBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

/**
 * Hosts the home work tabs; the "clickType" extra decides where back navigation leads.
 */
class SchoolHomeWork : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolHomeWorkBinding
    private var clickType: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolHomeWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Setup Toolbar
        supportActionBar?.apply {
            title = "Home Work"
            setDisplayHomeAsUpEnabled(true)
        }
        // Null when the extra is absent, which takes the plain finish() path on back.
        clickType = intent.getStringExtra("clickType")


        // Get the user type from SharedPreferences based on school ID
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        // The user type is stored per school, so it is looked up with the selected school's id.
        val selectedUserType = SharedPreferencesManager.getSelectedUserType(this, schoolId)

        // Pass the selectedUserType to the adapter
        val adapter = SchoolHomeWorkPagerAdapter(this, selectedUserType)
        binding.viewPager.adapter = adapter

        // Setup TabLayoutMediator
        val tabs = arrayOf("Info", "Add", "Update")
        // Labels are read by position, so the pager adapter must expose at most three pages or
        // tabs[position] throws.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        onBackPressedDispatcher.addCallback(this) {
            // Check if the activity was launched from a notification
            if (clickType == "push") {
                // Create an intent to navigate to MainActivity
                val intent = Intent(this@SchoolHomeWork, MainActivity::class.java)

                // Start MainActivity in a fresh task, clearing the current one
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(intent)
            } else {
                // Default back behavior
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes through the back dispatcher, so the up arrow follows the same "push" check as the
        // back key.
        onBackPressed()
        return true
    }
}
