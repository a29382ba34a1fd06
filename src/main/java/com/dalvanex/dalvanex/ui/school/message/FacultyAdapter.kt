/*
 * Fills one school_faculty_item row per list entry with the member's name, designation, department
 * and profile picture. The list arrives typed as Any, so each entry is cast to Faculty when its
 * row is bound. Rows have no click handling, and the adapter reads its list without ever changing
 * it.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.SchoolFacultyItemBinding

/**
 * The school's faculty (SchoolFaculty), one school_faculty_item per member. SchoolFaculty hands
 * the list on as Any; each entry is a Faculty from getFaculty.
 */
class FacultyAdapter(private val context: Context, private val facultyList: List<Any>) :
    RecyclerView.Adapter<FacultyAdapter.FacultyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyViewHolder =
        FacultyViewHolder(SchoolFacultyItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: FacultyViewHolder, position: Int) {
        // The cast throws ClassCastException as soon as a row holds anything that is not a
        // Faculty.
        val faculty = facultyList[position] as Faculty
        holder.binding.nameTextView.text = faculty.name
        holder.binding.designationTextView.text = faculty.designation
        holder.binding.departmentTextView.text = faculty.department
        // Glide loads through the adapter's context, and the w3_color_1 colour shows both while
        // loading and in place of a picture that fails to load.
        Glide.with(context)
            .load(faculty.profileImageUrl)
            .placeholder(R.color.w3_color_1)
            .error(R.color.w3_color_1)
            .into(holder.binding.profileImageView)
    }

    /**
     * The row count follows the list given at construction.
     */
    override fun getItemCount(): Int = facultyList.size

    class FacultyViewHolder(val binding: SchoolFacultyItemBinding) : RecyclerView.ViewHolder(binding.root)
}
