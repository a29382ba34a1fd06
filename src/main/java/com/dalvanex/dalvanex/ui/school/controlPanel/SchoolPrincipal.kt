/*
 * Shows a two-tab principal screen built with view binding. The binding is inflated and set as
 * content first. SchoolPrincipalPagerAdapter is then attached to the binding's ViewPager2, and
 * TabLayoutMediator links the TabLayout to it with labels for the first two positions. The up
 * arrow acts as back.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.databinding.ActivitySchoolPrincipalBinding

class SchoolPrincipal : AppCompatActivity(){


    /**
     * Assigned at the start of onCreate; every view access below goes through it.
     */
    private lateinit var binding: ActivitySchoolPrincipalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolPrincipalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = "Principal"
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Initialize the adapter
        val adapter = SchoolPrincipalPagerAdapter(this)
        // The adapter must be set before attach so the mediator can create one tab per page.
        binding.viewPager.adapter = adapter

        // Link the TabLayout with ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                // Only positions 0 and 1 get labels; any further page the adapter reports would
                // show a blank tab.
                0 -> "Add"
                1 -> "Update"
                else -> null
            }
        }.attach()
    }


    /**
     * Returning true tells the action bar the up press was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        // Handle back button press
        onBackPressed()
        return true
    }


}
