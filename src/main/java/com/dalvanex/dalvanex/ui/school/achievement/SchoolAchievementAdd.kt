/*
 * Lets a user attach one image from the camera or the gallery, enter a title and an optional
 * description, and upload them as a multipart request with the selected school and profile ids.
 * The picker dialog, the permission check, the activity results and the image compression feed one
 * shared `selectedFileUri`; the publish button reads it and starts the upload. A camera capture
 * writes to a file created beforehand, whose path is kept in `currentPhotoPath` and is carried
 * across recreation through the saved state. Subclasses change only the inflated binding and the
 * upload call.
 */
package com.dalvanex.dalvanex.ui.school.achievement

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolAchievementAddBinding
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UploadResponse

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The Add tab of achievements; SchoolActivityAdd and SchoolGalleryAdd are this tab with their own
 * layout (the same views) and upload call.
 */
open class SchoolAchievementAdd : Fragment() {

    private lateinit var ivFacilityImage: ImageView
    private lateinit var tvFileName: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView
    /**
     * Held as the base `ViewBinding` type so subclasses can supply their own binding; the views
     * are looked up by id, so every layout must contain the same ids.
     */
    private lateinit var binding: ViewBinding
    /**
     * Null before any pick, a gallery or file URI after one, and `Uri.EMPTY` after a successful
     * upload; the publish handler treats null and `Uri.EMPTY` alike as no selection.
     */
    private var selectedFileUri: Uri? = null
    /**
     * Set only by `createImageFile`; the camera branch of `onActivityResult` reads it, so a camera
     * result needs that file to have been created first.
     */
    private lateinit var currentPhotoPath: String

    /**
     * The two request codes tell camera results from gallery results in `onActivityResult`; the
     * third matches the permission request in `onRequestPermissionsResult`.
     */
    companion object {
        private const val REQUEST_CAMERA = 1
        private const val REQUEST_GALLERY = 2
        private const val REQUEST_PERMISSION = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the pending photo path when the fragment is recreated while the camera app is
        // in front, so the later camera result can still find the file.
        savedInstanceState?.getString("currentPhotoPath")?.let { currentPhotoPath = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check avoids the exception that reading an unset lateinit property
        // would throw when no photo was ever started.
        if (::currentPhotoPath.isInitialized) outState.putString("currentPhotoPath", currentPhotoPath)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater, container)
        val root = binding.root

        ivFacilityImage = root.findViewById(R.id.ivActivityImage)
        tvFileName = root.findViewById(R.id.textViewFileName)
        val attachButton: Button = root.findViewById(R.id.buttonAttachFile)
        progressBar = root.findViewById(R.id.progress_bar)
        textViewFileUploadProgress = root.findViewById(R.id.textViewFileUploadProgress)

        attachButton.setOnClickListener {
            showImagePickerDialog()
        }
        // Validates in order: a missing title is reported before a missing file, and either one
        // stops the upload.
        root.findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener {
            val title = root.findViewById<EditText>(R.id.editTextTitle).text.toString().trim()
            val description = root.findViewById<EditText>(R.id.editTextDescription).text.toString().trim()
            val selectedSchoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
            // The profile id is looked up per school, keyed by the selected school id as a string.
            val userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), selectedSchoolId.toString())

