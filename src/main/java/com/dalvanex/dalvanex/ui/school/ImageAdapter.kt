package com.dalvanex.dalvanex.ui.school

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.SchoolItemImageBinding

/**
 * Pages of the school home's slider, one image URL per page (school_item_image). updateData swaps
 * the URLs in place, so the ViewPager keeps this adapter across fetches.
 */
class ImageAdapter(private val context: Context, imageUrls: List<String>) : PagerAdapter() {

    private val imageUrls = imageUrls.toMutableList()

    override fun getCount(): Int = imageUrls.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = SchoolItemImageBinding.inflate(LayoutInflater.from(context), container, false)
        Glide.with(context)
            .load(imageUrls[position])
            .placeholder(R.color.w3_color_1)
            .error(R.color.w3_color_1)
            .into(binding.imageView)
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * POSITION_NONE makes the ViewPager rebuild every page after updateData, so new URLs show even
     * where the page count stays the same.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    fun updateData(newImageUrls: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(newImageUrls)
        notifyDataSetChanged()
    }
}
