/*
 * Supplies the pages of a ViewPager2 by user type: types 1, 2 and 3 get three fragments and any
 * other value gets one. getItemCount and createFragment must agree on that count, so the pager
 * never asks for a position that throws.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolHomeWorkPagerAdapter(fragmentActivity: FragmentActivity, private val userType: Int) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return if (userType == 1 || userType == 2 || userType == 3) {
            3 // Info, Add and Update tabs
        } else {
            1 // Info tab only
        }
    }

    override fun createFragment(position: Int): Fragment {
        // For example, userType 2 with position 1 yields SchoolHomeWorkAddClass. Positions beyond
        // the count throw rather than return a blank page.
        return when (userType) {
            1, 2, 3 -> {
                when (position) {
                    0 -> SchoolHomeWorkInfoClass()
                    1 -> SchoolHomeWorkAddClass()
                    2 -> SchoolHomeWorkUpdateClass()
                    else -> throw IllegalStateException("Invalid position: $position")
                }
            }
            else -> {
                if (position == 0) {
                    SchoolHomeWorkInfoClass()
                } else {
                    throw IllegalStateException("Invalid position: $position")
                }
            }
        }
    }
}
