/*
 * Decides how many achievement pages a ViewPager2 shows and which fragment fills each one, based
 * on the user type and stored permissions. User types 1, 2 and 3 always get three pages: the list,
 * add and update. Type 4 gets the same three only when its stored permission data for the school
 * includes "Achievement", and one list page otherwise. Types 0 and 5 always get the list alone.
 */
package com.dalvanex.dalvanex.ui.school.achievement

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

class SchoolAchievementPagerAdapter(
    private val fragmentActivity: FragmentActivity,
    private val userType: Int,
    private val schoolId: String
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        // Example: userType 4 whose permission data contains "Achievement" gives 3 pages, and
        // without it gives 1. Permissions are read again on every call.
        return if (userType == 1 || userType == 2 || userType == 3 || (userType == 4 && hasPermission(fragmentActivity, schoolId))) {
            3
        } else {
            1
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when {
            // Types 0 and 5 get the list page for any position, which matches their item count of
            // 1.
            userType in listOf(0, 5) -> SchoolAchievementInfo()
            userType in listOf(1, 2, 3) -> when (position) {
                0 -> SchoolAchievementInfo()
                1 -> SchoolAchievementAdd()
                2 -> SchoolAchievementUpdate()
                else -> throw IllegalStateException("Invalid position: $position")
            }
            // The permission check here must agree with getItemCount, or a position beyond the
            // real pages could be requested.
            userType == 4 -> {
                if (hasPermission(fragmentActivity, schoolId)) {
                    when (position) {
                        0 -> SchoolAchievementInfo()
                        1 -> SchoolAchievementAdd()
                        2 -> SchoolAchievementUpdate()
                        else -> throw IllegalStateException("Invalid position: $position")
                    }
                } else {
                    SchoolAchievementInfo() // Default for users without permission
                }
            }
            else -> throw IllegalStateException("Invalid userType: $userType")
        }
    }

    private fun hasPermission(context: Context, schoolId: String): Boolean {
        val permissionData = SharedPreferencesManager.getPermissionData(context, schoolId)
        // Missing permission data is null, and comparing with true turns that into false.
        return permissionData?.contains("Achievement") == true
    }
}
