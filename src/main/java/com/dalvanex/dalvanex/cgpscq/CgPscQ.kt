/*
 * Hosts three question fragments in a swipeable pager with a tab for each, labelled by the title
 * passed to addFragment; the action bar's up arrow acts as back.
 */
package com.dalvanex.dalvanex.cgpscq

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.tabs.TabLayout
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.current.CurrentPagerAdapter
import androidx.viewpager.widget.ViewPager

class CgPscQ : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgpscq)
        val toolbar = supportActionBar
        toolbar?.title = "CgPsc Question"
        toolbar?.setDisplayHomeAsUpEnabled(true)
        val tabLayout=findViewById<TabLayout>(R.id.tabLayout)
        val viewPager=findViewById<ViewPager>(R.id.viewPager)

        val adapter= CurrentPagerAdapter(supportFragmentManager)
        adapter.addFragment(CgPscPreQ(),"Pre GS")
        adapter.addFragment(CgPscCsatQ(),"Csat")
        adapter.addFragment(CgPscMainQ(),"Mains")

        viewPager.adapter=adapter
        // Linking the tabs to the pager keeps the selected tab and the visible page in step as
        // either one changes.
        tabLayout.setupWithViewPager(viewPager)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
