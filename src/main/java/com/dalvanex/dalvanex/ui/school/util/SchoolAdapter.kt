/*
 * Shows a fixed list of schools in a RecyclerView, one row per SchoolData, and reports taps back
 * to the caller through the onItemClick lambda. The adapter only inflates rows and hands each
 * position's item to SchoolViewHolder.bind. That method fills the name, district and logo and
 * installs the click handler. The list is only read here, never changed.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.SchoolData

class SchoolAdapter(
    private val schoolList: List<SchoolData>,
    private val onItemClick: (SchoolData) -> Unit
) : RecyclerView.Adapter<SchoolAdapter.SchoolViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SchoolViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_list_item, parent, false)
        return SchoolViewHolder(view)
    }

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        // The holder gets the lambda on every bind rather than once at creation, and position is
        // expected to be below getItemCount().
        holder.bind(schoolList[position], onItemClick)
    }

    override fun getItemCount(): Int = schoolList.size

    class SchoolViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder, so later binds only set values instead of searching
         * the layout again.
         */
        private val schoolNameTextView: TextView = itemView.findViewById(R.id.school_name)
        private val schoolAddressTextView: TextView = itemView.findViewById(R.id.school_address)
        private val schoolLogoImageView: ImageView = itemView.findViewById(R.id.school_logo)

        fun bind(school: SchoolData, onItemClick: (SchoolData) -> Unit) {
            schoolNameTextView.text = school.schoolName
            // The text view named for an address is filled with the district name.
            schoolAddressTextView.text = school.distName
            // Glide replaces any load still pending on this ImageView, so a recycled row does not
            // keep loading the previous school's logo. The color resource shows until the image
            // arrives.
            Glide.with(itemView.context)
                .load(school.imgLogo)
                .placeholder(R.color.w3_color_1) // placeholder image
                .into(schoolLogoImageView)

            // Set on every bind so the lambda captures the school bound now, so a recycled row
            // reports its current item, not the one it first showed.
            itemView.setOnClickListener {
                onItemClick(school)
            }
        }
    }
}
