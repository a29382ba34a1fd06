/*
 * Lets a user pick a timetable file (gallery image, PDF or fresh camera photo), re-encode it, and
 * send it with a title and description to the server as a multipart upload with visible progress.
 * A pick goes from pickFile through a system picker or the camera to onActivityResult, which
 * stores the choice in selectedFileUri and isImageFile. The publish button reads those two fields,
 * and uploadNoticeDetail turns the file into a smaller copy in the cache directory before sending
 * it. After a successful upload, clearInputFields resets the form and sets selectedFileUri to
 * Uri.EMPTY, so a new file must be picked before the next publish.
 */
package com.dalvanex.dalvanex.ui.school.timeTable

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolTimeTableAddBinding
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SchoolTimeTableAdd : Fragment() {

    private lateinit var binding: FragmentSchoolTimeTableAddBinding
    private lateinit var textViewFileUploadProgress: TextView
    /**
     * Null until the first pick; the publish handler rejects both null and Uri.EMPTY.
     */
    private var selectedFileUri: Uri? = null
    private var photoFile: File? = null
    private var isFileSelected: Boolean = false
    private lateinit var textViewFileName: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * True for camera shots and for picked files whose name ends in jpg, jpeg or png (any case);
     * uploadNoticeDetail also checks the extension again before choosing the image path.
     */
    private var isImageFile: Boolean = false

    /**
     * Request codes that onActivityResult uses to tell results apart; both the image and PDF
     * pickers share PICK_FILE_REQUEST because the file type is worked out later from the file
     * name.
     */
    companion object {
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_PERMISSION = 100
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentSchoolTimeTableAddBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Initialize UI components
        textViewFileName = root.findViewById(R.id.textViewFileName)
        progressBar = root.findViewById(R.id.progress_bar)
        textViewFileUploadProgress = root.findViewById(R.id.textViewFileUploadProgress)

        val buttonAttachFile: Button = root.findViewById(R.id.buttonAttachFile)
        buttonAttachFile.setOnClickListener {
            pickFile()
        }

        val buttonProceedToPublish: Button = root.findViewById(R.id.buttonProceedToPublish)
        // The profile and school ids are read from shared preferences on every tap, so a school
        // switch made since the screen opened is picked up. Only the title and the file are
        // required; an empty description is sent as an empty form field.
        buttonProceedToPublish.setOnClickListener {
            val title = binding.editTextTitle.text.toString().trim()
            val description = binding.editTextDescription.text.toString().trim()
            val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
            val userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)

            if (title.isEmpty()) {
                Snackbar.make(root, "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Uri.EMPTY marks a selection cleared after a successful upload
            if (selectedFileUri == null || selectedFileUri == Uri.EMPTY) {
                Snackbar.make(root, "No file selected", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            uploadNoticeDetail(
                title,
                description,
                selectedFileUri!!,
                isImageFile,
                userId.toString(),
                schoolId.toString()
            ) // Upload to server
        }
        return root
    }

    private fun uploadNoticeDetail(
        title: String,
        description: String,
        fileUri: Uri,
        isImage: Boolean,
        userId: String,
        schoolId: String
    ) {
        // Show the ProgressBar and TextView
        progressBar.visibility = View.VISIBLE
        // Both stay visible after the upload ends; only the failure-to-process branch below hides
        // them again.
        textViewFileUploadProgress.visibility = View.VISIBLE
        // Process the file based on its type (compress images or PDFs)
        val fileExtension: String = getFileExtension(getFileName(fileUri))
        // For example, a picked "scan.PNG" gives "PNG", which lowercases to "png" and counts as an
        // image.
        val isImageExtension: Boolean =
            fileExtension.lowercase() == "jpg" || fileExtension.lowercase() == "jpeg" || fileExtension.lowercase() == "png"
        // Only when both the stored flag and the extension agree is the file treated as an image;
        // any other file, whatever its type, goes through compressPdf. A camera shot has a file
        // Uri whose path ends in .jpg, so it takes the image branch.
        val file: File? = when {
            isImage && isImageExtension -> compressImage(fileUri)
            else -> compressPdf(fileUri) // For PDF files
        }

        if (file != null) {
            // Use UploadRequestBody with callback for progress updates
            val requestBody = UploadRequestBody(
                file,
                "multipart/form-data",
                object : UploadRequestBody.UploadCallback {
                    // Each reported percentage is written straight to the bar and its label.
                    override fun onProgressUpdate(percentage: Int) {
                        progressBar.progress = percentage
                        textViewFileUploadProgress.text = "$percentage%"
                    }
                })

            // Prepare file part with the compressed file
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)

            // Prepare other request parameters
            val titleRequestBody = title.toRequestBody(MultipartBody.FORM)
            // The text fields go as plain form parts, in the order uploadTime expects: title,
            // description, file, profile id, school id.
            val descriptionRequestBody = description.toRequestBody(MultipartBody.FORM)
            val profileIdRequestBody = userId.toRequestBody(MultipartBody.FORM)
            val schoolIdRequestBody = schoolId.toRequestBody(MultipartBody.FORM)

            // Reset progress bar before starting upload
            progressBar.progress = 0
            textViewFileUploadProgress.text = "0%"

            // Make API call to upload data
            val call = ApiClient.getApiServiceTimeTable().uploadTime(
                titleRequestBody,
                descriptionRequestBody,
                filePart,
                profileIdRequestBody,
                schoolIdRequestBody
            )
            // The request runs asynchronously; both callbacks first return if the fragment's view
            // is gone, because requireView and the cached views would no longer be usable.
            call.enqueue(object : Callback<UploadResponse> {
                override fun onResponse(
                    call: Call<UploadResponse>,
                    response: Response<UploadResponse>
                ) {
                    if (view == null) return
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        // An HTTP success alone is not enough; the body must also carry status
                        // "success", otherwise the server's message is shown as a failure.
                        if (responseBody != null && responseBody.status == "success") {
                            Snackbar.make(requireView(), responseBody.message, Snackbar.LENGTH_SHORT)
                                .show()
                            progressBar.progress = 100 // Ensure progress bar is set to 100% on success
                            textViewFileUploadProgress.text = "100%" // Update progress text to 100%
                            // This sets selectedFileUri to Uri.EMPTY, so tapping publish again at
                            // once shows "No file selected" instead of re-sending the same file.
                            clearInputFields() // Clear the input fields after upload
                            textViewFileUploadProgress.postDelayed({
                                textViewFileUploadProgress.text = ""
                            }, 3000)
                            // The bar shows 100% briefly, then drops to 0 after 400 ms, while the
                            // label is blanked only after 3 seconds.
                            progressBar.postDelayed({ progressBar.progress = 0 }, 400)
                            Log.d("noticeError", "onResponse: " + responseBody.message)
                        } else {
                            Snackbar.make(
                                requireView(),
                                "Upload failed: " + (responseBody?.message),
                                Snackbar.LENGTH_SHORT
                            ).show()
                            progressBar.progress = 0 // Reset progress bar on failure
                            Log.d("noticeError", "onResponse: " + responseBody?.message)
                        }
                    } else {
                        Snackbar.make(
                            requireView(),
                            "Upload failed: " + response.message(),
                            Snackbar.LENGTH_SHORT
                        ).show()
                        progressBar.progress = 0 // Reset progress bar on failure
                        Log.d("noticeError", "onResponse: " + response.message())
                    }
                }

                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    if (view == null) return
                    Snackbar.make(requireView(), "Upload failed: " + t.message, Snackbar.LENGTH_SHORT)
                        .show()
                    Log.d("noticeError", "onFailure: " + t.message)
                }
            })
        } else {
            // If the file is not recognized or can't be processed
            Log.e("Upload", "Failed to process file")
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(requireView(), "Failed to process file", Snackbar.LENGTH_SHORT).show()
        }
    }

    private fun pickFile() {
        val options = arrayOf("Select Image", "Select PDF", "Select Camera")
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select File Type")
        // The index matches the position in options, so reordering that array changes which action
        // each item starts.
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                // When any needed permission is missing, checkPermissions only requests
                // them and returns false, so the camera opens only on a later tap once all are
                // granted.
                2 -> if (checkPermissions()) {
                    takePhoto()
                }
            }
        }
        builder.show()
    }

    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val readStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        val writeStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val permissionsNeeded = mutableListOf<String>()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA)
        }
        // Storage permissions are only asked for below Android 10 (API 29); from then on only
        // CAMERA can end up in the list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Returns true only when nothing is missing; otherwise the system permission dialog is
        // started and the caller gets false.
        return if (permissionsNeeded.isEmpty()) {
            true
        } else {
            requestPermissions(permissionsNeeded.toTypedArray(), REQUEST_PERMISSION)
            false
        }
    }

    private fun takePhoto() {
        // A new file is made for each capture and kept in photoFile, because the camera writes the
        // full image there rather than returning it in the result intent.
        photoFile = createImageFile() // Create a new photo file for each capture
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority string has to match the one declared for the app's FileProvider, or
        // getUriForFile throws and the camera never starts.
        val photoURI = FileProvider.getUriForFile(requireContext(),
            "com.dalvanex.dalvanex.fileprovider", photoFile!!
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // createTempFile adds its own random digits between the prefix and ".jpg", so two shots in
        // the same second still get distinct names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = requireContext().getExternalFilesDir(
            Environment.DIRECTORY_PICTURES
        )
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir!!)
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

    private fun pickPDF() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any cancelled or failed result leaves the previous selection, if any, untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    // A result with no data Uri is ignored, so nothing changes on screen.
                    data?.data?.let { uri ->
                        selectedFileUri = uri
                        isFileSelected = true // Mark as selected
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = getFileName(selectedFileUri!!)
                        // Determine if the selected file is an image
                        val fileExtension = getFileExtension(getFileName(selectedFileUri!!))
                        isImageFile = fileExtension.equals("jpg", ignoreCase = true) ||
                                fileExtension.equals("jpeg", ignoreCase = true) ||
                                fileExtension.equals(
                                    "png",
                                    ignoreCase = true
                                )
                    }
                }

                REQUEST_CAMERA -> {
                    photoFile?.let { file ->
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = file.name
                        // A file Uri is stored rather than the FileProvider Uri; getFileName then
                        // takes its path branch and the content resolver can still open it for
                        // compression.
                        selectedFileUri = Uri.fromFile(file)
                        isFileSelected = true // Mark as selected
                        isImageFile = true // Mark as image file
                    } ?: run {
                        // Handle case where photoFile is null
                        Toast.makeText(
                            requireContext(),
                            "Error: Photo file not initialized",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

    private fun getFileName(uri: Uri): String {
        var result: String? = null
        // Content Uris are asked for their display name; the resolver's first row is used, and
        // "Unknown" is returned at once if that row lacks a DISPLAY_NAME column.
        if (uri.scheme.equals("content")) {
            val cursor = context?.contentResolver?.query(uri, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = if (columnIndex != -1) {
                        it.getString(columnIndex)
                    } else {
                        "Unknown" // Fallback if column is not found
                    }
                }
            }
        }
        // Reached for file Uris or when the query gave no row: the text after the last '/' is
        // kept, so "/a/b/photo.jpg" gives "photo.jpg", and a path without '/' is kept whole. With
        // a null path the safe call leaves result null and "Unknown" is returned.
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1) {
                result = result?.substring(cut!! + 1)
            }
        }
        return result ?: "Unknown" // Return "Unknown" if result is null
    }

    private fun getFileExtension(fileName: String): String {
        // Takes everything after the last dot, so "report.final.pdf" gives "pdf" and a name with
        // no dot gives "".
        return fileName.substringAfterLast('.', "")
    }

    /**
     * Decodes the whole image into memory and re-encodes it as JPEG at quality 50, so PNG input
     * also comes out as JPEG and any transparency is lost. Returns null on any error, which the
     * caller reports as "Failed to process file".
     */
    private fun compressImage(imageUri: Uri): File? {
        return try {
            val bitmap = requireContext().contentResolver.openInputStream(
                imageUri
            ).use { BitmapFactory.decodeStream(it) }
            val compressedFile =
                File(requireContext().cacheDir, "compressed_" + System.currentTimeMillis() + ".jpg")
            val outputStream = compressedFile.outputStream()
            // If compress throws, for example because the stream decoded to no bitmap, the
            // half-written file is closed and deleted before the error reaches the outer catch.
            try {
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    50,
                    outputStream
                ) // Adjust quality (0-100)
                outputStream.flush()
                outputStream.close()
            } catch (e: Exception) {
                outputStream.close()
                compressedFile.delete()
                throw e
            }
            compressedFile
        } catch (e: Exception) {
            Log.e("CompressImage", "Error compressing image: " + e.message)
            null
        }
    }

    /**
     * Rewrites the PDF through iText: opening a PdfDocument with both a reader and a writer copies
     * every page, and closing it writes the output with full compression mode, which stores
     * objects and the cross-reference table in compressed streams. A null input stream or any
     * iText error yields null instead of a file.
     */
    private fun compressPdf(inputUri: Uri): File? {
        return try {
            val inputStream = requireContext().contentResolver.openInputStream(inputUri)
            if (inputStream == null) {
                Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                return null
            }

            val compressedFile =
                File(requireContext().cacheDir, "compressed_" + System.currentTimeMillis() + ".pdf")
            val outputStream = compressedFile.outputStream()

            try {
                // Create PdfReader and PdfWriter instances
                val pdfReader = PdfReader(inputStream)
                val pdfWriter = PdfWriter(outputStream, WriterProperties().setFullCompressionMode(true))

                // Create PdfDocument instances
                val pdfDocument = PdfDocument(pdfReader, pdfWriter)

                // Close resources
                pdfDocument.close()
                pdfReader.close()

                outputStream.close()
            } finally {
                inputStream.close()
                outputStream.close()
            }
            compressedFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: " + e.message)
            null
        }
    }

    private fun clearInputFields() {
        textViewFileName.text = ""
        textViewFileName.visibility = View.GONE
        // Uri.EMPTY is used here rather than null; the publish handler treats both as no file.
        selectedFileUri = Uri.EMPTY
        // Safe calls are used because an EditText's text can be null before it has been set.
        binding.editTextTitle.text?.clear()
        binding.editTextDescription.text?.clear()
        binding.editTextTitle.requestFocus() // Focus on title input field after clearing
    }
}
