/*
 * Shows a form that registers a new staff member for the selected school, sending their details
 * and a cropped square profile photo in one multipart request. When the view is created, it fills
 * the email field from a profile lookup and loads the school's job roles into the spinner, behind
 * a placeholder entry. A photo comes from the camera or the gallery and is fitted within 800 by
 * 800. It is then written to a cache file, cropped square with UCrop, and kept as a Base64 JPEG in
 * profileImageBase64. Pressing the add button checks the fields in a fixed order, wraps them in a
 * TeacherActivation and posts them, and each response restores the button label and reports
 * through a Snackbar.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.itextpdf.io.source.ByteArrayOutputStream
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolVerifyAddStaffAddBinding
import com.dalvanex.dalvanex.ui.school.util.ActivationStudentResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.TeacherActivation
import com.yalantis.ucrop.UCrop
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVerifyAddStaffAdd : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, and binding throws
     * outside that window, so the asynchronous callbacks check _binding before using it.
     */
    private var _binding: FragmentSchoolVerifyAddStaffAddBinding? = null
    private val binding get() = _binding!!

    /**
     * Base64 JPEG of the last cropped photo. It is null until a crop succeeds and is set to an
     * empty string after a successful registration, and either state blocks submission.
     */
    private var profileImageBase64: String? = null
    /**
     * Each of these codes is used as both the permission request code and the activity request
     * code, so one value sends a permission grant and the later picker result to the same branch.
     */
    private val CAMERA_REQUEST_CODE = 100
    private val GALLERY_REQUEST_CODE = 101
    /**
     * onActivityResult passes crop results to handleCropResult only when this value matches the
     * request code that UCrop's start(context, fragment) reports back with.
     */
    private val UCROP_REQUEST_CODE = 69

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSchoolVerifyAddStaffAddBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read the selected school id
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        val spinner = binding.jobRoleSpinner

        // Runs alongside the job role load, and when it succeeds it overwrites whatever the email
        // field already holds.
        fetchAndStoreUserEmail(schoolId)

