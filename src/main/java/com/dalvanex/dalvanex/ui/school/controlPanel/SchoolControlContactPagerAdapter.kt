/*
 * Supplies the contact pages by user type: types 1 and 2 get info, enquiry and add pages, every
 * other type only the info page.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolControlContactPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val userType: Int
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * The count bounds the positions ViewPager2 asks for, so the throwing branches are reached
     * only if this count and the branches in createFragment fall out of step.
     */
    override fun getItemCount(): Int = if (userType == 1 || userType == 2) 3 else 1

    override fun createFragment(position: Int): Fragment {
        return when {
            userType == 1 || userType == 2 -> when (position) {
                0 -> SchoolControlContactInfo()
                1 -> SchoolControlContactEnquiry()
                2 -> SchoolControlContactAdd()
                else -> throw IllegalStateException("Invalid position: $position")
            }
            position == 0 -> SchoolControlContactInfo()
            else -> throw IllegalStateException("Invalid position: $position")
        }
    }
}
