/*
 * Collects a student's name, father's name, roll number, email, optional phone and a profile
 * picture, and sends them with the class picked earlier as one multipart request. onCreate reads
 * the class extras and pre-fills the email from SharedPreferencesManager. The picture dialog's
 * result comes back through onActivityResult, which stores scaled JPEG bytes in profileImage, and
 * register reads those bytes later. register validates the fields, requires a picture, sends
 * registerStudentActivation and closes the screen only on a success status.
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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.ActivationStudentResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import java.io.ByteArrayOutputStream
import kotlin.math.min
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's request to join the class chosen in SchoolUserStudentClass as a student (extras
 * classId, className, sectionName, schoolId). The school verifies the request before the profile
 * shows in My Profile.
 */
class SchoolUserStudentRegistration : AppCompatActivity() {

    /**
     * The view fields are assigned in onCreate before any button can be tapped.
     */
    private lateinit var nameEditText: EditText
    private lateinit var fatherNameEditText: EditText
    private lateinit var rollNumberEditText: EditText
    private lateinit var emailEditText: EditText
    private lateinit var phoneEditText: EditText
    private lateinit var registerButton: Button
    /**
     * JPEG bytes of the chosen picture, at most 800 pixels a side; null until one is chosen.
     */
    private var profileImage: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_user_student_registration)
        supportActionBar?.title = "Student Registration"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra becomes an empty string and is still sent as it is.
        val classId = intent.getStringExtra("classId").orEmpty()
        val className = intent.getStringExtra("className").orEmpty()
        val sectionName = intent.getStringExtra("sectionName").orEmpty()
        val schoolId = intent.getStringExtra("schoolId").orEmpty()

        nameEditText = findViewById(R.id.nameEditText)
        fatherNameEditText = findViewById(R.id.fatherNameEditText)
        rollNumberEditText = findViewById(R.id.rollNumberEditText)
        emailEditText = findViewById(R.id.emailEditText)
        phoneEditText = findViewById(R.id.phoneEditText)
        registerButton = findViewById(R.id.registerButton)
        // For className "5" and sectionName "A", this shows "Class: 5 A".
        findViewById<TextView>(R.id.classNameText).text = "Class: $className $sectionName"
        // SchoolUserActivation stores the account's email for the school, so it is offered here.
        emailEditText.setText(SharedPreferencesManager.getUserEmail(this, schoolId).orEmpty())

        findViewById<Button>(R.id.uploadPictureButton).setOnClickListener { showPictureDialog() }
        // register receives the class extras read above, since they are kept in no field.
        registerButton.setOnClickListener { register(classId, className, sectionName, schoolId) }
    }

    /**
     * Item 0 opens the camera and item 1 the gallery, and each request uses its own code so
     * onActivityResult can tell them apart.
     */
    private fun showPictureDialog() {
        AlertDialog.Builder(this)
            .setTitle("Select Action")
            .setItems(arrayOf("Open Camera", "Open Gallery")) { _, which ->
                if (which == 0) {
                    // Because no output Uri is given, the camera returns only a small thumbnail in
                    // the result.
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
        // A cancelled capture or pick leaves any earlier picture in place.
        if (resultCode != Activity.RESULT_OK) return
        // The camera hands back a small bitmap in "data"; the gallery a content Uri.
        val bitmap = try {
            when (requestCode) {
                // Anything in "data" that is not a Bitmap becomes null, and the method then
                // returns.
                CAMERA_REQUEST_CODE -> data?.extras?.get("data") as? Bitmap
                // getBitmap decodes the full image and can throw on unreadable content, which the
                // catch below handles.
                GALLERY_REQUEST_CODE -> data?.data?.let { MediaStore.Images.Media.getBitmap(contentResolver, it) }
                else -> null
            }
        } catch (e: Exception) {
            // The failure is only logged, and the previous picture is kept.
            Log.e("studentRegistration", "Picture not readable: ${e.message}")
            null
        } ?: return
        // Pictures larger than 800 pixels a side are scaled down, keeping their aspect ratio.
        val scale = min(1f, min(800f / bitmap.width, 800f / bitmap.height))
        // From the scale above, a 1600x1200 picture gets min(1, min(0.5, 0.667)) = 0.5 and becomes
        // 800x600, while a 400x300 picture gets 1 and keeps its size.
        val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        val output = ByteArrayOutputStream()
        // Pictures are stored as JPEG at quality 90.
        scaled.compress(Bitmap.CompressFormat.JPEG, 90, output)
        // A new pick replaces the earlier bytes.
        profileImage = output.toByteArray()
        // The preview shows the scaled bitmap, the same one that will be uploaded.
        findViewById<ImageView>(R.id.profilePicture).setImageBitmap(scaled)
    }

    /**
     * Reads the form, checks it, then sends the request; the button's label is restored in both
     * callbacks.
     */
    private fun register(classId: String, className: String, sectionName: String, schoolId: String) {
        val name = nameEditText.text.toString().trim()
        val fatherName = fatherNameEditText.text.toString().trim()
        val rollNumber = rollNumberEditText.text.toString().trim()
        val email = emailEditText.text.toString().trim()
        val phone = phoneEditText.text.toString().trim()

        // Only the first failing field is flagged; phone is optional and checked only when given.
        val invalid: Pair<EditText, String>? = when {
            name.isEmpty() -> nameEditText to "Name is required"
            fatherName.isEmpty() -> fatherNameEditText to "Father Name is required"
            rollNumber.isEmpty() -> rollNumberEditText to "Roll number is required"
            // Phone is checked before email, so an invalid phone is flagged even when the email is
            // empty.
            phone.isNotEmpty() && !Patterns.PHONE.matcher(phone).matches() -> phoneEditText to "Enter a valid phone number"
            email.isEmpty() -> emailEditText to "Email is required"
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> emailEditText to "Enter a valid email address"
            else -> null
        }
        if (invalid != null) {
            // The message appears on the failing field and focus moves there, and no request is
            // sent.
            invalid.first.error = invalid.second
            invalid.first.requestFocus()
            return
        }
        // A local copy lets the null check below narrow the type.
        val image = profileImage
        if (image == null) {
            Snackbar.make(registerButton, "Please select a profile picture", Snackbar.LENGTH_SHORT).show()
            return
        }

        registerButton.text = getString(R.string.loading)
        // The user id sent is the stored user token turned into a String.
        val userId = SharedPreferencesManager.getUserToken(this).toString()
        // The picture goes under form field "profileImage" with a fixed file name and type
        // image/jpeg.
        val imagePart = MultipartBody.Part.createFormData(
            "profileImage", "profile_image.jpg", image.toRequestBody("image/jpeg".toMediaTypeOrNull())
        )
        // Parts are passed by position, so their order must match registerStudentActivation's
        // parameters.
        ApiClient.apiServiceMyProfile.registerStudentActivation(
            part(name), part(fatherName), part(rollNumber), part(email), part(phone),
            part(classId), part(className), part(sectionName), part(schoolId), part(userId), imagePart
        ).enqueue(object : Callback<ActivationStudentResponse> {
            override fun onResponse(call: Call<ActivationStudentResponse>, response: Response<ActivationStudentResponse>) {
                registerButton.setText(R.string.action_register)
                val body = response.body()
                // A 2xx reply still fails unless its status is "success".
                if (response.isSuccessful && body?.status == "success") {
                    // The safe-call comparison with "success" also guarantees body is not null
                    // here.
                    Toast.makeText(this@SchoolUserStudentRegistration, body.message, Toast.LENGTH_SHORT).show()
                    // finish returns to the screen that opened registration.
                    finish()
                } else {
                    // The server's message is preferred, and the HTTP status message is used when
                    // the body or its message is missing.
                    Snackbar.make(registerButton, "Registration failed: ${body?.message ?: response.message()}", Snackbar.LENGTH_SHORT).show()
                }
            }

            // Network errors restore the button and show the exception's message.
            override fun onFailure(call: Call<ActivationStudentResponse>, t: Throwable) {
                registerButton.setText(R.string.action_register)
                Snackbar.make(registerButton, "Registration failed: ${t.message}", Snackbar.LENGTH_SHORT).show()
            }
        })
    }

    // Each text field is sent as its own multipart part.
    private fun part(value: String): RequestBody = value.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    /**
     * The up arrow acts like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        /**
         * These codes must differ so onActivityResult knows whether a camera or gallery result
         * came back.
         */
        private const val CAMERA_REQUEST_CODE = 100
        private const val GALLERY_REQUEST_CODE = 101
    }
}
