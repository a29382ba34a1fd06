/*
 * Supplies the fragments for the attendance tabs. User types 1 to 3 get three pages, and every
 * other type gets one public page.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolAttendancePagerAdapter(
    fragmentActivity: FragmentActivity,
    private val userType: Int
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * This count must match the branches in createFragment. ViewPager2 requests positions below
     * the count, so the throw branches are not reached while the two agree.
     */
    override fun getItemCount(): Int = when (userType) {
        1, 2, 3 -> 3 // Full access
        else -> 1 // Limited access
    }

    override fun createFragment(position: Int): Fragment = when (userType) {
        in 1..3 -> when (position) { // Full tabs
            0 -> SchoolAttendance()
            1 -> SchoolAttendanceTrack()
            2 -> SchoolAttendanceEdit()
            else -> throw IllegalStateException("Invalid position: $position")
        }
        else -> when (position) { // Limited tab
            0 -> SchoolAttendancePublic()
            else -> throw IllegalStateException("Invalid position: $position")
        }
    }
}
