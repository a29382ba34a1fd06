/*
 * Lets a user edit an existing homework entry whose title, description, id and optional file URL
 * arrive as intent extras, then republish it as a multipart request. A new attachment can come
 * from the image picker, the PDF picker or the camera. onActivityResult records it in
 * selectedFileUri, isFileSelected and isImageFile, and the publish handler reads those fields
 * later. On publish, a locally chosen file is re-encoded into the cache directory (JPEG at quality
 * 50, or a PDF rewritten with maximum compression) and uploaded with progress, while an untouched
 * entry resends its existing URL as a plain form field. A successful response clears the form and
 * resets the upload state.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

import android.Manifest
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
import android.view.View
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
import com.dalvanex.dalvanex.databinding.ActivitySchoolHomeWorkUpdateViewBinding
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UploadResponse

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolHomeWorkUpdateView : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolHomeWorkUpdateViewBinding
    /**
     * Source of the new attachment: a picker content URI or a file URI for a camera photo. It
     * stays null until one is chosen and is reset after a successful upload.
     */
    private var selectedFileUri: Uri? = null
    /**
     * True only once a picker or camera result has been accepted; it decides whether publish
     * uploads a local file or resends the existing URL.
     */
    private var isFileSelected = false
    /**
     * Set from the extension (jpg, jpeg or png, any case) for picked files and always true for
     * camera photos; only such images go through image compression, and everything else is treated
     * as a PDF.
     */
    private var isImageFile: Boolean = false
    /**
     * Kept as a field because the camera writes to the URI passed in EXTRA_OUTPUT, so
     * onActivityResult needs this file to know where the photo went.
     */
    private var photoFile: File? = null
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView
    private lateinit var textViewFileName: TextView

    companion object {
        /**
         * Shared by the image and PDF pickers; onActivityResult tells them apart only by the
         * chosen file's extension.
         */
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_PERMISSION = 100
        private const val REQUEST_CAMERA = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolHomeWorkUpdateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // These extras describe the entry being edited; FILE_URL, when present, is the stored
        // attachment used if no new file is picked.
        val titleData = intent.getStringExtra("TITLE")
        val descriptionData = intent.getStringExtra("DESCRIPTION")
        val idData = intent.getStringExtra("ID")
        val fileUrlData = intent.getStringExtra("FILE_URL")


        // Set up the support action bar
        supportActionBar?.apply {
            title = "Home Work Update"
            setDisplayHomeAsUpEnabled(true)
        }

        textViewFileName = findViewById(R.id.textViewFileName)
        progressBar = findViewById(R.id.progress_bar) // Initialize the ProgressBar
        textViewFileUploadProgress =
            findViewById(R.id.textViewFileUploadProgress) // Initialize the TextView

        // Pre-fill inputs with existing data
        binding.editTextTitle.setText(titleData)
        binding.editTextSubject.setText(descriptionData)

        // Check if fileUrl is a valid URL or path
        if (!fileUrlData.isNullOrEmpty()) {
            // Set the file name from the URL or path
            val fileUri = Uri.parse(fileUrlData)
            val fileName = getFileName(fileUri)
            textViewFileName.text = fileName

            // Make sure to set visibility to visible
            textViewFileName.visibility = View.VISIBLE
        } else {
            textViewFileName.text = "No file selected"
            // Do not hide the TextView, just reset its text
        }

        findViewById<Button>(R.id.buttonAttachFile).setOnClickListener {
            pickFile()

        }

        findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener {
            // These trimmed values shadow the intent extras of the same names, so whatever the
            // user edited is what gets sent.
            val titleData = binding.editTextTitle.text.toString().trim()
            val descriptionData = binding.editTextSubject.text.toString().trim()
            val selectedSchoolId =
                SharedPreferencesManager.getSelectedSchoolId(this@SchoolHomeWorkUpdateView)
                    .toString()
            val selectedUserGetProfileObject =
                SharedPreferencesManager.selectedGetProfileId(
                    this@SchoolHomeWorkUpdateView,
                    selectedSchoolId
                )
            // Check if the title is empty
            if (titleData.isEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Check if a file has been selected (URI or remote URL)
            if (selectedFileUri == null && fileUrlData.isNullOrEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "No file selected", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Determine the file URI to be used
            val fileUri = if (isFileSelected) {
                selectedFileUri
            } else {
                Uri.parse(fileUrlData)
            }

            // Call the function with proper arguments
            updateHomeWorkDetail(
                titleData,
                descriptionData,
                fileUri,
                isImageFile,
                selectedUserGetProfileObject,
                selectedSchoolId,
                idData.toString(),
                fileUrlData
            )
        }
    }


    private fun updateHomeWorkDetail(
        title: String,
        description: String,
        fileUri: Uri?,
        isImage: Boolean,
        userId: String,
        schoolId: String,
        notificationId: String,
        fileUrlData: String?
    ) {
        // Show the ProgressBar and set the progress text
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE

        // Compress the file if it's a local file selected or no remote URL is provided
        val compressedFile = if (fileUrlData.isNullOrEmpty() || isFileSelected) {
            fileUri?.let {
                val fileExtension = getFileExtension(getFileName(it)).lowercase()
                // The extension check uses the display name, so a file flagged as an image but
                // named without jpg, jpeg or png falls through to compressPdf.
                if (isImage && (fileExtension == "jpg" || fileExtension == "jpeg" || fileExtension == "png")) {
                    compressImage(it)
                } else {
                    compressPdf(it)
                }
            }
        } else {
            null
        }

        // Prepare the call for updating the home work
        val call = if (compressedFile != null) {
            // Prepare file upload with progress callback
            val requestBody = UploadRequestBody(compressedFile, "multipart/form-data", object : UploadRequestBody.UploadCallback {
                // Percentages come from UploadRequestBody as it writes the file, and they drive
                // both the bar and its label.
                override fun onProgressUpdate(percentage: Int) {
                    progressBar.progress = percentage
                    textViewFileUploadProgress.text = "$percentage%"
                }
            })
            // The part is named file and carries the cache file's name, such as
            // compressed_image.jpg for images or compressed_<millis>.pdf for PDFs.
            val fileBody = MultipartBody.Part.createFormData("file", compressedFile.name, requestBody)

            // Prepare other parts of the request
            val titlePart = RequestBody.create(MultipartBody.FORM, title)
            val descriptionPart = RequestBody.create(MultipartBody.FORM, description)
            val schoolIdPart = RequestBody.create(MultipartBody.FORM, userId)
            val currentSchoolIdPart = RequestBody.create(MultipartBody.FORM, schoolId)
            val idPart = RequestBody.create(MultipartBody.FORM, notificationId)
            // Make a call to update with a file
            ApiClient.apiServiceHomeWork.updateHomeWork(titlePart, descriptionPart, fileBody, schoolIdPart, currentSchoolIdPart, idPart)
        } else if (!fileUrlData.isNullOrEmpty() && !isFileSelected) {
            // Prepare remote file URL with other parts of the request
            val titlePart = RequestBody.create(MultipartBody.FORM, title)
            val descriptionPart = RequestBody.create(MultipartBody.FORM, description)
            val schoolIdPart = RequestBody.create(MultipartBody.FORM, userId)
            val currentSchoolIdPart = RequestBody.create(MultipartBody.FORM, schoolId)
            val idPart = RequestBody.create(MultipartBody.FORM, notificationId)

            // Make a call to update with a remote file URL
            ApiClient.apiServiceHomeWork.updateHomeWorkWithRemoteUrl(titlePart, descriptionPart, RequestBody.create(MultipartBody.FORM, fileUrlData),  schoolIdPart, currentSchoolIdPart, idPart)
        } else {
                Log.e("Upload", "Failed to process file or remote URL")
                Snackbar.make(findViewById(android.R.id.content), "Failed to process the selected file", Snackbar.LENGTH_SHORT).show()
                return
        }



        // Execute the call to update the home work
        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                if (response.isSuccessful) {
                    val uploadResponse = response.body()
                    // An HTTP success alone is not enough: the body must also report status
                    // "success". Otherwise the server's message is shown as a failure.
                    if (uploadResponse != null && uploadResponse.status == "success") {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            uploadResponse.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        progressBar.progress = 100
                        textViewFileUploadProgress.text = "100%"

                        // Clearing resets selectedFileUri and isFileSelected, so another publish
                        // without a new pick falls back to the FILE_URL captured in onCreate.
                        clearInputFields()
                        // Set a delay of 3 seconds (3000 milliseconds)
                        textViewFileUploadProgress.postDelayed({
                            // Clear the progress text after the delay
                            textViewFileUploadProgress.text = ""
                        }, 3000)
                        progressBar.postDelayed({
                            // Reset the progress after the delay
                            progressBar.progress = 0
                        }, 400)
                        Log.d("noticeError", "onResponse: ${uploadResponse.message}")
                    } else {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            "Upload failed: ${uploadResponse?.message}",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        progressBar.progress = 0
                        Log.d("noticeError", "onResponse: ${uploadResponse?.message}")
                    }
                } else {
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        "Upload failed: ${response.message()}",
                        Snackbar.LENGTH_SHORT
                    ).show()
                    progressBar.progress = 0
                    Log.d("noticeError", "onResponse: ${response.message()}")

                }
            }

            // Network or conversion failures only show a message; the progress bar keeps its last
            // value.
            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "Upload failed: ${t.message}",
                    Snackbar.LENGTH_SHORT
                ).show()
                Log.d("noticeError", "onFailure: ${t.message}")
            }
        })
    }


    private fun pickFile() {
        val options = arrayOf<CharSequence>("Select Image", "Select PDF", "Select Camera")

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select File Type")
        // The item index follows the order of options: 0 is image, 1 is PDF and 2 is camera. The
        // camera starts only when checkPermissions reports nothing missing.
        builder.setItems(options) { dialog, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                2 -> if (checkPermissions()) takePhoto()
            }
        }
        builder.show()
    }

    /**
     * Returns true only when every needed permission is already granted; otherwise it requests the
     * missing ones and returns false, so no photo is taken on that tap.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val readStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val permissionsNeeded = mutableListOf<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA)
        }
        // Below Android 10 (API 29) the storage permissions are checked too; from Android 10 on
        // only CAMERA is checked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        return if (permissionsNeeded.isNotEmpty()) {
            requestPermissions(permissionsNeeded.toTypedArray(), REQUEST_PERMISSION)
            false
        } else {
            true
        }
    }

    /**
     * Creates the target file first, then hands the camera app a FileProvider URI for it. The
     * authority string must match the provider declared in the manifest, or getUriForFile throws.
     */
    private fun takePhoto() {
        photoFile = createImageFile()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this@SchoolHomeWorkUpdateView, "com.dalvanex.dalvanex.fileprovider", photoFile!!))
        }
        startActivityForResult(takePictureIntent, REQUEST_CAMERA)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // Locale.US keeps the timestamp digits ASCII whatever the device language; createTempFile
        // adds a unique suffix, giving names like JPEG_<timestamp>_<random>.jpg.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // This is the app-specific pictures directory; it can be null when external storage is
        // unavailable, in which case the !! throws.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!)
    }

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

    private fun pickPDF() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "application/pdf"
        }
        startActivityForResult(intent, PICK_FILE_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so any earlier selection stays in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A result with no data URI leaves the previous selection unchanged.
                PICK_FILE_REQUEST -> data?.data?.let { uri ->
                    selectedFileUri = uri
                    isFileSelected = true
                    textViewFileName.visibility = View.VISIBLE

                    // Get the file name and set it to the TextView
                    val fileName = getFileName(uri)
                    textViewFileName.text = fileName

                    val fileExtension = getFileExtension(fileName)
                    // Example: photo.PNG gives the extension PNG, which matches with case ignored,
                    // so isImageFile becomes true; notes.pdf gives false.
                    isImageFile = fileExtension.equals("jpg", true) ||
                            fileExtension.equals("jpeg", true) ||
                            fileExtension.equals("png", true)
                }
                REQUEST_CAMERA -> if (photoFile != null) {
                    // Display the file name in the TextView
                    textViewFileName.visibility = View.VISIBLE
                    textViewFileName.text = photoFile!!.name // Set the file name
                    // Get Uri from File
                    val photoUri = Uri.fromFile(photoFile)
                    selectedFileUri = photoUri
                    isFileSelected = true
                    isImageFile = true
                } else {
                    // Handle the case where photoFile is not initialized
                    Toast.makeText(this, "Error: Photo file not initialized", Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }
    }

    /**
     * Returns the provider's display name for content URIs. Otherwise, or when the query yields
     * nothing, it returns the last segment of the URI path, and "unknown" only when the path is
     * null.
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // nameIndex is -1 when the provider has no DISPLAY_NAME column, and moveToFirst is
                // false on an empty cursor; either case leaves result null for the path fallback.
                if (nameIndex != -1 && cursor.moveToFirst()) {
                    result = cursor.getString(nameIndex)
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            if (cut != null && cut != -1) {
                result = result?.substring(cut + 1)
            }
        }
        return result ?: "unknown"
    }

    /**
     * Takes everything after the last dot, so report.final.pdf gives pdf. A name with no dot, such
     * as scan, has lastIndexOf -1, so the whole name scan comes back.
     */
    private fun getFileExtension(fileName: String): String {
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    /**
     * Decodes the whole image into memory and re-encodes it as JPEG at quality 50, so PNG input is
     * uploaded as JPEG too.
     */
    private fun compressImage(uri: Uri): File {
        val originalBitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // The name is fixed in the cache directory, so each image compression overwrites the
        // previous output.
        val compressedFile = File(cacheDir, "compressed_image.jpg")
        FileOutputStream(compressedFile).use { out ->
            originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
        }
        return compressedFile
    }

    /**
     * Rewrites the PDF through iText into a uniquely named cache file. It returns null if the
     * source cannot be opened or if parsing or writing throws, and it deletes any partial output
     * in the latter case.
     */
    private fun compressPdf(inputUri: Uri): File? {
        var inputStream: InputStream? = null
        var outputStream: FileOutputStream? = null
        var outputFile: File? = null
        return try {
            inputStream = contentResolver.openInputStream(inputUri)
            if (inputStream == null) {
                Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                return null
            }

            // The millisecond timestamp keeps successive PDF outputs from overwriting each other.
            outputFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.pdf")
            outputStream = FileOutputStream(outputFile)

            val reader = PdfReader(inputStream)
            val pdfDoc = PdfDocument(reader, PdfWriter(outputStream, WriterProperties().apply {
                // 9 is the top of the 0 to 9 deflate scale, trading speed for smaller streams.
                setCompressionLevel(9) // Highest compression level
            }))
            // Closing the PdfDocument writes the rewritten document out; the reader and the stream
            // are closed after it.
            pdfDoc.close()
            reader.close()
            outputStream.close()
            outputFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
            outputFile?.delete()
            null
        } finally {
            // The streams are closed again here in case an exception skipped the closes above;
            // runCatching swallows any error from closing a second time.
            runCatching { inputStream?.close() }
            runCatching { outputStream?.close() }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the up arrow through the back dispatcher, so it behaves the same as the back
        // button.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private fun clearInputFields() {
        binding.editTextTitle.setText("")
        binding.editTextSubject.setText("")
        textViewFileName.text = "No file selected"

        // Reset to null, so the "No file selected" check on publish fires again unless a remote
        // file URL is present.
        selectedFileUri = null
        isFileSelected = false
        // Unlike the no-file case in onCreate, the file name view is hidden here until a new file
        // is picked.
        textViewFileName.visibility = View.GONE
    }
}
