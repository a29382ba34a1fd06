/*
 * Edits an existing time table entry: the screen is prefilled from intent extras and lets the user
 * keep the entry's current remote file or attach a new image, PDF or camera photo. Picking a file
 * runs through pickFile, then a chooser or the camera app, and ends in onActivityResult, which
 * sets selectedFileUri, isFileSelected and isImageFile. The publish button then calls
 * updateTimeTableDetail. It either re-encodes the new file and uploads it as multipart with
 * progress updates, or sends the original remote URL instead. Selection state and the camera file
 * path are written to the saved-instance Bundle and read back in onCreate, so a pending pick
 * survives recreation.
 */
package com.dalvanex.dalvanex.ui.school.timeTable

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolTimeTableUpdateViewBinding
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UploadResponse

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolTimeTableUpdateView : AppCompatActivity() {

    // Declare variables
    private lateinit var binding: ActivitySchoolTimeTableUpdateViewBinding
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView
    /**
     * Only read when isFileSelected is true, because reading an unassigned lateinit throws;
     * clearInputFields later sets it to Uri.EMPTY rather than leaving it unset.
     */
    private lateinit var selectedFileUri: Uri
    private var isFileSelected: Boolean = false
    private lateinit var textViewFileName: TextView
    /**
     * True only when the chosen file's name ends in jpg, jpeg or png (any case), or when it came
     * from the camera; it picks image handling over PDF handling in updateTimeTableDetail.
     */
    private var isImageFile: Boolean = false

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolTimeTableUpdateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Retrieve passed data
        val title = intent.getStringExtra("TITLE")
        val description = intent.getStringExtra("DESCRIPTION")
        val id = intent.getStringExtra("ID")
        val fileUrlData = intent.getStringExtra("FILE_URL")

        // Initialize ActionBar
        supportActionBar?.apply {
            setTitle("Time Table Update")
            setDisplayHomeAsUpEnabled(true)
        }

        // Initialize views
        textViewFileName = findViewById(R.id.textViewFileName)
        progressBar = findViewById(R.id.progress_bar)
        textViewFileUploadProgress = findViewById(R.id.textViewFileUploadProgress)

        // Populate views with data
        binding.editTextTitle.setText(title)
        binding.editTextDescription.setText(description)
        // For a remote URL the scheme is not content, so getFileName falls back to the last path
        // segment, e.g. a path ending in /files/tt.pdf shows tt.pdf.
        if (!fileUrlData.isNullOrEmpty()) {
            val uri = Uri.parse(fileUrlData)
            val filename = getFileName(uri)
            textViewFileName.text = filename
            textViewFileName.visibility = TextView.VISIBLE
        } else {
            textViewFileName.text = "No file selected"
        }
        // Restoring after super.onCreate and after the intent prefill lets a file picked before
        // recreation replace the name shown from FILE_URL.
        savedInstanceState?.let { state ->
            state.getString(KEY_PHOTO_PATH)?.let { photoFile = File(it) }
            isImageFile = state.getBoolean(KEY_IS_IMAGE)
            if (state.getBoolean(KEY_FILE_SELECTED)) {
                state.getParcelable<Uri>(KEY_SELECTED_URI)?.let { uri ->
                    selectedFileUri = uri
                    isFileSelected = true
                    textViewFileName.text = getFileName(uri)
                    textViewFileName.visibility = TextView.VISIBLE
                }
            }
        }

        // Set up button listeners
        findViewById<Button>(R.id.buttonAttachFile).setOnClickListener {
            pickFile()
        }

        // The fileUrlData captured here is never changed, so after clearInputFields a later
        // publish with no new pick falls back to the entry's original remote URL.
        findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener {
            val titlePublish = binding.editTextTitle.text.toString().trim()
            val description = binding.editTextDescription.text.toString().trim()
            // The profile ID is looked up per school, so the school ID has to be resolved first.
            val selectedSchoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
            val userId = SharedPreferencesManager.selectedGetProfileId(this, selectedSchoolId)

            if (titlePublish.isEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A publish needs either a newly picked file or the existing remote URL; an entry with
            // neither is rejected before any request.
            if (!isFileSelected && fileUrlData.isNullOrEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "No file selected", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val fileUri = if (isFileSelected) selectedFileUri else Uri.parse(fileUrlData)

            // A missing ID extra reaches the server as the text "null", because id.toString() is
            // applied to a nullable String.
            updateTimeTableDetail(
                titlePublish,
                description,
                fileUri,
                isImageFile,
                userId,
                selectedSchoolId,
                id.toString(),
                fileUrlData
            )
        }
    }

    // Method to update TimeTable detail
    private fun updateTimeTableDetail(
        title: String,
        description: String,
        fileUri: Uri?,
        isImageFile: Boolean,
        userId: String,
        selectedSchoolId: String,
        noticeId: String,
        fileUrlData: String?
    ) {
        // Set progress bar and text view visible
        progressBar.visibility = ProgressBar.VISIBLE
        textViewFileUploadProgress.visibility = TextView.VISIBLE

        // Assigned in exactly one of the two request branches below; the third branch returns
        // before it is used.
        var call: Call<UploadResponse>?
        var compressedFile: File? = null

        // A local file is processed only when there is no remote URL or the user picked a new
        // file. Example: editing an entry that has a URL without picking anything skips this
        // block, leaves compressedFile null and goes to the remote-URL branch.
        if ((fileUrlData.isNullOrEmpty() || isFileSelected) && fileUri != null) {
            // Compress the file based on its type if a file is selected
            val fileExtension = getFileExtension(getFileName(fileUri)).lowercase()
            // Both this extension check and the isImageFile flag must agree. A picked "photo.PNG"
            // goes to compressImage and is re-encoded as JPEG. A name with no dot, such as "scan",
            // makes getFileExtension return the whole name, so it goes to compressPdf.
            val isImage =
                fileExtension.equals("jpg", true) || fileExtension.equals(
                    "jpeg",
                    true
                ) || fileExtension.equals("png", true)
            if (isImageFile && isImage) {
                compressedFile = compressImage(fileUri)
            } else {
                compressedFile = compressPdf(fileUri)
            }
            // compressPdf returns null when the stream cannot be opened or iText cannot parse the
            // file, so a non-PDF that reaches it ends here with the progress views hidden again.
            if (compressedFile == null) {
                progressBar.visibility = ProgressBar.GONE
                textViewFileUploadProgress.visibility = TextView.GONE
                Snackbar.make(findViewById(android.R.id.content), "Unable to process the selected file", Snackbar.LENGTH_SHORT).show()
                return
            }
        }

        // compressedFile is null when no new file was processed. In that case the remote URL is
        // used if present.
        if (compressedFile != null) {
            // UploadRequestBody reports percentages as it writes the file, and each value is
            // copied straight into the progress bar and label.
            val requestBody = UploadRequestBody(compressedFile, "multipart/form-data", object : UploadRequestBody.UploadCallback {
                override fun onProgressUpdate(percentage: Int) {
                    // Update progress bar and text view with upload percentage
                    progressBar.progress = percentage
                    textViewFileUploadProgress.text = "$percentage%" // Display percentage
                }
            })

            // The part name "file" and the other text parts must match the field names expected by
            // the update endpoint; the file keeps the cache file's name, not the user's original
            // name.
            val filePart = MultipartBody.Part.createFormData("file", compressedFile.name, requestBody)
            // Each text value is sent as its own form-data part, using OkHttp 3's
            // create(MediaType, String) overload.
            val titleRequestBody = RequestBody.create(MultipartBody.FORM, title)
            val descriptionRequestBody = RequestBody.create(MultipartBody.FORM, description)
            val publishedByRequestBody = RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdRequestBody = RequestBody.create(MultipartBody.FORM, selectedSchoolId)
            val noticeIdRequestBody = RequestBody.create(MultipartBody.FORM, noticeId)

            // Make API call to update TimeTable details
            call = ApiClient.apiServiceTimeTable.updateTimeTable(
                titleRequestBody,
                descriptionRequestBody,
                filePart,
                publishedByRequestBody,
                schoolIdRequestBody,
                noticeIdRequestBody
            )
        } else if (!fileUrlData.isNullOrEmpty()) {
            // Same text parts as the upload branch, but the existing remote URL is passed as a
            // plain text part instead of a file.
            val titleRequestBody = RequestBody.create(MultipartBody.FORM, title )
            val descriptionRequestBody = RequestBody.create(MultipartBody.FORM, description )
            val publishedByRequestBody = RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdRequestBody = RequestBody.create(MultipartBody.FORM, selectedSchoolId)
            val noticeIdRequestBody = RequestBody.create(MultipartBody.FORM, noticeId)

            // Call the API for updating without a file (but with the remote URL)
            call = ApiClient.apiServiceTimeTable.updateTimeTableWithRemoteUrl(
                titleRequestBody,
                descriptionRequestBody,
                RequestBody.create(MultipartBody.FORM, fileUrlData),
                publishedByRequestBody,
                schoolIdRequestBody,
                noticeIdRequestBody
            )
        } else {
            // Reached only when no file was processed and there is no remote URL, so no request is
            // sent.
            Log.e("Upload", "Failed to process file or remote URL")
            return
        }

        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched directly.
        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(
                call: Call<UploadResponse>,
                response: Response<UploadResponse>
            ) {
                if (response.isSuccessful) {
                    val uploadResponse = response.body()
                    // A 2xx HTTP status is not enough: the body must also parse and carry a status
                    // of exactly "success" (case-sensitive).
                    if (uploadResponse != null && uploadResponse.status == "success") {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            uploadResponse.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        // Update progress bar and text view on success
                        progressBar.progress = 100
                        textViewFileUploadProgress.text = "100%"
                        // Clearing the fields and selection only after a confirmed success lets
                        // the user retry with the same input after any failure.
                        clearInputFields()
                        // Clear the text view after 3 seconds
                        textViewFileUploadProgress.postDelayed({
                            textViewFileUploadProgress.text = ""
                        }, 3000) // 3000 milliseconds = 3 seconds

                        // Reset progress after a slight delay
                        progressBar.postDelayed({
                            progressBar.progress = 0 // Reset progress
                        }, 400)

                        Log.d("noticeError", "onResponse: " + uploadResponse.message)

                    } else {
                        // Covers both an unparseable body and a non-"success" status; the message
                        // is shown as "null" when the body is missing.
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            "Upload failed: ${uploadResponse?.message}",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        progressBar.progress = 0
                        Log.d("noticeError", "onResponse: " + uploadResponse?.message)
                    }
                } else {
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        "Upload failed: ${response.message()}",
                        Snackbar.LENGTH_SHORT
                    ).show()
                    progressBar.progress = 0
                    Log.d("noticeError", "onResponse: " + response.message())
                }
            }

            // Called for network errors, and also for exceptions raised while building the request
            // or converting the response.
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "Upload failed: ${t.message}",
                    Snackbar.LENGTH_SHORT
                ).show()
                Log.d("noticeError", "onFailure: " + t.message)
            }
        })
    }

    private fun pickFile() {
        // The array index is the which value handled below: 0 opens the image picker, 1 the PDF
        // picker and 2 the camera.
        val options = arrayOf("Select Image", "Select PDF","Select Camera" )

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select File Type")
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                2 -> {
                    // The camera opens only if the needed permissions are already granted.
                    // Otherwise this tap only sends the permission request.
                    if (checkPermissions()) {   // Check permissions when selecting Camera
                    takePhoto()
                    }
                }
            }
        }
        builder.show()
    }
    // Handle permissions
    private fun checkPermissions(): Boolean {
        // Camera permission is always needed. The storage permissions are requested only below
        // Android 10 (API 29), because the photo goes to the app-specific external directory.
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val permissionsToRequest = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // Returns false right after asking, so the caller does not launch the camera in the same
        // tap.
        if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest.toTypedArray(), REQUEST_PERMISSION)
            return false
        }

        return true
    }

    /**
     * Kept as a field so the camera result, which carries no data when EXTRA_OUTPUT is set, can
     * find the file it wrote; its path is also saved across recreation.
     */
    private lateinit var photoFile: File

    private fun takePhoto() {
        photoFile = createImageFile()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The authority string must match the FileProvider configured for the app, or
        // getUriForFile throws. The content URI lets the camera app write into this app's private
        // directory.
        val photoURI: Uri = FileProvider.getUriForFile(this, "com.dalvanex.dalvanex.fileprovider", photoFile)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(takePictureIntent, REQUEST_CAMERA)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Locale.US keeps the timestamp in ASCII digits; createTempFile adds random characters
        // after the prefix, so two photos in the same second still get distinct names.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }



    private fun pickImage() {
        // Both pickers share PICK_FILE_REQUEST, so onActivityResult decides image versus PDF from
        // the returned file name rather than from the request code.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

    private fun pickPDF() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }
    /**
     * Cancelled or failed results skip every branch, so any earlier selection stays in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    // A result with no URI is ignored; the name is resolved through the
                    // ContentResolver because picker URIs are usually content URIs.
                    data?.data?.let { uri ->
                        selectedFileUri = uri
                        isFileSelected = true
                        textViewFileName.visibility = TextView.VISIBLE
                        textViewFileName.text = getFileName(selectedFileUri)
                        // Check if the selected file is an image
                        val fileExtension = getFileExtension(getFileName(selectedFileUri))
                        isImageFile = fileExtension.equals("jpg", true) ||
                                fileExtension.equals("jpeg", true) ||
                                fileExtension.equals("png", true)
                    }
                }
                // The camera writes into photoFile through EXTRA_OUTPUT, so the returned Intent is
                // not read here.
                REQUEST_CAMERA -> {
                    // Handle the captured photo
                    if (::photoFile.isInitialized) { // Check if photoFile is initialized
                        // A file-scheme URI works with openInputStream, and getFileName falls back
                        // to its path, so the shown name matches photoFile.name.
                        selectedFileUri = Uri.fromFile(photoFile)
                        isFileSelected = true
                        isImageFile = true // Mark as image file
                        textViewFileName.visibility = TextView.VISIBLE
                        textViewFileName.text = photoFile.name
                    } else {
                        Toast.makeText(this, "Error: Photo file not initialized", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    /**
     * Saving the photo path matters when the activity is recreated while the camera app is in
     * front; without it photoFile would be unset when the result arrives.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::photoFile.isInitialized) outState.putString(KEY_PHOTO_PATH, photoFile.absolutePath)
        // Written only when a file was picked, because reading selectedFileUri before assignment
        // would throw.
        if (isFileSelected) outState.putParcelable(KEY_SELECTED_URI, selectedFileUri)
        outState.putBoolean(KEY_FILE_SELECTED, isFileSelected)
        outState.putBoolean(KEY_IS_IMAGE, isImageFile)
    }

    private fun getFileName(uri: Uri): String {
        var result: String? = null
        // Only content URIs are queried for DISPLAY_NAME; a missing column or an empty cursor
        // leaves result null for the path fallback.
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != -1 && it.moveToFirst()) {
                    result = it.getString(columnIndex)
                }
            }
        }
        // Falls back to the text after the last slash of the URI path, e.g. /x/JPEG_1_.jpg gives
        // JPEG_1_.jpg; a path without a slash is returned whole.
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != -1 && cut != null) {
                result = result?.substring(cut + 1)
            }
        }
        return result ?: "unknown" // Return "unknown" if both are null
    }

    private fun getFileExtension(fileName: String): String {
        // lastIndexOf returns -1 when there is no dot, so substring(0) returns the whole name. For
        // "a.b.pdf" it gives "pdf".
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    private fun compressImage(uri: Uri): File {
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // The fixed name means each image upload overwrites the previous compressed copy in the
        // cache.
        val compressedFile = File(cacheDir, "compressed_image.jpg")
        FileOutputStream(compressedFile).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos) // Compress to 50% quality
        }
        return compressedFile
    }

    /**
     * iText rewrites the PDF by opening it with both a reader and a writer and then closing the
     * document. Every object is written back through the writer with deflate level 9, the highest
     * setting. Any exception is logged and yields null.
     */
    private fun compressPdf(inputUri: Uri): File? {
        var compressedFile: File? = null
        try {
            // Get the input stream from the URI
            val inputStream = contentResolver.openInputStream(inputUri)
            if (inputStream == null) {
                Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                return null
            }

            inputStream.use {
            // Create the compressed file in the cache directory
            val outputFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.pdf")
            // The output name includes the current milliseconds, so repeated PDF uploads do not
            // overwrite each other's cache files.
            FileOutputStream(outputFile).use { fos ->

            // Create a PdfReader from the input stream
            val pdfReader = PdfReader(inputStream)

            // Set up PdfWriter with WriterProperties for maximum compression
            val writerProperties = WriterProperties().setCompressionLevel(9) // Use maximum compression
            // The writer streams into fos, so the output file is complete only after
            // pdfDocument.close() below has flushed it.
            val pdfWriter = PdfWriter(fos, writerProperties)

            // Create a PdfDocument with the reader and writer
            val pdfDocument = PdfDocument(pdfReader, pdfWriter)

            // Close the PDF document properly to ensure everything is flushed
            pdfDocument.close()

            // Close other resources
            pdfReader.close()
            fos.close()

            compressedFile = outputFile
            }
            }

        } catch (e: Exception) {
            // compressedFile is assigned only after a full close, so any failure before that
            // returns null to the caller.
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
        }
        return compressedFile
    }


    /**
     * isImageFile is not changed here; the next pick or camera result sets it again.
     */
    private fun clearInputFields() {
        binding.editTextTitle.text.clear()
        binding.editTextDescription.text.clear()
        // Reset file selection state
        textViewFileName.text = "No file selected"
        // Uri.EMPTY keeps the lateinit field assigned while isFileSelected marks it as unused.
        selectedFileUri = Uri.EMPTY
        isFileSelected = false
        textViewFileName.visibility = TextView.GONE // Hide file name if necessary
    }

    // Handle back button press
    override fun onSupportNavigateUp(): Boolean {
        // Sends the action-bar up arrow through the same back dispatcher as the system back
        // button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * The request codes tell onActivityResult which launch a result belongs to, and the keys name
     * the values stored in the saved-instance Bundle.
     */
    companion object {
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_PERMISSION = 100
        private const val KEY_PHOTO_PATH = "photo_path"
        private const val KEY_SELECTED_URI = "selected_uri"
        private const val KEY_FILE_SELECTED = "file_selected"
        private const val KEY_IS_IMAGE = "is_image"
    }
}
