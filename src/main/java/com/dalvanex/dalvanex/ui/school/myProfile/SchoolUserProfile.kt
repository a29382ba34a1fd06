/*
 * Shows the selected school's students and teachers in one list, lets the user open a profile's
 * details and make that profile the active user. onCreateView builds both adapters and the list
 * switch, reads the school id, token and active name from SharedPreferencesManager, then starts
 * two Retrofit requests. Their callbacks cache the results in students and teachers and push them
 * into the adapters. Tapping a row fills the student or teacher detail panel and binds that
 * panel's switch to handleSwitchChange, which saves either the profile or a guest selection and
 * updates the active-name label.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolUserProfileBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.ProfileStudent
import com.dalvanex.dalvanex.ui.school.util.ProfileTeacher
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolUserProfile : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only from onCreateView until
     * onDestroyView clears it.
     */
    private var _binding: FragmentSchoolUserProfileBinding? = null
    /**
     * Throws if read outside that window, so every binding access must happen while the view
     * exists.
     */
    private val binding get() = _binding!!
    /**
     * students and teachers hold the last lists received from the server, so toggling the list
     * switch can show them again without a new request.
     */
    private var students: List<ProfileStudent> = emptyList()
    private var teachers: List<ProfileTeacher> = emptyList()
    private lateinit var studentAdapter: UserListAdapter
    private lateinit var teacherAdapter: TeacherListAdapter
    /**
     * Set in onCreateView and read later by handleSwitchChange when it saves a selection.
     */
    private lateinit var schoolId: String

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSchoolUserProfileBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The adapters must exist before fetchData runs, because its callbacks call updateList on
        // them.
        setupRecyclerView()
        setupSwitch()
        // A string template turns whatever the getter returns into text, so a null result becomes
        // the text "null" rather than a null value.
        schoolId = "${SharedPreferencesManager.getSelectedSchoolId(requireContext())}"
        val userToken = "${SharedPreferencesManager.getUserToken(requireContext())}"
        val schoolUserName =
            "${SharedPreferencesManager.getSelectedUserName(requireContext(), schoolId)}"
        // The token is passed as fetchData's second argument, which is named userId there.
        fetchData(schoolId, userToken)
        binding.profileActiveUserName.text = schoolUserName
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold on to the destroyed view hierarchy.
        _binding = null
    }

    @SuppressLint("SetTextI18n")
    private fun handleSwitchChange(isStudent: Boolean, isChecked: Boolean, selectedProfile: Any?) {
        val profileType = if (isStudent) "Student" else "Teacher"
        val profileName: String
        val profileId: String
        val userType: String

        if (isStudent) {
            val student = selectedProfile as ProfileStudent
            profileName = student.name
            profileId = student.profileId
            // Students are saved with the fixed user type 5, while teachers use their own userType
            // field.
            userType = "5"
        } else {
            val teacher = selectedProfile as ProfileTeacher
            profileName = teacher.name
            profileId = teacher.profileId
            userType = "${teacher.userType}"
        }

        val message = "$profileType $profileName is ${if (isChecked) "activated" else "deactivated"}"
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

        // When checked, this profile becomes the active user: a teacher with profileId "12" and
        // userType 3 is stored as ("12", schoolId, 3), and toInt throws if userType is not
        // numeric. When unchecked, profile id "0", type 0 and the name Guest are stored.
        if (isChecked) {
            SharedPreferencesManager.saveUserSelection(requireContext(),
                profileId, schoolId, userType.toInt(), listOf("none"), profileName)
            binding.profileActiveUserName.text = profileName
        } else {
            SharedPreferencesManager.saveUserSelection(requireContext(),
                "0", schoolId, 0, listOf("none"), "Guest")
            binding.profileActiveUserName.text = "Guest"
        }
    }


    private fun setupRecyclerView() {
        // Set up the RecyclerView with an initial empty adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        studentAdapter = UserListAdapter(emptyList()) { selectedItem ->
            showStudentDetailsLayout(selectedItem)
        }
        teacherAdapter = TeacherListAdapter(emptyList()) { selectedItem ->
            showTeacherDetailsLayout(selectedItem)
        }
        // This matches the switch's checked branch, which also shows students.
        binding.recyclerView.adapter = studentAdapter // Set initial adapter to student adapter
    }

    private fun setupSwitch() {
        // Set listener for switch to change between student and teacher lists
        binding.switchStudentTeacher.setOnCheckedChangeListener { _, isChecked ->
            binding.studentDetailLayout.visibility = View.GONE
            binding.teacherDetailLayout.visibility = View.GONE
            binding.activeUserLayout.visibility = View.VISIBLE
            // Checked means students and unchecked means teachers; the cached list is pushed again
            // so the adapter shows the latest fetched data.
            if (isChecked) {
                binding.recyclerView.adapter = studentAdapter // Show student adapter
                studentAdapter.updateList(students) // Update student list
            } else {
                binding.recyclerView.adapter = teacherAdapter // Show teacher adapter
                teacherAdapter.updateList(teachers) // Update teacher list
            }
        }
    }

    /**
     * Starts two independent asynchronous requests; their callbacks can arrive in either order,
     * and each touches only its own list and adapter.
     */
    private fun fetchData(schoolId: String, userId: String) {
        // Fetch student data
        ApiClient.getApiServiceMyProfile().getStudents(schoolId, userId)
            .enqueue(object : Callback<List<ProfileStudent>> {
                override fun onResponse(call: Call<List<ProfileStudent>>, response: Response<List<ProfileStudent>>) {
                    if (response.isSuccessful) {
                        // A successful response with no body is treated as an empty list.
                        students = response.body() ?: emptyList()

                        Log.d("SchoolUserProfile", "Students: $students")

                        studentAdapter.updateList(students) // Update student list
                    } else {
                        // On an HTTP error the cached list is left unchanged and the error is only
                        // logged.
                        Log.e("SchoolUserProfile", "Request failed: ${response.message()}")
                        Log.e("SchoolUserProfile", "Response: ${response.errorBody()?.string()}")
                    }
                }

                override fun onFailure(call: Call<List<ProfileStudent>>, t: Throwable) {
                    // Network or conversion failures are only logged, and the list keeps its
                    // previous value.
                    Log.e("SchoolUserProfile", "Network call failed", t)
                }
            })

        // Fetch teacher data
        ApiClient.getApiServiceMyProfile().getTeachers(schoolId, userId)
            .enqueue(object : Callback<List<ProfileTeacher>> {
                override fun onResponse(call: Call<List<ProfileTeacher>>, response: Response<List<ProfileTeacher>>) {
                    if (response.isSuccessful) {
                        teachers = response.body() ?: emptyList()
                        teacherAdapter.updateList(teachers) // Update teacher list
                    } else {
                        // Unlike the student branch, this logs only the status message.
                        Log.e("SchoolUserProfile", "Request failed: ${response.message()}")
                    }
                }

                override fun onFailure(call: Call<List<ProfileTeacher>>, t: Throwable) {
                    Log.e("SchoolUserProfile", "Network call failed", t)
                }
            })
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun showTeacherDetailsLayout(selectedTeacher: ProfileTeacher) {
        binding.profileTeacherName.text = selectedTeacher.name
        binding.profileTeacherFatherName.text = selectedTeacher.fatherName
        binding.profileTeacherJobRoll.text = selectedTeacher.jobRoll
        binding.profileTeacherPhone.text = selectedTeacher.phone
        binding.profileTeacherEmail.text = selectedTeacher.email
        // status is text parsed as a number: 1 means verified, any other number means not
        // verified, and non-numeric text makes toInt throw.
        binding.profileTeacherStatus.text = if (selectedTeacher.status.toInt() == 1) getString(R.string.verified) else getString(R.string.not_verified)

        // The activate/deactivate switch is offered only for verified teachers.
        if (selectedTeacher.status.toInt() == 1) {
            binding.activeDeactiveLayoutTeacher.visibility = View.VISIBLE
        } else {
            binding.activeDeactiveLayoutTeacher.visibility = View.GONE
        }

        // Loads the picture into a circular view with a cross-fade; if loading fails, the view
        // shows the colour resource instead.
        Glide.with(requireContext())
            .load(selectedTeacher.profilePicUrl)
            .error(R.color.w3_color_1)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(binding.profileTeacherPic)

        // Shows the teacher panel in place of the other two. The listener set below replaces any
        // earlier one, so the switch acts on the teacher just tapped. It fires only when the user
        // toggles it, because its checked state is not reset here.
        binding.teacherDetailLayout.visibility = View.VISIBLE
        binding.studentDetailLayout.visibility = View.GONE
        binding.activeUserLayout.visibility = View.GONE

        // Switch listeners for teacher
        binding.switchActiveDeactiveTeacher.setOnCheckedChangeListener { _, isChecked ->
            handleSwitchChange(isStudent = false, isChecked, selectedTeacher)
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun showStudentDetailsLayout(selectedStudent: ProfileStudent) {
        binding.profileStudentName.text = selectedStudent.name
        binding.profileStudentFatherName.text = selectedStudent.fatherName
        binding.profileStudentClass.text = selectedStudent.className
        binding.profileStudentSection.text = selectedStudent.sectionName
        binding.profileStudentRoll.text = selectedStudent.rollNumber
        binding.profileStudentPhone.text = selectedStudent.phoneNumber
        binding.profileStudentEmail.text = selectedStudent.email
        // Uses the same status rule as the teacher panel.
        binding.profileStudentStatus.text = if (selectedStudent.status.toInt() == 1) getString(R.string.verified) else getString(R.string.not_verified)

        if (selectedStudent.status.toInt() == 1) {
            // The activate/deactivate switch is offered only for verified students.
            binding.activeDeactiveStudentLayout.visibility = View.VISIBLE
        } else {
            binding.activeDeactiveStudentLayout.visibility = View.GONE
        }

        Glide.with(requireContext())
            .load(selectedStudent.profilePicUrl)
            .error(R.color.w3_color_1)
            .transition(DrawableTransitionOptions.withCrossFade())
            .circleCrop()
            .into(binding.profileStudentPic)

        // Shows the student panel in place of the other two, and rebinds the student switch to
        // this student in the same way as the teacher panel.
        binding.studentDetailLayout.visibility = View.VISIBLE
        binding.teacherDetailLayout.visibility = View.GONE
        binding.activeUserLayout.visibility = View.GONE

        // Switch listeners for student
        binding.switchActiveDeactiveStudent.setOnCheckedChangeListener { _, isChecked ->
            handleSwitchChange(isStudent = true, isChecked, selectedStudent)
        }
    }
}
