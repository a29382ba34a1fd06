package com.dalvanex.dalvanex.ui.school.controlPanel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolFacilityPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Must match the two tab titles set in SchoolFacilityMain.
     */
    override fun getItemCount(): Int {
        // Number of tabs
        return 2
    }

    /**
     * FragmentStateAdapter needs a new instance on each call, not a reused one. With a count of 2,
     * the else branch is never reached.
     */
    override fun createFragment(position: Int): Fragment {
        // Return the fragment for the tab at the specified position
        return when (position) {
            0 -> SchoolFacilityAdd()
            1 -> SchoolFacilityUpdate()
            else -> SchoolFacilityAdd()
        }
    }
}
