/*
 * Supplies the image slider's two pages to a ViewPager2: position 0 builds the Add tab and any
 * other position the Update tab, each created anew when FragmentStateAdapter asks.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class SchoolControlSliderPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Must match the two tab titles set in SchoolControlSlider.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> SchoolControlSliderAdd()
            else -> SchoolControlSliderUpdate()
        }
    }
}
