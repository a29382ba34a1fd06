/*
 * Displays a fixed list of teacher selections in a RecyclerView, with each row showing the staff
 * name and job roll. All binding happens in ViewHolder.bind. It fills both text views and replaces
 * the row's click handler, so a recycled view reports its current item. The handler reads the
 * adapter's listener field when clicked, so a listener set later still takes effect on rows that
 * are already bound.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class UserAdapterPermissionTeacher(private val userSelectionList: List<UserSelectionTeacher>) :
    RecyclerView.Adapter<UserAdapterPermissionTeacher.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textViewStaffName: TextView = itemView.findViewById(R.id.textViewStaffName)
        private val textViewJobRoll: TextView = itemView.findViewById(R.id.textViewJobRoll)

        fun bind(userSelection: UserSelectionTeacher) {
            textViewStaffName.text = userSelection.staffName
            textViewJobRoll.text = userSelection.jobRoll
            // Set click listener for the entire item view
            itemView.setOnClickListener {
                onItemClickListener?.invoke(userSelection)
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called, and the safe call in bind makes clicks no-ops
     * until then.
     */
    private var onItemClickListener: ((UserSelectionTeacher) -> Unit)? = null

    // Method to set the click listener
    fun setOnItemClickListener(listener: (UserSelectionTeacher) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_permission_teacher_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Indexes the list directly, so positions stay within the range that getItemCount reports.
        holder.bind(userSelectionList[position])
    }

    override fun getItemCount(): Int {
        return userSelectionList.size
    }
}
