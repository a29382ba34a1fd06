package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.StaffMember

/**
 * Keeps the caller's list itself, so checkbox changes appear on those StaffMember objects.
 */
class SchoolVerifyStaffAdapter(
    private val staffList: List<StaffMember>
) : RecyclerView.Adapter<SchoolVerifyStaffAdapter.StaffViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaffViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_verify_staff_item, parent, false)
        return StaffViewHolder(view)
    }

    override fun onBindViewHolder(holder: StaffViewHolder, position: Int) {
        val staff = staffList[position]
        holder.bind(staff)
    }

    override fun getItemCount(): Int = staffList.size

    /**
     * Returns the same list instance, not a copy; it reflects every tick made so far.
     */
    fun getTeacherWithStatus(): List<StaffMember> {
        return staffList // Returns the list with the isVerified status updated by the checkboxes
    }

    /**
     * Holders are recycled, so bind must reset every view from the model.
     */
    class StaffViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        private val positionTextView: TextView = itemView.findViewById(R.id.positionTextView)
        private val fatherTextView: TextView = itemView.findViewById(R.id.profileStudentFatherName)
        private val verifyCheckBox: CheckBox = itemView.findViewById(R.id.checkBoxVerify)

        fun bind(staff: StaffMember) {
            nameTextView.text = staff.username
            positionTextView.text = staff.position
            fatherTextView.text = staff.fatherName
            // Detach the listener of a recycled row so it does not update the previously bound item
            verifyCheckBox.setOnCheckedChangeListener(null)
            // Set while no listener is attached, so restoring the state never writes back to the
            // model.
            verifyCheckBox.isChecked = staff.isVerified // Set checkbox state from the model

            // Listen for checkbox state change and update the model
            verifyCheckBox.setOnCheckedChangeListener { _, isChecked ->
                staff.isVerified = isChecked // Update isVerified in model
            }
        }
    }
}
