/*
 * Builds the attendance-taking list: each row shows one student's name, roll number, class,
 * section and photo, plus a radio group whose choice is sent at once for that student. The teacher
 * id and formatted date given at construction go with every send. The school id is read from
 * SharedPreferencesManager at the moment of each change. onBindViewHolder restores the stored
 * attendanceStatus before attaching the listener, so only taps, not binding, cause a send. The
 * context must be a SchoolAttendanceStudent, since the listener casts it to call
 * sendAttendanceStatus.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceStudent
import com.dalvanex.dalvanex.ui.school.message.AttendanceStudent

class SchoolAttendanceStudentAdapter(
    private val context: Context,
    private val studentList: List<AttendanceStudent>,
    private val teacherId: String,
    private val formattedDate: String
) : RecyclerView.Adapter<SchoolAttendanceStudentAdapter.AttendanceViewHolder>() {

    inner class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileImageView: ImageView = itemView.findViewById(R.id.imageViewProfile)
        val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        /**
         * The roll number is shown in the view with id textViewPhoneNumber.
         */
        val rollNumberTextView: TextView = itemView.findViewById(R.id.textViewPhoneNumber)
        val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)
        val radioGroupAttendance: RadioGroup = itemView.findViewById(R.id.radioGroupAttendance)
        val radioPresent: RadioButton = itemView.findViewById(R.id.radioPresent)
        val radioAbsent: RadioButton = itemView.findViewById(R.id.radioAbsent)
        val radioLeave: RadioButton = itemView.findViewById(R.id.radioLeave)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.school_attendance_student_item, parent, false)
        return AttendanceViewHolder(view)
    }

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val student = studentList[position] // Retrieve the attendance item from the list
        holder.nameTextView.text = student.studentName
        holder.rollNumberTextView.text = student.rollNumber
        holder.classTextView.text = student.className
        holder.sectionTextView.text = student.sectionName

        // Glide replaces any load still pending on this ImageView, so a recycled row drops the
        // previous student's image request.
        Glide.with(context)
            .load( student.profileImageUrl)
            .into(holder.profileImageView)

        // Detach the listener of a recycled row so restoring the state sends nothing
        holder.radioGroupAttendance.setOnCheckedChangeListener(null)

        // Set RadioButton state based on attendanceStatus
        when (student.attendanceStatus) {
            "Leave" -> holder.radioLeave.isChecked = true
            "Present" -> holder.radioPresent.isChecked = true
            "Absent" -> holder.radioAbsent.isChecked = true
            else -> {
                // Matching is exact and case-sensitive, so an empty, unknown or differently cased
                // status such as "present" lands here. All three buttons are cleared one by one,
                // so a recycled row shows no choice left over from another student.
                holder.radioPresent.isChecked = false
                holder.radioAbsent.isChecked = false
                holder.radioLeave.isChecked = false
            }
        }

        // Set listener for RadioGroup to send attendance status changes
        holder.radioGroupAttendance.setOnCheckedChangeListener { _, checkedId ->
            val status = when (checkedId) {
                // These are the same strings matched when binding. An id outside the three becomes
                // an empty string and is still sent.
                R.id.radioPresent -> "Present"
                R.id.radioAbsent -> "Absent"
                R.id.radioLeave -> "Leave"
                else -> ""
            }

            // Send attendance status with the selected school id and other necessary data
            val selectedSchoolId = SharedPreferencesManager.getSelectedSchoolId(context)
            // A missing selected school is sent as an empty string rather than stopping the send.
            val schoolId = selectedSchoolId ?: "" // Ensure schoolId is not null
            (context as SchoolAttendanceStudent).sendAttendanceStatus(
                student.studentId,
                status,
                teacherId, // Pass teacherId
                schoolId,  // Pass schoolId
                formattedDate // Pass formattedDate
            )
        }
    }

    override fun getItemCount(): Int {
        return studentList.size
    }
}
