/*
 * Lists the selected school's classes and, on a tap, opens a dialog form to register a student in
 * that class. fetchClasses loads the classes with getAttendanceClass and fills the RecyclerView;
 * showForm inflates a new form, stores it in form and shows it in an AlertDialog; registerStudent
 * validates the form, encodes the picked picture and sends registerStudentControl. pickedImageView
 * looks up the preview in the current form, so picks from SchoolControlImagePick land in the
 * dialog last opened. Messages use toasts because the dialog covers the tab.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolVerifyAddStudentAddBinding
import com.dalvanex.dalvanex.ui.school.message.AttendanceClass
import com.dalvanex.dalvanex.ui.school.util.ActivationStudentResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolControlPanelClassAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The student screen's Add tab: lists the school's classes, and tapping one opens a form for a
 * student of that class and section, whom the school adds with registerStudentControl.
 */
class SchoolVerifyAddStudentAdd : SchoolControlImagePick() {

    private var _binding: FragmentSchoolVerifyAddStudentAddBinding? = null
    /**
     * Throws when read while _binding is null, which is why fetchClasses checks _binding first.
     */
    private val binding get() = _binding!!

    /**
     * The open student form (school_verify_add_student_form).
     */
    private lateinit var form: View
    /**
     * Read only after showForm has set form, since the picker that feeds it opens from the form's
     * own button; each read finds the view in the form that is current.
     */
    override val pickedImageView: ImageView get() = form.findViewById(R.id.profilePictureStudent)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolVerifyAddStudentAddBinding.inflate(inflater, container, false)
        binding.recyclerViewStudentClass.layoutManager = LinearLayoutManager(requireContext())
        // The school id is read once here and carried through to the form and the registration.
        fetchClasses(SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString())
        return binding.root
    }

    private fun fetchClasses(schoolId: String) {
        ApiClient.apiServiceAttendance.getAttendanceClass(schoolId).enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(call: Call<List<AttendanceClass>>, response: Response<List<AttendanceClass>>) {
                val classes = response.body()
                // An empty or missing list shows nothing, and replies after the view is gone are
                // dropped.
                if (_binding == null || classes.isNullOrEmpty()) return
                val adapter = SchoolControlPanelClassAdapter(requireContext(), classes)
                // The listener must be set before the RecyclerView creates its rows.
                adapter.setOnItemClickListener(object : SchoolControlPanelClassAdapter.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        // A negative position is ignored; classes is the same list this adapter
                        // shows, so indices match.
                        if (position >= 0) showForm(classes[position], schoolId)
                    }
                })
                binding.recyclerViewStudentClass.adapter = adapter
            }

            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }

    private fun showForm(studentClass: AttendanceClass, schoolId: String) {
        // Each form starts without a picture, so one picked for an earlier class is not sent for
        // this one.
        selectedFileUri = null
        // Inflated with no parent because the dialog takes the view as its content.
        form = layoutInflater.inflate(R.layout.school_verify_add_student_form, null)
        // show() returns the dialog, which is kept so a successful registration can dismiss it.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("${studentClass.className} ${studentClass.sectionName}")
            .setView(form)
            .show()
        form.findViewById<Button>(R.id.uploadStudentPictureButton).setOnClickListener { showImagePickerDialog() }
        form.findViewById<Button>(R.id.addStudentButton).setOnClickListener {
            registerStudent(studentClass, schoolId, dialog)
        }
    }

    private fun registerStudent(studentClass: AttendanceClass, schoolId: String, dialog: AlertDialog) {
        // The ids' order fixes both the destructuring below and the indices used to flag errors: 0
        // name, 1 father name, 2 roll number, 3 email, 4 phone.
        val fields = listOf(
            R.id.nameEditText, R.id.fatherNameEditText, R.id.rollNumberEditText,
            R.id.emailEditText, R.id.phoneEditText
        ).map { form.findViewById<EditText>(it) }
        // A List destructures up to five components, exactly the five fields here.
        val (name, fatherName, rollNumber, email, phone) = fields.map { it.text.toString().trim() }
        // As in SchoolVerifyAddStaffAdd, only the first failing field is flagged and focused; the
        // phone is optional.
        val failed = when {
            name.isEmpty() -> fields[0] to "Name is required"
            fatherName.isEmpty() -> fields[1] to "Father Name is required"
            rollNumber.isEmpty() -> fields[2] to "Roll number is required"
            // An empty email does not match the pattern, so the email is required.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> fields[3] to "Enter a valid email address"
            phone.isNotEmpty() && !Patterns.PHONE.matcher(phone).matches() -> fields[4] to "Enter a valid phone number"
            else -> null
        }
        if (failed != null) {
            failed.first.error = failed.second
            failed.first.requestFocus()
            return
        }
        // Encoded only after every field passes, so an invalid form costs no encoding.
        val image = imagePart("profileImage")
        if (image == null) {
            // A picture is required, as with the principal add tab.
            toast("Please select a profile picture")
            return
        }
        // The school adds the student on the user's token, as SchoolVerifyAddStaffAdd adds staff.
        val userId = SharedPreferencesManager.getUserToken(requireContext()).toString()
        // The button's text becomes the loading text while the request is out, and both callbacks
        // set it back to the register text.
        val button = form.findViewById<Button>(R.id.addStudentButton)
        button.text = getString(R.string.loading)
        // The phone is sent even when empty; the class id, class name and section come from the
        // tapped class.
        ApiClient.apiServiceMyProfile.registerStudentControl(
            part(name), part(fatherName), part(rollNumber), part(email), part(phone),
            part(studentClass.classId), part(studentClass.className), part(studentClass.sectionName),
            part(schoolId), part(userId), image
        ).enqueue(object : Callback<ActivationStudentResponse> {
            override fun onResponse(call: Call<ActivationStudentResponse>, response: Response<ActivationStudentResponse>) {
                button.setText(R.string.action_register)
                val body = response.body()
                if (response.isSuccessful && body?.status == "success") {
                    // The dialog closes only on success, so a failed registration keeps the filled
                    // form for another try.
                    dialog.dismiss()
                    toast(body.message)
                } else {
                    // Prefers the server's message, falling back to the HTTP reason phrase when
                    // there is no body.
                    toast("Registration failed: ${body?.message ?: response.message()}")
                }
            }

            override fun onFailure(call: Call<ActivationStudentResponse>, t: Throwable) {
                button.setText(R.string.action_register)
                toast("Registration failed: ${t.message}")
            }
        })
    }

    /**
     * The form is a dialog over the tab, so its messages are toasts rather than snackbars.
     */
    private fun toast(message: String) {
        // Once the fragment has no context the message is dropped instead of throwing.
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    override fun onDestroyView() {
        // The binding is released with the view, so late callbacks see _binding as null.
        super.onDestroyView()
        _binding = null
    }
}
