/*
 * Shows one row per student with photo, roll number, class and section, plus a
 * present/absent/leave radio group pre-selected from the student's stored status. Picking a
 * different button opens a confirmation dialog. Yes hands the new status, the adapter's teacher,
 * month and date, and the school ID from SharedPreferencesManager to the hosting
 * SchoolAttendanceEditStudent. No puts the group back to its previous choice without opening
 * another dialog. Each position's listener is kept in a map so the No handler can reattach the one
 * it detached.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceEditStudent
import com.dalvanex.dalvanex.ui.school.message.AttendanceStudent

/**
 * The context must be a SchoolAttendanceEditStudent, because the Yes handler casts it to that type
 * to send the update; teacherId, selectedMonth and selectedDate go unchanged into every update
 * from this adapter.
 */
class SchoolAttendanceUpdateStudentAdapter(
    private val context: Context,
    private val studentList: List<AttendanceStudent>,
    private val teacherId: String,
    private val selectedMonth: String,
    private val selectedDate: String
) : RecyclerView.Adapter<SchoolAttendanceUpdateStudentAdapter.AttendanceViewHolder>() {

    // Map to store OnCheckedChangeListeners with their positions
    private val onCheckedChangeListenerMap = mutableMapOf<Int, RadioGroup.OnCheckedChangeListener>()

    inner class AttendanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val profileImageView: ImageView = itemView.findViewById(R.id.imageViewProfile)
        val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        // The roll number is shown in the view whose id is textViewPhoneNumber.
        val rollNumberTextView: TextView = itemView.findViewById(R.id.textViewPhoneNumber)
        val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)
        val radioGroupAttendance: RadioGroup = itemView.findViewById(R.id.radioGroupAttendance)
        val radioPresent: RadioButton = itemView.findViewById(R.id.radioPresent)
        val radioAbsent: RadioButton = itemView.findViewById(R.id.radioAbsent)
        val radioLeave: RadioButton = itemView.findViewById(R.id.radioLeave)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.school_attendance_student_item, parent, false)
        return AttendanceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return studentList.size
    }

    /**
     * Status is restored while no listener is attached, and only then is a new listener stored and
     * attached, so binding itself never prompts.
     */
    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val student = studentList[position]

        // Bind student details
        holder.nameTextView.text = student.studentName
        holder.rollNumberTextView.text = student.rollNumber
        holder.classTextView.text = student.className
        holder.sectionTextView.text = student.sectionName

        Glide.with(context)
            .load(student.profileImageUrl)
            .into(holder.profileImageView)

        // Detach the listener of a recycled holder so restoring the status opens no dialog
        holder.radioGroupAttendance.setOnCheckedChangeListener(null)

        // Set attendance status
        when (student.attendanceStatus) {
            "Present" -> holder.radioPresent.isChecked = true
            "Absent" -> holder.radioAbsent.isChecked = true
            "Leave" -> holder.radioLeave.isChecked = true
            else -> {
                // Any status other than the three known strings, including an empty one, leaves
                // all three buttons unchecked, so a recycled row does not keep the previous
                // student's choice.
                holder.radioPresent.isChecked = false
                holder.radioAbsent.isChecked = false
                holder.radioLeave.isChecked = false
            }
        }

        // Store current checked ID before changing
        var currentCheckedId = holder.radioGroupAttendance.checkedRadioButtonId

        // Set at bind time and updated on each Yes. "No" restores this ID, and check(-1) clears the group when
        // nothing was checked.
        val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, checkedId ->
            val selectedStatus = when (checkedId) {
                // Button IDs map back to the same strings that the bind step matches on; any other
                // ID yields an empty status.
                R.id.radioPresent -> "Present"
                R.id.radioAbsent -> "Absent"
                R.id.radioLeave -> "Leave"
                else -> ""
            }

            // A new dialog is built for every change; setCancelable(false) means back or an
            // outside tap cannot dismiss it, so the user must choose Yes or No.
            val dialog = AlertDialog.Builder(context)
                .setTitle("Update Attendance")
                .setMessage("Are you sure you want to update the attendance to \"$selectedStatus\"?")
                .setPositiveButton("Yes") { dialogInterface, _ ->
                    val schoolId = SharedPreferencesManager.getSelectedSchoolId(context) ?: ""
                    (context as SchoolAttendanceEditStudent).sendAttendanceStatus(
                        student.studentId, selectedStatus, teacherId, schoolId,
                        selectedMonth, selectedDate
                    )
                    // This captured variable belongs to this bind only, so a later No on the same
                    // row returns to the most recently confirmed button rather than the bind-time
                    // one.
                    currentCheckedId = checkedId
                    dialogInterface.dismiss()
                }
                .setNegativeButton("No") { dialogInterface, _ ->
                    // Reset the RadioGroup to the last known checked state
                    holder.radioGroupAttendance.setOnCheckedChangeListener(null)
                    // The listener is detached first because check() fires OnCheckedChange, which
                    // would otherwise open a second dialog for the restored button.
                    holder.radioGroupAttendance.check(currentCheckedId) // Reset to the last checked state
                    // The reattached listener is the map entry for the position this row was bound
                    // at, which is the entry stored by the latest bind of that position.
                    holder.radioGroupAttendance.setOnCheckedChangeListener(
                        onCheckedChangeListenerMap[position]
                    ) // Re-apply the listener
                    dialogInterface.dismiss()
                }
                .setCancelable(false)
                .create()

            // Customize button text colors and backgrounds when the dialog is shown
            dialog.setOnShowListener {
                // Buttons are looked up inside the show listener because AlertDialog creates them
                // only when it is shown; the safe calls skip any button that is absent.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.white))
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    ?.setTextColor(ContextCompat.getColor(context, R.color.white))
                // Set background for positive button
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    ?.setBackgroundResource(R.drawable.rounded_corner_theme_btn)

                // Set background for negative button
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                    ?.setBackgroundResource(R.drawable.rounded_corner_theme_btn)
            }
            dialog.show()
        }

        // Store the listener in the map with its position
        onCheckedChangeListenerMap[position] = onCheckedChangeListener
        // Attached last, after the status restore above, so the programmatic checks made during
        // binding open no dialog.
        holder.radioGroupAttendance.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
