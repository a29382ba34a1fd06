/*
 * Builds the gallery screen's tab pages from a user type: types 1, 2 and 3 get three pages (list,
 * add, update), and every other type gets only the list page. getCount limits which positions the
 * pager asks for, so getItem and getPageTitle only need to handle those positions.
 */
package com.dalvanex.dalvanex.ui.school.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class GalleryPagerAdapter(fm: FragmentManager, private val userType: Int) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return when (userType) {
            // For types 1, 2 and 3, positions 0 to 2 map to list, add and update; for example,
            // position 1 with type 2 gives SchoolGalleryAdd.
            1, 2, 3 -> when (position) {
                0 -> SchoolGalleryList()
                1 -> SchoolGalleryAdd()
                2 -> SchoolGalleryUpdate()
                else -> throw IllegalStateException("Invalid position: $position")
            }
            else -> when (position) {
                0 -> SchoolGalleryList()
                else -> throw IllegalStateException("Invalid position: $position")
            }
        }
    }

    override fun getCount(): Int {
        // Return the count of tabs based on user type
        return when (userType) {
            // Must match the positions handled in getItem, or the pager would request a position
            // that throws.
            1, 2, 3 -> 3
            else -> 1
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (userType) {
            1, 2, 3 -> when (position) {
                0 -> "List"
                1 -> "Add"
                2 -> "Update"
                else -> null
            }
            else -> "List"
        }
    }
}
