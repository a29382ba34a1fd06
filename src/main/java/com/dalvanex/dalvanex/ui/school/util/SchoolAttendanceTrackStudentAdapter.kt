/*
 * Shows attendance totals per student: each row has the student's name, roll number, class,
 * section and photo, plus present, absent and leave counts, total classes and a percentage. All
 * figures arrive as ready-made strings on AttendanceTrackStudent and are displayed as they are,
 * with no arithmetic here. Taps are reported by position through OnItemClickListener. The listener
 * must be set before the first row is created, because onCreateViewHolder hands the lateinit field
 * to every new holder.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceTrackStudent

class SchoolAttendanceTrackStudentAdapter(
    private val context: Context,
    private val studentList: List<AttendanceTrackStudent>
) : RecyclerView.Adapter<SchoolAttendanceTrackStudentAdapter.AttendanceViewHolder>() {

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    private lateinit var myListener: OnItemClickListener

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    inner class AttendanceViewHolder(itemView: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView) {
        val profileImageView: ImageView = itemView.findViewById(R.id.imageViewProfile)
        val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        /**
         * The roll number is shown in the view with id textViewPhoneNumber.
         */
        val rollNumberTextView: TextView = itemView.findViewById(R.id.textViewPhoneNumber)
        val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)
        val presentTextview: TextView = itemView.findViewById(R.id.textViewPresent)
        val absentTextView: TextView = itemView.findViewById(R.id.textViewAbsent)
        val leaveTextView: TextView = itemView.findViewById(R.id.textViewLeave)
        val totalClassTextView: TextView = itemView.findViewById(R.id.textViewTotalClass)
        val totalPercentage: TextView = itemView.findViewById(R.id.textViewPercentage)
        init {
            itemView.setOnClickListener {
                // Read at click time, so a recycled row reports the item it shows now. The value
                // is NO_POSITION (-1) while the row has no current adapter position.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.school_attendance_track_student_item, parent, false)
        // The holder keeps the listener set at this moment, so replacing it later affects only
        // holders created afterwards.
        return AttendanceViewHolder(view, myListener)
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val student = studentList[position] // Retrieve the attendance student from the list
        holder.nameTextView.text = student.studentName
        holder.rollNumberTextView.text = student.rollNumber
        holder.classTextView.text = student.className
        holder.sectionTextView.text = student.sectionName

        Glide.with(context)
            .load( student.profileImageUrl)
            .into(holder.profileImageView)

        // Each total is a string taken as is, and nothing is summed or checked against totalClass.
        // For example, a percentage of "90" shows without a percent sign unless the data carries
        // one.
        holder.presentTextview.text = student.totalPresent
        holder.absentTextView.text = student.totalAbsent
        holder.leaveTextView.text = student.totalLeave
        holder.totalClassTextView.text = student.totalClass
        holder.totalPercentage.text =  student.attendancePercentage
    }

    override fun getItemCount(): Int {
        return studentList.size
    }
}
