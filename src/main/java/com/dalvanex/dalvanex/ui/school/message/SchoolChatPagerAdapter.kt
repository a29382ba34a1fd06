package com.dalvanex.dalvanex.ui.school.message

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Tabs are built from two parallel lists, so fragments and fragmentTitles must keep the same order
 * and length.
 */
class SchoolChatPagerAdapter(
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    // List of fragments for each tab
    private val fragments: List<Fragment> = listOf(
        SchoolMessages(),                  // First tab
        SchoolChatStaff(),  // Second tab
        SchoolChatStudent()                   // Third tab
    )

    // Titles corresponding to each tab
    private val fragmentTitles: List<String> = listOf(
        "Chats", "Staff", "Student"
    )

    // Return the total number of tabs
    override fun getItemCount(): Int {
        return fragments.size
    }

    // Create the fragment for the given position
    override fun createFragment(position: Int): Fragment {
        return fragments[position].javaClass.getDeclaredConstructor().newInstance()
    }

    // Return the title for the tab at the given position
    fun getPageTitle(position: Int): CharSequence {
        // Indexed by the same position as fragments, so a tab without a matching title throws
        // IndexOutOfBoundsException.
        return fragmentTitles[position]
    }
}
