/*
 * Collects a staff registration for the selected school and posts it as one multipart request.
 * onCreate prefills the stored email and fills the job role spinner. The picture dialog starts the
 * camera or gallery, and onActivityResult turns the result into a downscaled JPEG kept in
 * profileImage. register reads the form and stops at the first invalid field, a placeholder role
 * or a missing picture. Otherwise it sends each text field as a part with the image and closes the
 * screen only on a reply whose status is success, showing the loading label on the button until
 * either callback restores it.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.util.Patterns
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolVerifyAddStaffAddBinding
import com.dalvanex.dalvanex.ui.school.util.ActivationStudentResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's request to join the selected school as staff, in one of the school's job roles. It
 * uses the staff form of the control panel (fragment_school_verify_add_staff_add), and the school
 * verifies the request before the profile shows in My Profile.
 */
class SchoolUserTeacherRegistration : AppCompatActivity() {

    private lateinit var binding: FragmentSchoolVerifyAddStaffAddBinding
    /**
     * JPEG bytes of the chosen picture, at most 800 pixels a side; null until one is chosen.
     */
    private var profileImage: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSchoolVerifyAddStaffAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.title = "Teacher Registration"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Read once here; loadJobRoles and register both use this value for the life of the
        // screen.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        // SchoolUserActivation stores the account's email for the school, so it is offered here.
        binding.emailEditText.setText(SharedPreferencesManager.getUserEmail(this, schoolId).orEmpty())
        // The staff layout's add button is relabelled; both network callbacks in register restore
        // this same label.
        binding.addStudentButton.setText(R.string.action_register)
        binding.uploadStudentPictureButton.setImageResource(android.R.drawable.ic_menu_camera)
        loadJobRoles(schoolId)

