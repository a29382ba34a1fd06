/*
 * Shows staff rows from the list exactly as passed in, without copying it, so later changes to
 * that list appear only after the caller notifies the adapter. Each holder looks up its five views
 * once, and bind only writes text and starts an image load.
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
import com.dalvanex.dalvanex.ui.school.message.StaffMember

/**
 * The school's staff as SchoolVerifyUpdateStaff lists them: name, position, email, phone and
 * picture. Views are looked up by id, as school_verify_update_staff_item has no checkBoxVerify for
 * its binding to find.
 */
class SchoolVerifyStaffUpdateAdapter(
    private val staffList: List<StaffMember>
) : RecyclerView.Adapter<SchoolVerifyStaffUpdateAdapter.StaffViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        // The row layout is inflated into parent without attaching it, since RecyclerView attaches
        // rows itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_verify_update_staff_item, parent, false)
        return StaffViewHolder(view)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        holder.bind(staffList[position])
    }

    override fun getItemCount(): Int = staffList.size

    class StaffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These lookups run once per holder, when it is created, rather than on every bind.
         */
        private val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        private val positionTextView: TextView = itemView.findViewById(R.id.textViewPosition)
        private val emailTextView: TextView = itemView.findViewById(R.id.textViewEmail)
        private val phoneTextView: TextView = itemView.findViewById(R.id.textViewPhone)
        private val profileImageView: ImageView = itemView.findViewById(R.id.imageViewProfile)

        fun bind(staff: StaffMember) {
            // The name field shows the staff member's username.
            nameTextView.text = staff.username
            positionTextView.text = staff.position
            emailTextView.text = staff.email
            phoneTextView.text = staff.phone
            // A new load into a recycled ImageView replaces the earlier one, and the placeholder
            // color shows until the picture arrives.
            Glide.with(itemView.context)
                .load(staff.profileImageUrl)
                .placeholder(R.color.w3_color_1)
                .into(profileImageView)
        }
    }
}
