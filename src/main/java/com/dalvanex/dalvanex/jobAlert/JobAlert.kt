/*
 * Hosts the job-alert tabs. It reads the "clickType" and "jobType" extras, fills a
 * CurrentPagerAdapter with one or three fragments, and binds that adapter to a ViewPager and a
 * TabLayout. Back navigation, whether from the system button or the action-bar Up arrow, goes
 * through a single dispatcher callback whose target depends on clickType.
 */
package com.dalvanex.dalvanex.jobAlert

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.current.CurrentPagerAdapter

class JobAlert : AppCompatActivity() {


    /**
     * Kept as a field because the back callback reads it long after onCreate has returned.
     */
    private var clickType: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_alert)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = "Job Alert"
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        clickType = intent.getStringExtra("clickType")

        val jobType: String? = intent.getStringExtra("jobType")


        val tabLayout=findViewById<TabLayout>(R.id.tabLayout)
        val viewPager=findViewById<ViewPager>(R.id.viewPager)

        // on below line we are creating a new variable
        // for adapter and adding a fragment to it.
        val adapter = CurrentPagerAdapter(supportFragmentManager)
        // A null or unrecognised jobType falls through to else and shows all three tabs, in the
        // order Cg, India, News.
        when (jobType) {
          "Cg" -> adapter.addFragment(JobAlertCg(), "Cg")
          "News" -> adapter.addFragment(JobAlertNews(), "News")
          "India" -> adapter.addFragment(JobAlertIndia(), "India")
            else->{
                adapter.addFragment(JobAlertCg(), "Cg")
                adapter.addFragment(JobAlertIndia(), "India")
                adapter.addFragment(JobAlertNews(), "News")
            }
        }
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)



        onBackPressedDispatcher.addCallback(this) {
            if (clickType == "push") {
                val intent = Intent(this@JobAlert, MainActivity::class.java)

                // CLEAR_TASK together with NEW_TASK empties the current task, this activity
                // included, so MainActivity starts as its new root.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } else {
              finish()
            }
        }

    }

    override fun onSupportNavigateUp(): Boolean {
        // onBackPressed forwards to onBackPressedDispatcher, so Up runs the same callback that
        // onCreate registered.
        onBackPressed()
        return true
    }
}
