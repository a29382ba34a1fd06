package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.VerifyStudent

/**
 * The students of the chosen class and section as SchoolVerifyUpdateStudent lists them: name,
 * class, section, phone and picture. The code holds no call that edits a student, so the row's
 * edit icon is hidden. Views are looked up by id, as school_verify_update_student_item has no
 * checkBoxVerify for its binding to find.
 */
class SchoolVerifyStudentUpdateAdapter(
    private val studentList: List<VerifyStudent>
) : RecyclerView.Adapter<SchoolVerifyStudentUpdateAdapter.StudentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_verify_update_student_item, parent, false)
        return StudentViewHolder(view)
    }

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        holder.bind(studentList[position])
    }

    override fun getItemCount(): Int = studentList.size

    class StudentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameTextView: TextView = itemView.findViewById(R.id.textViewName)
        private val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        private val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)
        private val phoneTextView: TextView = itemView.findViewById(R.id.textViewPhoneNumber)
        private val profileImageView: ImageView = itemView.findViewById(R.id.imageViewProfile)

        init {
            itemView.findViewById<ImageView>(R.id.iconEdit).visibility = View.GONE
        }

        fun bind(student: VerifyStudent) {
            nameTextView.text = student.username
            classTextView.text = student.className
            sectionTextView.text = student.sectionName
            phoneTextView.text = student.phone
            Glide.with(itemView.context)
                .load(student.profileImageUrl)
                .placeholder(R.color.w3_color_1)
                .into(profileImageView)
        }
    }
}
