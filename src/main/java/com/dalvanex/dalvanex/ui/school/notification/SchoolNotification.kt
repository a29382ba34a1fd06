package com.dalvanex.dalvanex.ui.school.notification

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotificationBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

class SchoolNotification : AppCompatActivity() {

    private var clickType: String? = null
    private lateinit var binding: ActivitySchoolNotificationBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "Notice Board"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // Get the value from the Intent
        clickType = intent.getStringExtra("clickType")

        // User type is stored per school, so it is read with the selected school id converted to
        // text.
        val selectedSchoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        val userType = SharedPreferencesManager.getSelectedUserType(this, selectedSchoolId)

        val viewPager = binding.viewPager
        // The adapter sets the page count from userType; tabTitles is indexed by page position, so
        // its order must match the adapter's Info, Add, Update order.
        val adapter = SchoolNotificationPagerAdapter(this, userType)
        viewPager.adapter = adapter

        val tabTitles = arrayOf("Info", "Add", "Update")

        TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()

        // Handle the back press event using OnBackPressedCallback
        onBackPressedDispatcher.addCallback(this) {
            // Only a "push" launch replaces the whole task with a fresh MainActivity; any other
            // launch just finishes this activity.
            if (clickType == "push") {
                // Create an intent to navigate to MainActivity if the push notification is clicked
                val handlerIntent = Intent(this@SchoolNotification, MainActivity::class.java).apply {
                    // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, and
                    // FLAG_ACTIVITY_NEW_TASK starts MainActivity as the root of a new task.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                }

                // Start MainActivity
                startActivity(handlerIntent)

            } else {
                // Finish the current activity if not opened from push notification
                finish()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Sends the toolbar up arrow through the back dispatcher, so it follows the same
        // push/non-push rule as the back button.
        onBackPressed()
        return true
    }
}
