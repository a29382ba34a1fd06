package com.dalvanex.dalvanex.ui.school.timeTable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Provides the time table pages for the given user type: Info, Add and Update for user types 1, 2
 * and 3, only Info for any other user type.
 */
class SchoolTimeTablePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val userType: Int
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Must agree with createFragment: user types 1, 2 and 3 get three pages, every other value
     * gets one.
     */
    override fun getItemCount(): Int = if (userType in 1..3) 3 else 1

    /**
     * Returns a new fragment on each call; a position outside the page count throws
     * IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> SchoolTimeTableInfo()
        1 -> if (userType in 1..3) SchoolTimeTableAdd() else throw IllegalStateException("Invalid position: $position")
        2 -> if (userType in 1..3) SchoolTimeTableUpdate() else throw IllegalStateException("Invalid position: $position")
        else -> throw IllegalStateException("Invalid position: $position")
    }
}
