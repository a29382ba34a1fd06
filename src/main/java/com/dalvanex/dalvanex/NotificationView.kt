/*
 * Shows a simple notification screen with an Up arrow. Both Back and Up launch MainActivity in a
 * fresh task that clears the current one, then finish this screen.
 */
package com.dalvanex.dalvanex

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class NotificationView : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification_view)
        val actionBar = supportActionBar
        actionBar?.title = "Notification"
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }
    override fun onBackPressed() {
        // Handle back press to go to MainActivity
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        super.onBackPressed()
    }
    /**
     * Up reuses the Back handling, so both leave the screen the same way.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
