/*
 * Hosts the notes screen, a ViewPager2 whose pages come from SchoolNotesPagerAdapter. That adapter
 * is built with the user type saved for the selected school, and the pager is linked to a tab bar
 * with three titles. Back handling depends on the clickType extra: opened with "push", going back
 * starts MainActivity in a fresh task instead of just closing.
 */
package com.dalvanex.dalvanex.ui.school.notes

import android.content.Intent
import android.os.Bundle

import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotesBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

class SchoolNotes : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolNotesBinding
    private var clickType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "Notes"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        clickType = intent.getStringExtra("clickType")
        val schoolId =
            SharedPreferencesManager.getSelectedSchoolId(this@SchoolNotes).toString()
        // The user type is stored per school, so the school id must be read first.
        val userType =
            SharedPreferencesManager.getSelectedUserType(this@SchoolNotes, schoolId)

        // Set up ViewPager2 and TabLayout
        val adapter = SchoolNotesPagerAdapter(this, userType)
        binding.viewPager.adapter = adapter

        // Connect TabLayout with ViewPager2
        val tabTitles = arrayOf("Info", "Add", "Update")
        // attach() needs the pager's adapter already set, which is why the adapter is assigned
        // above.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> tab.text = tabTitles[position] }.attach()

        onBackPressedDispatcher.addCallback(this) {
            if (clickType == "push") {
                val mainIntent = Intent(this@SchoolNotes, MainActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops this activity and the rest of its task, leaving
                // MainActivity alone.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(mainIntent)
            } else {
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow goes through the same back callback, so it follows the clickType rule too.
        onBackPressed()
        return true
    }
}
