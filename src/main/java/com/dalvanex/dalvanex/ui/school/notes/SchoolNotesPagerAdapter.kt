/*
 * Decides which notes tabs a ViewPager2 shows from userType: types 1, 2 and 3 get three pages, and
 * any other type gets one. getItemCount and createFragment must agree, because ViewPager2 only
 * asks for positions below the count, which keeps the throw branches unreached.
 */
package com.dalvanex.dalvanex.ui.school.notes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolNotesPagerAdapter(fragmentActivity: FragmentActivity,private val userType: Int) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = when (userType) {
        1, 2,3 -> 3  // Show Info, Add and Update tabs
        else -> 1    // For all other user types, show only the Info tab
    }

    override fun createFragment(position: Int): Fragment = when (userType) {
        1, 2 ,3-> when (position) {
            0 -> SchoolNotesInfoClass()
            1 -> SchoolNotesAddClass()
            2 -> SchoolNotesUpdateClass()
            else -> throw IllegalStateException("Invalid position: $position")
        }
        else -> when (position) {
            0 -> SchoolNotesInfoClass()
            else -> throw IllegalStateException("Invalid position: $position")
        }
    }
}