            if (title.isEmpty()) {
                Snackbar.make(root, "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Uri.EMPTY marks a cleared selection after a successful upload
            if (selectedFileUri == null || selectedFileUri == Uri.EMPTY) {
                Snackbar.make(root, "No file selected", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The `!!` holds because the null case returned above.
            uploadAchievementDetail(
                title, description, selectedFileUri!!,
                userId.toString(), selectedSchoolId.toString()
            )
        }

        return root
    }

    /**
     * Subclasses override this to inflate their own layout.
     */
    protected open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentSchoolAchievementAddBinding.inflate(inflater, container, false)

    /**
     * Subclasses override this to send the same five parts to their own endpoint.
     */
    protected open fun upload(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part, userId: RequestBody, schoolId: RequestBody
    ): Call<UploadResponse> = ApiClient.apiServiceAchievement.uploadAchievement(title, description, file, userId, schoolId)

    /**
     * Shows the progress views, recompresses the image into a new cache file, builds the five
     * multipart parts and enqueues the call; if compression fails, it hides the progress views
     * again and sends nothing.
     */
    private fun uploadAchievementDetail(
        title: String,
        description: String,
        fileUri: Uri,
        userId: String,
        schoolId: String

    ) {
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE

        // Compression runs on the calling thread before any network work, and the upload sends the
        // compressed copy, not the picked file.
        val file = compressImage(fileUri)
        if (file != null) {
            // Each percentage reported while the body is written goes straight to the progress bar
            // and its label.
            val requestFile =
                UploadRequestBody(file, "multipart/form-data", object : UploadRequestBody.UploadCallback {
                    override fun onProgressUpdate(percentage: Int) {
                        progressBar.progress = percentage
                        textViewFileUploadProgress.text = "$percentage%"
                    }
                })

            // The image travels under the form field "file" with the compressed file's generated
            // name, for example "compressed_1700000000000.jpg".
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            val titlePart = RequestBody.create(MultipartBody.FORM, title)
            val descriptionPart = RequestBody.create(MultipartBody.FORM, description)
            val userIdPart = RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdPart  = RequestBody.create(MultipartBody.FORM,schoolId)

            // Resets the bar before the call so a leftover value from an earlier upload is not
            // shown.
            progressBar.progress = 0
            textViewFileUploadProgress.text = "0%"

            val call = upload(
                titlePart, descriptionPart, body, userIdPart,schoolIdPart

            )
            call.enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>, response: Response<UploadResponse>
                ) {
                    // The response can arrive after the view is destroyed; `requireView` would
                    // then throw, so the callback does nothing.
                    if (view == null) return
                    if (response.isSuccessful) {
                        val uploadResponse = response.body()
                        // An HTTP success counts as success only when the body is present and its
                        // status is exactly "success"; any other status goes to the failure branch
                        // with the server's message.
                        if (uploadResponse != null && uploadResponse.status == "success") {
                            Snackbar.make(
                                requireView(),
                                uploadResponse.message,
                                Snackbar.LENGTH_SHORT
                            ).show()
                            progressBar.progress = 100
                            textViewFileUploadProgress.text = "100%"
                            // Clearing sets the selection to `Uri.EMPTY`, so the same image cannot
                            // be published again without a new pick.
                            clearInputFields()
                            // The label clears after 3000 ms and the bar resets after 400 ms, so
                            // "100%" stays as text after the bar has already gone back to zero.
                            textViewFileUploadProgress.postDelayed({
                                textViewFileUploadProgress.text = ""
                            }, 3000)
                            progressBar.postDelayed({
                                progressBar.setProgress(0)
                            }, 400)
                            Log.d("noticeError","onResponse: ${uploadResponse.message}")

                        } else {
                            Snackbar.make(
                                requireView(),
                                "Upload failed: ${uploadResponse?.message}",
                                Snackbar.LENGTH_SHORT
                            ).show()
                            progressBar.progress = 0
                            Log.d("noticeError","onResponse: ${uploadResponse?.message}")
                        }
                    } else {
                        Snackbar.make(
                            requireView(),
                            "Upload failed: ${response.message()}",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        progressBar.progress = 0
                        Log.d("noticeError","onResponse: ${response.message()}")
                    }
                }

                // Covers network and conversion errors; it shows the throwable's message but
                // leaves the progress views as they were.
                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    if (view == null) return
                    Snackbar.make(
                        requireView(),
                        "Upload failed: ${t.message}",
                        Snackbar.LENGTH_SHORT
                    ).show()
                    Log.d("noticeError","onFailure: ${t.message}")
                }
            })
        } else {
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(requireView(), "Failed to process file", Snackbar.LENGTH_SHORT).show()
            Log.e("Upload", "Failed to process file")
        }
    }


    /**
     * Item index 0 is Camera and 1 is Gallery; each asks for permissions first and opens its
     * source only if all are already granted.
     */
    private fun showImagePickerDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Select Image")
            .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                when (which) {
                    0 -> if (checkPermissions()) openCamera()
                    1 -> if (checkPermissions()) openGallery()
                }
            }
            .show()
    }

    /**
     * Returns true only when nothing is missing; otherwise it starts the system request and
     * returns false, and the dialog reopens from `onRequestPermissionsResult` once every
     * permission is granted.
     */
    private fun checkPermissions(): Boolean {
        val camera = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.CAMERA
        )
        val readStorage = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeStorage = ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val listPermissionsNeeded = mutableListOf<String>()

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        // From Android 10 (Q) the storage permissions are never requested, so only CAMERA can
        // block there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writeStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            this.requestPermissions(
                listPermissionsNeeded.toTypedArray(), REQUEST_PERMISSION
            )
            return false
        }

        return true
    }

    /**
     * Does nothing visible when no app handles image capture or the temp file cannot be created;
     * both cases are only logged.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                val photoURI: Uri = FileProvider.getUriForFile(
                    requireContext(),
                    "com.dalvanex.dalvanex.fileprovider",
                    it
                )
                // With EXTRA_OUTPUT the camera writes the full image into the prepared file, which
                // is why the camera result is read from `currentPhotoPath` and not from the result
                // intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA)
            }
        } else {
            Log.e("SchoolActivityAdd", "No camera application available")
        }
    }

    private fun openGallery() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    /**
     * Cancelled or failed results are ignored, so the previous selection and preview stay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // The scan broadcast runs before the preview, and both use the file at
                // `currentPhotoPath`.
                REQUEST_CAMERA -> {
                    galleryAddPic()
                    setPic()
                }

                // A gallery result without a data URI leaves the selection unchanged.
                REQUEST_GALLERY -> {
                    data?.data?.also { uri ->
                        selectedFileUri = uri
                        loadImage(uri)
                        displayFileName(uri)
                    }
                }
            }
        }
    }

    private fun galleryAddPic() {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(currentPhotoPath)
        mediaScanIntent.data = Uri.fromFile(f)
        requireActivity().sendBroadcast(mediaScanIntent)
    }

    /**
     * Selects the captured photo as a file URI, which `compressImage` later opens through the
     * content resolver like a gallery URI.
     */
    private fun setPic() {
        val imageUri = Uri.fromFile(File(currentPhotoPath))
        selectedFileUri = imageUri
        loadImage(imageUri)
        displayFileName(imageUri)
    }

    private fun loadImage(uri: Uri) {
        Glide.with(this).load(uri).into(ivFacilityImage)
    }

    /**
     * Shows the last segment of the URI path; for a media content URI ending in "/media/42" that
     * is "42", not a real file name.
     */
    private fun displayFileName(uri: Uri) {
        val file = File(uri.path ?: "")
        tvFileName.text = file.name
        tvFileName.visibility = View.VISIBLE
    }

    /**
     * `createTempFile` inserts a unique number between prefix and suffix, giving names like
     * "JPEG_<timestamp>_12345.jpg", so two captures in the same second do not collide. It also
     * records the absolute path as a side effect.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = requireActivity().getExternalFilesDir(null)
        return File.createTempFile(
            /* prefix */ imageFileName,
            /* suffix */ ".jpg",
            /* directory */ storageDir
        ).apply {
            currentPhotoPath = absolutePath
            Log.d("SchoolActivityAdd", "Photo path: $currentPhotoPath")
        }
    }

    /**
     * Any denial, or an empty result from a cancelled request, only logs, and the user has to tap
     * attach again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION) {
            // Reopens the picker, so the user chooses Camera or Gallery again rather than
            // continuing the first choice.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                showImagePickerDialog()
            } else {
                Log.e("SchoolActivityAdd", "Permissions not granted")
            }
        }
    }

    /**
     * Decodes the whole image, re-encodes it as JPEG at quality 50 into a new uniquely named cache
     * file and returns that file, or null on any exception.
     */
    private fun compressImage(imageUri: Uri): File? {
        try {
            val inputStream = requireContext().contentResolver.openInputStream(imageUri)
            // `decodeStream` returns null for data it cannot decode; the `compress` call below
            // then throws, and the catch turns that into a null result.
            val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // Compressing image
            val file = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(file)
            outputStream.use {
                // The 50 is the JPEG quality (0–100), not a size limit, so the pixel dimensions
                // stay the same as the original.
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)

                outputStream.flush()
            }

            return file
        } catch (e: Exception) {
            Log.e("CompressImage", "Error compressing image: ${e.message}")
            return null
        }
    }

    private fun clearInputFields() {
        tvFileName.text = ""
        tvFileName.visibility = View.GONE
        ivFacilityImage.setImageResource(0)
        // `Uri.EMPTY` rather than null is what the publish handler checks for a cleared selection.
        selectedFileUri = Uri.EMPTY
        binding.root.findViewById<EditText>(R.id.editTextTitle).text.clear()
        binding.root.findViewById<EditText>(R.id.editTextDescription).text.clear()
        binding.root.findViewById<EditText>(R.id.editTextTitle).requestFocus()
    }
}
