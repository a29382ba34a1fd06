/*
 * Supplies a ViewPager with fragments and titles, added in order through addFragment; page i shows
 * fragmentList[i] under the title titleList[i]. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only
 * the shown page is resumed, so each tab's onResume and onPause fire as the user switches tabs.
 */
package com.dalvanex.dalvanex.current

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CurrentPagerAdapter (fm: FragmentManager):
FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * Grows in step with titleList, which keeps the indexes of the two lists aligned.
     */
    private val fragmentList = ArrayList<Fragment>()
    private val titleList = ArrayList<String>()
    override fun getCount(): Int {
        return fragmentList.size
    }
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
    override fun getPageTitle(position: Int): CharSequence {
        return titleList[position]
    }
    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        titleList.add(title)
    }
}