        binding.uploadStudentPictureButton.setOnClickListener { showPictureDialog() }
        binding.addStudentButton.setOnClickListener { register(schoolId) }
    }

    private fun loadJobRoles(schoolId: String) {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a late reply is
        // not applied to a finished screen.
        lifecycleScope.launch {
            try {
                // Index 0 is a placeholder that register rejects.
                val roles = listOf(JOB_ROLE_PLACEHOLDER) + ApiClient.apiServiceMyProfile.getJobRoles(schoolId).map { it.jobRoll }
                // For example, roles Teacher and Clerk from the server give the list Select Job
                // Role, Teacher, Clerk, so the placeholder is the spinner's initial selection.
                val adapter = ArrayAdapter(this@SchoolUserTeacherRegistration, android.R.layout.simple_spinner_item, roles)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.jobRoleSpinner.adapter = adapter
            } catch (e: Exception) {
                // Any failure leaves the spinner as it was, and Retry reruns the whole load with
                // the same school id.
                Log.d("jobRoll", "Job role error: $e")
                Snackbar.make(binding.root, "Could not load job roles", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry") { loadJobRoles(schoolId) }
                    .show()
            }
        }
    }

    private fun showPictureDialog() {
        AlertDialog.Builder(this)
            .setTitle("Select Action")
            .setItems(arrayOf("Open Camera", "Open Gallery")) { _, which ->
                if (which == 0) {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST_CODE)
                } else {
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        GALLERY_REQUEST_CODE
                    )
                }
            }
            .show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick returns here, so an earlier chosen picture is kept.
        if (resultCode != Activity.RESULT_OK) return
        // The camera hands back a small bitmap in "data"; the gallery a content Uri.
        val bitmap = try {
            when (requestCode) {
                CAMERA_REQUEST_CODE -> data?.extras?.get("data") as? Bitmap
                GALLERY_REQUEST_CODE -> data?.data?.let { MediaStore.Images.Media.getBitmap(contentResolver, it) }
                else -> null
            }
        } catch (e: Exception) {
            // An unreadable picture also leaves profileImage unchanged, because the null result
            // returns before anything is stored.
            Log.e("teacherRegistration", "Picture not readable: ${e.message}")
            null
        } ?: return
        // Pictures larger than 800 pixels a side are scaled down, keeping their aspect ratio.
        val scale = min(1f, min(800f / bitmap.width, 800f / bitmap.height))
        // Example: 1600 by 1200 gives scale min(1, 0.5, 0.667) = 0.5, hence 800 by 600; 400 by 300
        // gives scale 1 and keeps its size but is still re-encoded.
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        val output = ByteArrayOutputStream()
        // JPEG at quality 90, matching the image/jpeg type and .jpg name that register gives the
        // upload part.
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, output)
        profileImage = output.toByteArray()
        // The preview shows the scaled bitmap, the same pixels that are encoded for upload.
        binding.profilePictureStaff.setImageBitmap(scaled)
    }

    private fun register(schoolId: String) {
        val name = binding.nameEditText.text.toString().trim()
        val fatherName = binding.fatherNameEditText.text.toString().trim()
        // selectedItem is null while the spinner has no adapter, for example after a failed role
        // load; the empty string is then rejected below.
        val jobRole = binding.jobRoleSpinner.selectedItem?.toString().orEmpty()
        val email = binding.emailEditText.text.toString().trim()
        val phone = binding.phoneEditText.text.toString().trim()

        // Only the first failing field is flagged; phone is optional and checked only when given.
        val invalid: Pair<EditText, String>? = when {
            name.isEmpty() -> binding.nameEditText to "Name is required"
            fatherName.isEmpty() -> binding.fatherNameEditText to "Father Name is required"
            // Phone is checked before email, so a malformed phone is reported even when the email
            // is also missing.
            phone.isNotEmpty() && !Patterns.PHONE.matcher(phone).matches() -> binding.phoneEditText to "Enter a valid phone number"
            email.isEmpty() -> binding.emailEditText to "Email is required"
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> binding.emailEditText to "Enter a valid email address"
            else -> null
        }
        if (invalid != null) {
            invalid.first.error = invalid.second
            invalid.first.requestFocus()
            return
        }
        // The spinner cannot show a field error, so the role is reported in a Snackbar, after all
        // text fields pass.
        if (jobRole.isEmpty() || jobRole == JOB_ROLE_PLACEHOLDER) {
            Snackbar.make(binding.root, "Please select a valid job role", Snackbar.LENGTH_SHORT).show()
            return
        }
        // Copied to a local so it can be smart-cast to non-null, as profileImage is a mutable
        // property.
        val image = profileImage
        if (image == null) {
            Snackbar.make(binding.root, "Please select a profile picture", Snackbar.LENGTH_SHORT).show()
            return
        }

        binding.addStudentButton.text = getString(R.string.loading)
        // The value stored as the user token is what goes into the userId part.
        val userId = SharedPreferencesManager.getUserToken(this).toString()
        val imagePart = MultipartBody.Part.createFormData(
            "profileImage", "profile_image.jpg", image.toRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        // Parts are positional and must follow the parameter order of registerTeacherActivation.
        // An empty phone is still sent, as an empty part.
        ApiClient.apiServiceMyProfile.registerTeacherActivation(
            part(name), part(fatherName), part(jobRole), part(email), part(phone),
            part(schoolId), part(userId), imagePart
        ).enqueue(object : Callback<ActivationStudentResponse> {
            override fun onResponse(call: Call<ActivationStudentResponse>, response: Response<ActivationStudentResponse>) {
                binding.addStudentButton.setText(R.string.action_register)
                val body = response.body()
                // A 2xx reply still fails unless its status is "success".
                if (response.isSuccessful && body?.status == "success") {
                    // body is known non-null here because its status matched success; the server's
                    // message is shown and the screen closes.
                    Toast.makeText(this@SchoolUserTeacherRegistration, body.message, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // With no parsed body, the HTTP reason phrase is shown instead, for example
                    // after a 500 with an empty body.
                    Snackbar.make(binding.root, "Registration failed: ${body?.message ?: response.message()}", Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ActivationStudentResponse>, t: Throwable) {
                // On a transport failure the form stays filled, so the user can tap again to
                // resend.
                binding.addStudentButton.setText(R.string.action_register)
                Snackbar.make(binding.root, "Registration failed: ${t.message}", Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    // Each text field is sent as its own multipart part.
    private fun part(value: String): RequestBody = value.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        /**
         * These codes let onActivityResult tell camera from gallery; any other code yields no
         * bitmap and returns early.
         */
        private const val CAMERA_REQUEST_CODE = 100
        private const val GALLERY_REQUEST_CODE = 101
        /**
         * Serves both as the spinner's first item and as the value register rejects, so both uses
         * must share this constant.
         */
        private const val JOB_ROLE_PLACEHOLDER = "Select Job Role"
    }
}
