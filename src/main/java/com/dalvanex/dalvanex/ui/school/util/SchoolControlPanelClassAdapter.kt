/*
 * Lists classes by class and section name and reports each row tap to an OnItemClickListener as
 * the row's adapter position. setOnItemClickListener must be called before the RecyclerView
 * creates any holder, because onCreateViewHolder reads the lateinit listener and throws
 * UninitializedPropertyAccessException if it is unset.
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

class SchoolControlPanelClassAdapter(
    private val context: Context,
    private val classList: List<AttendanceClass>
) : RecyclerView.Adapter<SchoolControlPanelClassAdapter.AttendanceViewHolder>() {
    private lateinit var myListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    inner class AttendanceViewHolder(itemView: View, listener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)

        init {
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects the row's current place; it
                // is RecyclerView.NO_POSITION (-1) while the holder is being removed.
                listener.onItemClicking(adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.school_attendance_class_item, parent, false)
        return AttendanceViewHolder(view, myListener)
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val attendanceClass = classList[position]

        // Bind class details
        holder.classTextView.text = attendanceClass.className
        holder.sectionTextView.text = attendanceClass.sectionName

    }

    /**
     * Receives the tapped row's position; the caller maps it back into its own class list.
     */
    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }
}
