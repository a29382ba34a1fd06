/*
 * Shows each staff member with name, position, email and photo, plus a two-column grid with one
 * checkbox per featureList entry, rebuilt on every bind. A box starts checked from
 * selectedPermissions when that member already has an entry there, and otherwise from the member's
 * saved permissions. The first toggle for a member copies the saved permissions into
 * selectedPermissions, and from then on only that set tracks edits. Callers read the public map,
 * keyed by staffId, to find members whose permissions were touched.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.PermissionStaffMember

class SchoolPermissionStaffAdapter(
    private val staffList: List<PermissionStaffMember>,
    private val featureList: List<String>
) :
    RecyclerView.Adapter<SchoolPermissionStaffAdapter.StaffViewHolder>() {

    // Map to store selected features for each staff member
    val selectedPermissions: MutableMap<String, MutableSet<String>> = mutableMapOf()

    inner class StaffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        val positionTextView: TextView = itemView.findViewById(R.id.textViewPosition)
        val emailTextView: TextView = itemView.findViewById(R.id.textViewEmail)
        val profileImageView: ImageView = itemView.findViewById(R.id.imageViewProfile)
        val featuresContainer: GridLayout =
            itemView.findViewById(R.id.featuresContainer) // Use GridLayout

        // Takes the adapter-wide map rather than holder state, so edits survive a holder being
        // recycled and rebound to another member.
        fun bind(
            staffMember: PermissionStaffMember,
            featureList: List<String>,
            selectedPermissions: MutableMap<String, MutableSet<String>>
        ) {
            // Set name, position, and email
            nameTextView.text = staffMember.name
            positionTextView.text = staffMember.position
            emailTextView.text = staffMember.email

            // Load profile picture
            Glide.with(itemView.context)
                .load(staffMember.profilePictureResId)
                .placeholder(R.color.w3_color_1)
                .into(profileImageView)

            // Clear previous checkboxes
            featuresContainer.removeAllViews()

            // Create and add checkboxes for each feature
            featuresContainer.columnCount = 2 // Set the GridLayout to have 2 columns
            // The earlier removeAllViews drops the previous member's boxes and their listeners, so
            // each bind creates exactly featureList.size fresh checkboxes.
            for (feature in featureList) {
                val checkBox = CheckBox(itemView.context)
                checkBox.text = feature

                // Check if the feature is selected, or else saved
                checkBox.isChecked = selectedPermissions[staffMember.staffId]?.contains(feature) ?: (feature in staffMember.permissions)

                // Set listener for checkbox state change
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    val selectedFeatures = selectedPermissions.getOrPut(staffMember.staffId) { staffMember.permissions.toMutableSet() }
                    // The listener is attached after isChecked is set, so the initial state writes
                    // nothing to the map. Example: saved {A, B}, uncheck B: getOrPut stores a copy
                    // {A, B}, then B is removed, leaving {A}; a later bind shows A checked and B
                    // unchecked while the member's saved list is unchanged.
                    if (isChecked) {
                        selectedFeatures.add(feature)
                    } else {
                        selectedFeatures.remove(feature)
                    }
                }

                // Set GridLayout parameters to ensure equal widths
                val params = GridLayout.LayoutParams().apply {
                    // A zero width with a column weight of 1 lets the two columns split the grid's
                    // width equally instead of sizing to their labels.
                    width = 0  // Allow the width to be flexible
                    columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)  // Distribute equally in columns
                }
                checkBox.layoutParams = params
                featuresContainer.addView(checkBox)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_permission_staff_item, parent, false)
        return StaffViewHolder(view)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        val staffMember = staffList[position]
        // Every holder shares the same selectedPermissions map, so a checked state set on one row
        // is still shown after scrolling away and back.
        holder.bind(staffMember, featureList, selectedPermissions)
    }

    override fun getItemCount(): Int {
        return staffList.size
    }
}
