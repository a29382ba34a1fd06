package com.dalvanex.dalvanex.ui.school.attendance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolAttendancePublicBinding

/**
 * The attendance page for users without the staff tabs: it opens the user's own attendance,
 * SchoolAttendancePublicStudent, or its monthly view, SchoolAttendancePublicMonth.
 */
class SchoolAttendancePublic : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FragmentSchoolAttendancePublicBinding.inflate(inflater, container, false).root
        // The binding exposes no children, so the buttons are looked up by id.
        root.findViewById<Button>(R.id.buttonAttendanceStudent).setOnClickListener {
            startActivity(Intent(requireContext(), SchoolAttendancePublicStudent::class.java))
        }
        root.findViewById<Button>(R.id.buttonAttendanceMonth).setOnClickListener {
            startActivity(Intent(requireContext(), SchoolAttendancePublicMonth::class.java))
        }
        return root
    }
}
