/*
 * Shows teachers by name and highlights at most one tapped row in red, with the rest in black. The
 * adapter holds the current list and the selected index. Each holder's click handler updates that
 * index and rebinds the old and new rows so their colours change. It then passes the teacher to
 * the listener given at construction. updateList rebinds every row but leaves the selected index
 * as it was.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.ProfileTeacher

class TeacherListAdapter(
    private var teacherList: List<ProfileTeacher>,
    private val itemClickListener: (ProfileTeacher) -> Unit
) : RecyclerView.Adapter<TeacherListAdapter.TeacherViewHolder>() {

    /**
     * Index of the highlighted row, or NO_POSITION when none is selected; it is kept by position,
     * not by teacher.
     */
    private var selectedItemPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_profile_teacher_item, parent, false)
        return TeacherViewHolder(view)
    }

    override fun onBindViewHolder(holder: TeacherViewHolder, position: Int) {
        holder.bind(teacherList[position], itemClickListener, position == selectedItemPosition)
    }

    override fun getItemCount(): Int = teacherList.size

    fun updateList(newList: List<ProfileTeacher>) {
        teacherList = newList
        notifyDataSetChanged()
    }

    inner class TeacherViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tvTeacherName)

        fun bind(teacher: ProfileTeacher, clickListener: (ProfileTeacher) -> Unit, isSelected: Boolean) {
            textView.text = teacher.name

            // Apply color based on selection state
            if (isSelected) {
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            } else {
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }

            itemView.setOnClickListener {
                // Handle selection changes
                val previousSelectedPosition = selectedItemPosition
                // With row 2 selected and row 5 tapped, rows 2 and 5 are rebound, so 2 turns black
                // and 5 turns red.
                selectedItemPosition = adapterPosition
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedItemPosition)

                // Notify the listener
                clickListener(teacher)
            }
        }
    }
}
