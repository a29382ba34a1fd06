package com.dalvanex.dalvanex.ui.school.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolActivityPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val userType: Int
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Returns the number of fragments based on the user type.
     * If userType is 1, 2, or 3, there will be three fragments: Info, Add, and Update.
     * Otherwise, there will be only the Info fragment.
     */
    override fun getItemCount(): Int {
        // User types 1, 2 and 3 get three tabs (Info, Add, Update). Any other value, including 0
        // or a negative one, gets Info only.
        return if (userType == 1 || userType == 2 || userType == 3) 3 else 1
    }

    /**
     * Creates and returns the appropriate fragment for the given position.
     * If userType is 1, 2, or 3, the fragments are Info, Add, and Update.
     * Otherwise, only the Info fragment is returned.
     *
     * @param position The position of the fragment in the pager.
     * @return The fragment to display at the specified position.
     * @throws IllegalStateException if an invalid position is provided.
     */
    override fun createFragment(position: Int): Fragment {
        // This must use the same test as getItemCount. If the two differ, a position that the
        // count allows would reach the throwing branch.
        return if (userType == 1 || userType == 2 || userType == 3) {
            when (position) {
                // The position order sets the tab order: 0 is Info, 1 is Add, 2 is Update.
                0 -> SchoolActivityInfo()    // View Activities
                1 -> SchoolActivityAdd()     // Add Activity
                2 -> SchoolActivityUpdate()  // Update Activity
                else -> throw IllegalStateException("Invalid position: $position")
            }
        } else {
            // Provide only the Info fragment for other user types
            when (position) {
                0 -> SchoolActivityInfo() // View Activities
                else -> throw IllegalStateException("Invalid position: $position")
            }
        }
    }
}
