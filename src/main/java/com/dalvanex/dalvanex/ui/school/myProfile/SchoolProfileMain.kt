package com.dalvanex.dalvanex.ui.school.myProfile

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.dalvanex.dalvanex.databinding.ActivitySchoolProfileMainBinding

/**
 * Hosts the My Profile tabs: the user's profiles in the school (SchoolUserProfile) and the
 * requests to join it as student, teacher or principal (SchoolUserActivation).
 */
class SchoolProfileMain : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolProfileMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolProfileMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.title = "My Profile"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Every user gets both pages; tabTitles follows the page order.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) SchoolUserProfile() else SchoolUserActivation()
        }
        val tabTitles = arrayOf("Profile", "Activation")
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
