/*
 * An activity that lets a user attach an image, a PDF or a new camera photo and upload it as one
 * multipart request. The request also carries a title, a description and school, profile, class
 * and section values. pickFile routes to the image picker, the PDF picker or the camera. Their
 * results arrive in onActivityResult, which stores the chosen URI and an image flag in fields. The
 * publish button reads those fields and calls uploadNoticeDetail, which re-encodes images as JPEG
 * or rewrites other files as compressed PDFs in cacheDir before sending. Upload progress drives a
 * bar and a percentage label, and a successful reply clears the form.
 */
package com.dalvanex.dalvanex.ui.school.notes

import android.Manifest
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
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.snackbar.Snackbar
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotesAddBinding
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UploadResponse

import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * State here links the picker callbacks to the publish click. selectedFileUri and isImageFile are
 * written in onActivityResult and read when the publish button is pressed.
 */
class SchoolNotesAdd : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolNotesAddBinding
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView
    /**
     * Holds a content URI from a picker or a file URI for a camera photo. While it is null,
     * publishing is refused with "No file selected".
     */
    private var selectedFileUri: Uri? = null
    private var isFileSelected = false
    private lateinit var textViewFileName: TextView
    /**
     * Set by takePhoto before the camera starts, so onActivityResult knows which file the camera
     * wrote into.
     */
    private var photoFile: File? = null
    /**
     * True for camera photos and for picked names ending in jpg, jpeg or png in any case. It is
     * passed to uploadNoticeDetail as isImage.
     */
    private var isImageFile = false
    /**
     * The image and PDF pickers share PICK_FILE_REQUEST, so onActivityResult tells them apart only
     * by the picked file's extension.
     */
    companion object {
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_PERMISSION = 100
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotesAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Any of these extras may be absent. The title template and the toString() calls below
        // then carry the text null.
        val classId = intent.getStringExtra("classId")
        val className = intent.getStringExtra("className")
        val sectionName = intent.getStringExtra("sectionName")
        supportActionBar?.apply {
            title = "$className $sectionName"
            setDisplayHomeAsUpEnabled(true)
        }
        textViewFileName = findViewById(R.id.textViewFileName)
        progressBar = findViewById(R.id.progress_bar)
        textViewFileUploadProgress = findViewById(R.id.textViewFileUploadProgress)
        findViewById<Button>(R.id.buttonAttachFile).setOnClickListener {
            pickFile()
        }
        findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener {
            val title = binding.editTextTitle.text.toString().trim()
            val description = binding.editTextSubject.text.toString().trim()
            // The profile id is looked up for the selected school, so the school id must be read
            // first.
            val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
            val userId =
                SharedPreferencesManager.selectedGetProfileId(this, schoolId).toString()
            // The title is checked before the file, and the description may be empty.
            when {
                title.isEmpty() -> {
                    Snackbar.make(binding.root, "Title is required", Snackbar.LENGTH_SHORT).show()
                }
                selectedFileUri == null -> {
                    Snackbar.make(binding.root, "No file selected", Snackbar.LENGTH_SHORT).show()
                }
                else -> {
                    // The branch above has already ruled out a null selectedFileUri, and clicks
                    // run on the main thread, so the !! sees the same value.
                    uploadNoticeDetail(
                        title = title,
                        description = description,
                        fileUri = selectedFileUri!!,
                        isImage = isImageFile,
                        userId = userId,
                        schoolId = schoolId,
                        classId = classId.toString(),
                        sectionName = sectionName.toString(),
                    )
                }
            }
        }
    }
    /**
     * Prepares a compressed copy of the file and sends it with six plain form parts. On Android,
     * Retrofit delivers enqueue callbacks on the main thread, which lets them touch views
     * directly.
     */
    private fun uploadNoticeDetail(
        title: String,
        description: String,
        fileUri: Uri,
        isImage: Boolean,
        userId: String,
        schoolId: String,
        classId: String,
        sectionName: String,
    ) {
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE
        val fileName = getFileName(fileUri)
        val fileExtension = getFileExtension(fileName).lowercase()
        // Both the caller's flag and this extension test must agree to take the image path. For
        // example, "scan.PNG" lowercases to "png" and is re-encoded as JPEG. Any other name, such
        // as "notes.docx", goes to compressPdf. If that file is not a readable PDF, the reader
        // throws and null comes back.
        val isImageFile = fileExtension in listOf("jpg", "jpeg", "png")
        val compressedFile = if (isImage && isImageFile) {
            compressImage(fileUri)
        } else {
            compressPdf(fileUri)
        }
        // Null from either compressor means nothing is sent and the progress views are hidden
        // again.
        if (compressedFile != null) {
            val requestFile =
                UploadRequestBody(compressedFile, "multipart/form-data", object : UploadRequestBody.UploadCallback {
                    override fun onProgressUpdate(percentage: Int) {
                        progressBar.progress = percentage
                        textViewFileUploadProgress.text = "$percentage%"
                    }
                })
            // The server receives the file under the field name "file" with the compressed file's
            // generated name.
            val multipartFile = MultipartBody.Part.createFormData("file", compressedFile.name, requestFile)
            val titlePart = RequestBody.create(MultipartBody.FORM, title)
            val descriptionPart = RequestBody.create(MultipartBody.FORM, description)
            val userIdPart = RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdPart = RequestBody.create(MultipartBody.FORM, schoolId)
            val classIdPart = RequestBody.create(MultipartBody.FORM, classId)
            val sectionIdPart = RequestBody.create(MultipartBody.FORM, sectionName)
            // Resetting here keeps a previous upload's 100% from showing while the new one starts.
            progressBar.progress = 0
            textViewFileUploadProgress.text = "0%"
            ApiClient.apiServiceNotes.uploadNotes(
                titlePart, descriptionPart, multipartFile,
                userIdPart, schoolIdPart, classIdPart, sectionIdPart,
            )
                .enqueue(object : Callback<UploadResponse> {
                    override fun onResponse(
                        call: Call<UploadResponse>, response: Response<UploadResponse>,
                    ) {
                        if (response.isSuccessful) {
                            val uploadResponse = response.body()
                            // Success needs an HTTP 2xx code, a non-null body and status equal to
                            // "success". Every other case falls to one of the failure branches.
                            if (uploadResponse != null && uploadResponse.status == "success") {
                                Snackbar.make(binding.root, uploadResponse.message, Snackbar.LENGTH_SHORT).show()
                                progressBar.progress = 100
                                textViewFileUploadProgress.text = "100%"
                                clearInputFields()
                                // The label is blanked after 3000 ms and the bar drops to 0 after
                                // 400 ms. Both views stay visible.
                                textViewFileUploadProgress.postDelayed({
                                    textViewFileUploadProgress.text = ""
                                }, 3000)
                                progressBar.postDelayed({
                                    progressBar.progress = 0
                                }, 400)
                                Log.d("noticeError", "onResponse: ${uploadResponse.message}")
                            } else {
                                // The body may be null here, in which case the message reads
                                // "Upload failed: null".
                                Snackbar.make(binding.root, "Upload failed: ${uploadResponse?.message}", Snackbar.LENGTH_SHORT)
                                    .show()
                                progressBar.progress = 0
                                Log.d("noticeError", "onResponse: ${uploadResponse?.message}")
                            }
                        } else {
                            Snackbar.make(binding.root, "Upload failed: ${response.message()}", Snackbar.LENGTH_SHORT)
                                .show()
                            progressBar.progress = 0
                            Log.d("noticeError", "onResponse: ${response.message()}")
                        }
                    }
                    // Called for transport errors or an unreadable reply. The progress views keep
                    // whatever value they last showed.
                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        Snackbar.make(binding.root, "Upload failed: ${t.message}", Snackbar.LENGTH_SHORT).show()
                        Log.d("noticeError", "onFailure: ${t.message}")
                    }
                })
        } else {
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(binding.root, "Unable to prepare the file for upload", Snackbar.LENGTH_SHORT).show()
        }
    }
    /**
     * The option order fixes the index passed as which: 0 is the image picker, 1 the PDF picker
     * and 2 the camera.
     */
    private fun pickFile() {
        val options = arrayOf("Select Image", "Select PDF", "Select Camera")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select File Type")
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                // The camera starts only when every needed permission is already granted.
                // Otherwise checkPermissions issues a request and nothing else happens on this
                // pick.
                2 -> if (checkPermissions()) takePhoto()
            }
        }
        builder.show()
    }
    /**
     * Collects only the permissions not yet granted and requests them all in one call under
     * REQUEST_PERMISSION.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission = Manifest.permission.CAMERA
        val readStoragePermission = Manifest.permission.READ_EXTERNAL_STORAGE
        val writeStoragePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE
        val cameraPermissionStatus = ContextCompat.checkSelfPermission(this, cameraPermission)
        val readStoragePermissionStatus = ContextCompat.checkSelfPermission(this, readStoragePermission)
        val writeStoragePermissionStatus = ContextCompat.checkSelfPermission(this, writeStoragePermission)
        val permissionsToRequest = mutableListOf<String>()
        if (cameraPermissionStatus != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(cameraPermission)
        }
        // The storage permissions are asked for only below Android 10 (API 29). From Q on, the
        // check depends on the camera permission alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            readStoragePermissionStatus != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(readStoragePermission)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            writeStoragePermissionStatus != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(writeStoragePermission)
        }
        // Returns false whenever any permission is still missing, so takePhoto runs only from a
        // pick made while camera, and below Android 10 read and write storage, are all granted.
        return if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(permissionsToRequest.toTypedArray(), REQUEST_PERMISSION)
            false
        } else {
            true
        }
    }
    /**
     * The FileProvider URI lets the camera app write the full-size image into photoFile. The
     * authority string must match a provider declared for this app.
     */
    private fun takePhoto() {
        photoFile = createImageFile()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
            this, "com.dalvanex.dalvanex.fileprovider", photoFile!!))
        startActivityForResult(takePictureIntent, REQUEST_CAMERA)
    }
    /**
     * Produces a name like JPEG_yyyyMMdd_HHmmss_ plus random digits and .jpg in the app-specific
     * Pictures folder. createTempFile adds the digits so that names stay unique. The !! throws if
     * external storage is unavailable.
     */
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_", ".jpg", storageDir // prefix ,suffix, directory
        )
    }
    /**
     * ACTION_GET_CONTENT with a MIME filter lets any matching provider return a content URI in the
     * result's data field.
     */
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
    /**
     * For content URIs the name comes from the DISPLAY_NAME column, or "Unknown" if that column is
     * absent. For other URIs it is the text after the last '/' of the path. For example, a path
     * ending in /Pictures/JPEG_a.jpg gives "JPEG_a.jpg".
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null

        // Check if the URI scheme is 'content'
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = if (index != -1) {
                        it.getString(index)
                    } else {
                        "Unknown" // Fallback if the column index is invalid
                    }
                }
            }
        }

        // Fallback to path-based extraction if result is still null
        if (result == null) {
            result = uri.path
            // When the path is null, cut is null and the safe call skips substring entirely. The
            // method then returns "Unknown". A path with no '/' is kept whole.
            val cut = result?.lastIndexOf('/')
            if (cut != -1) {
                result = result?.substring(cut!! + 1)
            }
        }

        // Return the final result or fallback to "Unknown"
        return result ?: "Unknown"
    }
    /**
     * Results other than RESULT_OK are ignored, so a cancelled pick keeps the previous selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    if (data != null && data.data != null) {
                        selectedFileUri = data.data
                        isFileSelected = true // Flag to indicate a file was selected
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = getFileName(selectedFileUri!!)
                        val fileName = getFileName(selectedFileUri!!)
                        val fileExtension = getFileExtension(fileName)
                        // The extension is compared ignoring case, so "PHOTO.JPEG" counts as an
                        // image.
                        isImageFile =
                            fileExtension.equals("jpg", true) || fileExtension.equals("jpeg",
                                true) || fileExtension.equals("png", true)
                    }
                }
                REQUEST_CAMERA -> {
                    if (photoFile != null) {
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = photoFile!!.name
                        // A file URI still opens through contentResolver.openInputStream.
                        // getFileName handles it through the path branch because its scheme is not
                        // "content".
                        val photoUri = Uri.fromFile(photoFile)
                        selectedFileUri = photoUri
                        isFileSelected = true
                        isImageFile = true
                    } else {
                        Toast.makeText(this, "Error: Photo file not initialized", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
    /**
     * The extension is the text after the last dot: "report.final.pdf" gives "pdf", and "README"
     * gives "".
     */
    private fun getFileExtension(fileName: String): String {
        return fileName.substringAfterLast('.', "")
    }
    /**
     * Decodes the whole image into memory and writes it as JPEG at quality 50 into cacheDir. If
     * decoding yields no bitmap, the compress call throws. Every exception is logged and turned
     * into null.
     */
    private fun compressImage(imageUri: Uri): File? {
        return try {
            val inputStream = contentResolver.openInputStream(imageUri)
            val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            // The millisecond timestamp gives each prepared file its own name, so uploads do not
            // overwrite each other's copies.
            val compressedFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            val outputStream = FileOutputStream(compressedFile)
            outputStream.use {
                originalBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream) // 50% quality
                outputStream.flush()
            }
            compressedFile
        } catch (e: Exception) {
            Log.e("CompressImage", "Error compressing image: ${e.message}")
            null
        }
    }
    /**
     * Opens the source with both a reader and a writer, and the writer is set to full compression.
     * Closing the document writes every object back out in compressed form. A null stream or any
     * parsing error yields null.
     */
    private fun compressPdf(inputUri: Uri): File? {
        return try {
            val inputStream = contentResolver.openInputStream(inputUri)
            if (inputStream == null) {
                Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                return null
            }
            val outputFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.pdf")
            inputStream.use {
                val outputStream = FileOutputStream(outputFile)
                outputStream.use {
                    val pdfReader = PdfReader(inputStream)
                    val writerProperties = WriterProperties().setFullCompressionMode(true)
                    val pdfWriter = PdfWriter(outputStream, writerProperties)
                    val pdfDocument = PdfDocument(pdfReader, pdfWriter)
                    // The output is produced only when the document is closed, which is why this
                    // must run before the streams are released by use.
                    pdfDocument.close()
                    pdfReader.close()
                }
            }
            outputFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
            null
        }
    }
    /**
     * Only the file URI and the text inputs are reset. isImageFile and photoFile keep their values
     * until the next pick overwrites them.
     */
    private fun clearInputFields() {
        textViewFileName.text = ""
        textViewFileName.visibility = View.GONE
        selectedFileUri = null
        binding.editTextTitle.text.clear()
        binding.editTextSubject.text.clear()
        binding.editTextTitle.requestFocus()
    }
    /**
     * The toolbar's up arrow behaves the same as the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