//   spinner code start
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The fetch runs on the IO dispatcher and the adapter is built back on Main; the
            // coroutine is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            try {
                // Fetch job roles from the API
                val response = ApiClient.apiServiceMyProfile.getJobRoles("$schoolId")
                // Map job roles to a string list
                val jobRoleStrings = response.map { it.jobRoll }.toMutableList()
                // The placeholder sits at index 0 and must match the literal that
                // registerStaffMember compares against, so that a spinner left unchosen fails
                // validation.
                jobRoleStrings.add(0,"Select Job Role")
                // Switch to the main thread to update the UI
                withContext(Dispatchers.Main) {
                    // Create an adapter and set it to the spinner
                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_item,
                        jobRoleStrings
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    spinner.adapter = adapter

                    // Add default selection
                    spinner.setSelection(0)
                }
            } catch (e: Exception) {
                // On any failure the spinner gets no adapter, so selectedItem stays null and
                // registerStaffMember treats it as the placeholder, which blocks submission.
                Log.d("jobRoll", "Job role error: $e")
                withContext(Dispatchers.Main) {
                    Toast.makeText(requireContext(), "Could not load job roles", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // spinner code end

        binding.uploadStudentPictureButton.setOnClickListener {
            showPictureDialog()
        }
        binding.addStudentButton.setOnClickListener {
            // Validate the form and register the staff member when the button is clicked
            registerStaffMember(schoolId)
        }


    }

    /**
     * The index picked in the list decides the source: 0 opens the camera and 1 the gallery, and
     * dismissing the dialog does nothing.
     */
    private fun showPictureDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select Action")
        val pictureOptions = arrayOf("Open Camera", "Open Gallery")
        builder.setItems(pictureOptions) { dialog, which ->
            when (which) {
                0 -> openCamera()
                1 -> openGallery()
            }
        }
        builder.show()
    }

    // Open camera to capture image
    private fun openCamera() {
        // Without camera permission this asks for it and returns. On a grant,
        // onRequestPermissionsResult calls openCamera again, which then takes the intent branch.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_REQUEST_CODE
            )
        } else {
            // With no output Uri given, the camera app returns only a small thumbnail Bitmap in
            // the result extras, which onActivityResult reads under the data key.
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, CAMERA_REQUEST_CODE)
        }
    }

    // Open gallery to select image
    private fun openGallery() {
        // Follows the same ask-then-retry pattern as openCamera, using the external storage read
        // permission and GALLERY_REQUEST_CODE.
        if (ContextCompat.checkSelfPermission(
                requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                GALLERY_REQUEST_CODE
            )
        } else {
            val intent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, GALLERY_REQUEST_CODE)
        }
    }

    // Handle permission results
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CAMERA_REQUEST_CODE -> {
                // An empty grant array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera()
                } else {
                    Toast.makeText(requireContext(), "Camera permission denied", Toast.LENGTH_SHORT).show()
                }
            }
            GALLERY_REQUEST_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery()
                } else {
                    Toast.makeText(requireContext(), "Storage permission denied", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Handle the result after selecting an image or taking a picture
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK are ignored, so a cancelled crop keeps the previous photo and
        // the previous profileImageBase64.
        if (resultCode == android.app.Activity.RESULT_OK) {
            when (requestCode) {
                CAMERA_REQUEST_CODE -> {
                    // Get the image from the camera
                    val imageBitmap = data?.extras?.get("data") as? Bitmap ?: return
                    val scaledBitmap = scaleDownBitmap(imageBitmap, 800, 800) // Resize image
                    startCropActivity(getImageUri(requireContext(), scaledBitmap))
                }
                GALLERY_REQUEST_CODE -> {
                    // Get the image from the gallery
                    val selectedImage: Uri? = data?.data
                    selectedImage?.let {
                        // The full-size picture is decoded from the content resolver before it is
                        // scaled and copied into the cache for cropping.
                        val imageBitmap =
                            MediaStore.Images.Media.getBitmap(requireContext().contentResolver, it)
                        val scaledBitmap = scaleDownBitmap(imageBitmap, 800, 800) // Resize image
                        startCropActivity(getImageUri(requireContext(), scaledBitmap))
                    }
                }
                UCROP_REQUEST_CODE -> {
                    // Handle the result from UCrop
                    handleCropResult(data)
                }
            }
        }
    }

    // Scale down the bitmap so it fits within the given bounds, keeping its aspect ratio
    private fun scaleDownBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scaleWidth = newWidth / width.toFloat()
        val scaleHeight = newHeight / height.toFloat()
        // Taking the smaller ratio fits both sides inside the bounds. For example, 1600x1200 gives
        // 0.5 and about 0.67, so 0.5 is used and the result is 800x600. Smaller images are
        // enlarged the same way: 400x300 gives a factor of 2.0 and also ends up 800x600.
        val scaleFactor = min(scaleWidth, scaleHeight)
        return Bitmap.createScaledBitmap(bitmap, (width * scaleFactor).toInt(), (height * scaleFactor).toInt(), true)
    }

    // Convert bitmap to Uri
    private fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val outputStream = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) // Compress the image to JPEG
        // UCrop reads the picture from a Uri, so the JPEG is written to a file in the cache dir (the
        // shared image store needs a storage permission below Android 10, and insertImage then gives null).
        val file = File(inContext.cacheDir, "picked_image.jpg").apply { writeBytes(outputStream.toByteArray()) }
        // The fixed file name means each new pick overwrites the previous source image in the
        // cache.
        return Uri.fromFile(file)
    }

    // Start the crop activity with the selected image
    private fun startCropActivity(uri: Uri) {
        // The timestamp in the name gives every crop its own output file in the cache directory.
        val destinationUri = Uri.fromFile(File(requireContext().cacheDir, System.currentTimeMillis().toString() + "_croppedImage.jpg"))
        // UCrop launches its activity from this fragment, so the cropped result comes back through
        // this fragment's onActivityResult.
        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f) // Set aspect ratio (square)
            .withMaxResultSize(800, 800) // Max size for cropped image
            .start(requireContext(), this)
    }

    // Handle the result from UCrop
    private fun handleCropResult(resultIntent: Intent?) {
        // UCrop.getOutput reads the cropped file's Uri from the result intent. A null Uri leaves
        // the current photo and its Base64 unchanged.
        val resultUri = UCrop.getOutput(resultIntent!!)
        if (resultUri != null) {
            binding.profilePictureStaff.setImageURI(null) // Clear previous image
            binding.profilePictureStaff.setImageURI(resultUri) // Set the new image
            // The displayed image and the stored Base64 both come from the same cropped file,
            // which is decoded and then re-encoded as JPEG.
            val base64Image = encodeImageToBase64(getBitmapFromUri(resultUri))
            profileImageBase64 = base64Image
        }
    }

    /**
     * Decodes the file behind the Uri through the content resolver; here it is used for the
     * cropped output file.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        return MediaStore.Images.Media.getBitmap(requireContext().contentResolver, uri)
    }

    // Encode the bitmap to Base64 string for upload
    private fun encodeImageToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream) // Compress to JPEG
        val byteArray = outputStream.toByteArray()
        // The DEFAULT flag inserts line breaks into the output, and registerStudent decodes with
        // the same flag, which accepts them.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    /**
     * Wraps a text value as a request body for the multipart call; every form field except the
     * photo goes through here.
     */
    private fun createPartFromString(descriptionString: String): RequestBody {
        return RequestBody.create("multipart/form-data".toMediaTypeOrNull(), descriptionString)
    }

    private fun registerStaffMember(schoolId: String){
        val name = binding.nameEditText.text.toString().trim()
        val fatherName = binding.fatherNameEditText.text.toString().trim()
        // A spinner with no adapter or no selection gives null, which falls back to the
        // placeholder text and so fails the job role check.
        val jobRole = binding.jobRoleSpinner.selectedItem?.toString()?.trim() ?: "Select Job Role"
        val email = binding.emailEditText.text.toString().trim()
        val phone = binding.phoneEditText.text.toString().trim()

        // Checks run from top to bottom and stop at the first failure, focusing that field: name,
        // father name, phone format when one is given, email presence and format, a real job role,
        // then a photo. Phone is the only optional field, so an empty phone passes.
        when {

            name.isEmpty()  -> {
                binding.nameEditText.error = "Name is required"
                binding.nameEditText.requestFocus()
                return
            }

            fatherName.isEmpty() -> {
                binding.fatherNameEditText.error = "Father Name is required"
                binding.fatherNameEditText.requestFocus()
                return
            }

            phone.isNotEmpty() && !Patterns.PHONE.matcher(phone).matches() -> {
                binding.phoneEditText.error = "Enter a valid phone number"
                binding.phoneEditText.requestFocus()
                return
            }

            email.isEmpty() -> {
                binding.emailEditText.error = "Email is required"
                binding.emailEditText.requestFocus()
                return
            }

            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                binding.emailEditText.error = "Enter a valid email address"
                binding.emailEditText.requestFocus()
                return
            }

            jobRole == "Select Job Role" -> {
                val snackbar = Snackbar.make(binding.root, "Please select a valid job role", Snackbar.LENGTH_SHORT)
                snackbar.show()
                binding.jobRoleSpinner.requestFocus()
                return
            }

            // Catches both the initial null and the empty string that clearInputFields leaves
            // after a successful registration.
            profileImageBase64.isNullOrEmpty() -> {
                val snackbar = Snackbar.make(binding.addStudentButton, "Please select a profile picture", Snackbar.LENGTH_SHORT)
                snackbar.show()
                return
            }

        }

        // The loading label stays until one of the callbacks in registerStudent puts back the
        // register label.
        binding.addStudentButton.text = getString(R.string.loading)
        // Collect the form data
        val userId = SharedPreferencesManager.getUserToken(requireContext())
        // profileImageBase64 cannot be null here, because the last validation branch returned
        // otherwise.
        val studentdata = TeacherActivation(name, fatherName, jobRole, email, phone, schoolId,  userId.toString(), profileImageBase64!!)

        // Call the function to register the staff member
        registerStudent(studentdata)
    }

    private fun registerStudent(
        teacherData: TeacherActivation,
    ) {
        // Create parts for the form fields
        val namePart = createPartFromString(teacherData.name)
        val fatherNamePart = createPartFromString(teacherData.fatherName)
        val jobRollPart = createPartFromString(teacherData.jobRoll)
        val emailPart = createPartFromString(teacherData.email)
        val phonePart = createPartFromString(teacherData.phone)
        val schoolIdPart = createPartFromString(teacherData.schoolId)
        val userIdPart = createPartFromString(teacherData.userId)


        // Decode Base64 string to byte array
        val decodedBytes = Base64.decode(teacherData.profileImageBase64, Base64.DEFAULT)
        val requestFile = RequestBody.create("image/jpeg".toMediaTypeOrNull(), decodedBytes)
        val profileImagePart =
            MultipartBody.Part.createFormData("profileImage", "profile_image.jpg", requestFile)


        // The argument order must follow registerTeacherControl's parameter order. The text parts
        // all share one type, so two swapped fields would still compile and be sent under the
        // wrong names.
        val call: Call<ActivationStudentResponse> =
            ApiClient.apiServiceMyProfile.registerTeacherControl(
                namePart,
                fatherNamePart,
                jobRollPart,
                emailPart,
                phonePart,
                schoolIdPart,
                userIdPart,
                profileImagePart
            )
        // Captured before the request, so the callbacks can anchor their Snackbar to it.
        val rootView = binding.root


        call.enqueue(object : Callback<ActivationStudentResponse> {
            override fun onResponse(
                call: Call<ActivationStudentResponse>,
                response: Response<ActivationStudentResponse>,
            ) {
                // The view may be gone by the time the response arrives; returning early keeps the
                // callback from touching a null binding.
                if (_binding == null) return
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    // Only a body status of exactly success counts. Any other status, or a missing
                    // body, takes the failure branch and keeps what the user entered so they can
                    // retry.
                    if (responseBody?.status == "success") {
                        binding.addStudentButton.setText(R.string.action_register)
                        clearInputFields()
                        Snackbar.make(rootView, " ${responseBody?.message}", Snackbar.LENGTH_SHORT)
                            .show()

                    } else {
                        binding.addStudentButton.setText(R.string.action_register)
                        Snackbar.make(
                            rootView,
                            "Registration failed: ${responseBody?.message}",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        Log.d("teacherData", "onResponse: "+responseBody?.message)
                    }
                } else {
                    // A non-2xx HTTP response has no parsed body here, so only a generic message
                    // is shown.
                    Snackbar.make(rootView, "Registration failed", Snackbar.LENGTH_SHORT)
                        .show()
                    binding.addStudentButton.setText(R.string.action_register)
                }
            }

            // Network errors and response conversion errors end up here, and the throwable's
            // message is shown as it is.
            override fun onFailure(call: Call<ActivationStudentResponse>, t: Throwable) {
                if (_binding == null) return
                Snackbar.make(rootView, "Registration failed: ${t.message}", Snackbar.LENGTH_SHORT)
                    .show()
                binding.addStudentButton.setText(R.string.action_register)
            }
        })
    }

    /**
     * Does nothing but log when no token is stored. When the response succeeds with a non-null
     * email, it saves the email under the school id, reads it back and puts it in the email field;
     * every other outcome only logs.
     */
    private fun fetchAndStoreUserEmail(schoolId: String) {
        // Get the user token from SharedPreferences
        val userToken = SharedPreferencesManager.getUserToken(requireContext())
        // Ensure the user token is not null before proceeding
        if (userToken != null) {
            // Launch a coroutine in the lifecycleScope
            lifecycleScope.launch {
                try {
                    // Call the API service to fetch the user email
                    val response = ApiClient.apiServiceMyProfile.getUserEmail(userToken)
                    if (response.isSuccessful && response.body()?.success == true) {
                        // Extract the email from the response
                        val email = response.body()?.email
                        // Ensure the email is not null before proceeding
                        if (email != null) {
                            // Store the email in SharedPreferences
                            SharedPreferencesManager.saveUserEmail(requireContext(), email,schoolId)
                            // The field is filled from the stored copy read back from preferences,
                            // not from the response value directly.
                            val retrievedEmail =
                                SharedPreferencesManager.getUserEmail(requireContext(),schoolId)
                            if (retrievedEmail != null) {
                                binding.emailEditText.setText(retrievedEmail)
                            }
                            Log.d("email3", "Email fetched and stored successfully: $email") // Log success message
                        } else {
                            Log.d("email3", "Email is null in the response body") // Log null email
                        }
                    } else {
                        Log.d("email3", "Failed to fetch user email") // Log failure message
                    }
                } catch (e: Exception) {
                    Log.d("email3", "Error fetching user email: ${e.message}") // Log exception
                }
            }
        } else {
            Log.d("email3", "User token is null") // Log null user token
        }
    }

    /**
     * Resets the form for the next entry: the spinner goes back to the placeholder, the photo is
     * cleared and profileImageBase64 becomes empty, so validation asks for a new picture.
     */
    private fun clearInputFields() {
        binding.nameEditText.text.clear()
        binding.fatherNameEditText.text.clear()
        binding.emailEditText.text.clear()
        binding.phoneEditText.text.clear()
        binding.jobRoleSpinner.setSelection(0)
        binding.profilePictureStaff.setImageURI(null)
        profileImageBase64 = ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view, and the _binding null checks in the
        // response callbacks depend on this.
        _binding = null
    }
}
