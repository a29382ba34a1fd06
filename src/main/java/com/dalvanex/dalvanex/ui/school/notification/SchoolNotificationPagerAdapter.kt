package com.dalvanex.dalvanex.ui.school.notification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * SchoolNotificationPagerAdapter provides the notice board pages for the given user type:
 * Info, Add and Update for user types 1, 2 and 3, only Info for any other user type.
 */
class SchoolNotificationPagerAdapter(
    fragmentActivity: FragmentActivity,
    private val userType: Int
) :
    FragmentStateAdapter(fragmentActivity) {


    /**
     * Must agree with createFragment: user types 1, 2 and 3 get three pages, every other value
     * gets one.
     */
    override fun getItemCount(): Int {
        return if (userType == 1 || userType == 2 || userType == 3) {
            3
        } else {
            1
        }
    }


    /**
     * Returns a new fragment on each call; a position outside the page count throws
     * IllegalStateException.
     */
    override fun createFragment(position: Int): Fragment {
        // Create and return the fragment for the provided position based on UserType
        return when {
            userType == 1 || userType == 2 || userType == 3 -> {
                when (position) {
                    0 -> SchoolNotificationInfo()  // Fragment for UserType 1, 2, or 3
                    1 -> SchoolNotificationAdd()  // Fragment for UserType 1, 2, or 3
                    2 -> SchoolNotificationUpdate()  // Fragment for UserType 1, 2, or 3
                    else -> throw IllegalStateException("Invalid position: $position")
                }
            }

            else -> {
                when (position) {
                    0 -> SchoolNotificationInfo()  // Fragment for other UserType
                    else -> throw IllegalStateException("Invalid position: $position")
                }
            }
        }
    }
}
