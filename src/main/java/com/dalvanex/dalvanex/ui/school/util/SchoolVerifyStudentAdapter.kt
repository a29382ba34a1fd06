package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.SchoolVerifyStudentItemBinding
import com.dalvanex.dalvanex.ui.school.message.VerifyStudent

/**
 * The students of one class and section with a checkbox each (SchoolVerifyStudent). Keeps the
 * caller's list itself, so checkbox changes land on those VerifyStudent objects.
 */
class SchoolVerifyStudentAdapter(
    private val studentList: List<VerifyStudent>
) : RecyclerView.Adapter<SchoolVerifyStudentAdapter.StudentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentViewHolder =
        StudentViewHolder(SchoolVerifyStudentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: StudentViewHolder, position: Int) {
        holder.bind(studentList[position])
    }

    override fun getItemCount(): Int = studentList.size

    /**
     * Returns the same list instance, not a copy; it reflects every tick made so far.
     */
    fun getStudentsWithStatus(): List<VerifyStudent> = studentList

    class StudentViewHolder(private val binding: SchoolVerifyStudentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(student: VerifyStudent) {
            binding.textViewName.text = student.username
            binding.profileStudentFatherName.text = student.fatherName
            binding.profileStudentClass.text = student.className
            binding.profileStudentSection.text = student.sectionName
            binding.profileStudentRoll.text = student.rollNumber
            Glide.with(itemView.context)
                .load(student.profileImageUrl)
                .placeholder(R.color.w3_color_1)
                .into(binding.imageViewProfile)
            // A recycled row's listener is detached first, so restoring the state never writes
            // into the previously bound student.
            binding.checkBoxVerify.setOnCheckedChangeListener(null)
            binding.checkBoxVerify.isChecked = student.isVerified
            binding.checkBoxVerify.setOnCheckedChangeListener { _, isChecked ->
                student.isVerified = isChecked
            }
        }
    }
}
