/*
 * Displays a fixed list of student selections in a RecyclerView, with one inflated row per entry
 * showing the student name. onBindViewHolder sets the name text and then calls bind. bind replaces
 * the row's click handler, so a recycled view reports its current item. Each click reads the
 * adapter's listener field at click time, so the listener can be set before or after rows are
 * bound.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class UserAdapterPermissionStudent(
    private val userSelectionList: List<UserSelectionStudent>
) : RecyclerView.Adapter<UserAdapterPermissionStudent.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewStudentName: TextView = itemView.findViewById(R.id.textViewStudentName)

        fun bind(userSelection: UserSelectionStudent) {
            itemView.setOnClickListener {
                onItemClickListener?.invoke(userSelection)
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called, and the safe call in bind makes clicks do
     * nothing until then.
     */
    private var onItemClickListener: ((UserSelectionStudent) -> Unit)? = null

    // Set the click listener
    fun setOnItemClickListener(listener: (UserSelectionStudent) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_permssion_user_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val userSelection = userSelectionList[position]
        holder.textViewStudentName.text = userSelection.studentName
        holder.bind(userSelection)
    }

    override fun getItemCount(): Int {
        return userSelectionList.size
    }
}
