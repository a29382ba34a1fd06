/*
 * Lists attendance classes as rows of class name and section, and reports which row was tapped, by
 * position, through OnItemClickListener. The listener must be set with setOnItemClickListener
 * before RecyclerView creates the first row. onCreateViewHolder passes the lateinit field to each
 * new holder, and reading it while unset throws. Each holder wires its click handler once at
 * creation, and onBindViewHolder only refreshes the two texts.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceClass

class SchoolAttendanceClassAdapter(private val context: Context, private val classList: List<AttendanceClass>) : RecyclerView.Adapter<SchoolAttendanceClassAdapter.AttendanceViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    private lateinit var myListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    inner class AttendanceViewHolder(itemView: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
        val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)

        init {
            itemView.setOnClickListener {
                // The position is read at click time rather than captured at creation, so a
                // recycled row reports the item it shows now. RecyclerView gives NO_POSITION (-1)
                // when the row has no current adapter position.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.school_attendance_class_item, parent, false)
        // Each holder keeps the listener held at this moment, so a later call to
        // setOnItemClickListener reaches only holders created after it.
        return AttendanceViewHolder(view, myListener)
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val ac = classList[position] // Retrieve the attendance item from the list
        holder.classTextView.text = ac.className
        holder.sectionTextView.text = ac.sectionName

    }
}
