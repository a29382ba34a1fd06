/*
 * Screen that only inflates the school dashboard layout; onSupportNavigateUp treats the action
 * bar's up arrow as a back press and reports it handled.
 */
package com.dalvanex.dalvanex.ui.school.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvanex.dalvanex.R

class SchoolDashboardMain : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_dashboard_main)


    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
