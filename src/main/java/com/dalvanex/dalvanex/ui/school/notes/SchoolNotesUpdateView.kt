/*
 * Edits an existing notes entry. The screen is filled from intent extras, lets the user replace
 * the attachment with a gallery image, a PDF or a camera photo, and sends the update as a
 * multipart request. The attach path runs through pickFile, the picker or camera intents and
 * onActivityResult, which store the choice in selectedFileUri, isFileSelected and isImageFile. The
 * publish handler checks the title and that some file exists. updateNotesDetail then reads those
 * same fields to choose between re-encoding and uploading a local file, or sending only the
 * existing remote URL. Progress and results appear in a progress bar, a percentage label and
 * snackbars.
 */
package com.dalvanex.dalvanex.ui.school.notes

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
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotesUpdateViewBinding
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

class SchoolNotesUpdateView : AppCompatActivity() {

    companion object {
        /**
         * Both the image and PDF pickers share PICK_FILE_REQUEST, so onActivityResult tells images
         * apart by file extension rather than by request code.
         */
        private const val REQUEST_PERMISSION = 100
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
    }

    private lateinit var binding: ActivitySchoolNotesUpdateViewBinding
    /**
     * Set only by a successful pick or capture, and reset to null by clearInputFields.
     */
    private var selectedFileUri: Uri? = null
    /**
     * Set together with selectedFileUri. It decides whether the publish handler passes the picked
     * URI or the FILE_URL extra, and whether updateNotesDetail uploads a file at all.
     */
    private var isFileSelected = false
    /**
     * The camera app writes into this file, so it must be created before the capture intent starts
     * and is read back when REQUEST_CAMERA returns.
     */
    private var photoFile: File? = null
    /**
     * True for camera photos and for picked files ending in jpg, jpeg or png; it selects JPEG
     * recompression instead of PDF rewriting.
     */
    private var isImageFile = false
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView
    private lateinit var textViewFileName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotesUpdateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("TITLE")
        val description = intent.getStringExtra("DESCRIPTION")
        val notificationId = intent.getStringExtra("ID")
        val fileUrl = intent.getStringExtra("FILE_URL")

        supportActionBar?.title = "Notes Update"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        textViewFileName = findViewById(R.id.textViewFileName)
        progressBar = findViewById(R.id.progress_bar)
        textViewFileUploadProgress = findViewById(R.id.textViewFileUploadProgress)

        binding.editTextTitle.setText(title)
        binding.editTextSubject.setText(description)

        // For an existing remote file, the label shows the last path segment, because getFileName
        // queries the content resolver only for content URIs. A URL whose path ends in
        // /files/notes.pdf shows notes.pdf.
        if (!fileUrl.isNullOrEmpty()) {
            val uri = Uri.parse(fileUrl)
            val fileName = getFileName(uri)
            textViewFileName.text = fileName
            textViewFileName.visibility = View.VISIBLE
        } else {
            textViewFileName.text = "No file selected"
        }


        findViewById<Button>(R.id.buttonAttachFile).setOnClickListener {
            pickFile()
        }

        findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener {
            val titleText = binding.editTextTitle.text.toString().trim()
            val descriptionText = binding.editTextSubject.text.toString().trim()
            // The school id is read at click time, and the profile id is looked up for that
            // school.
            val selectedSchoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
            val userId = SharedPreferencesManager.selectedGetProfileId(this, selectedSchoolId)

            // Checks run in a fixed order: the title first, then a file. Either a new pick or an
            // existing remote URL satisfies the file check, and the description may be empty.
            if (titleText.isEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            } else if (selectedFileUri == null && fileUrl.isNullOrEmpty()) {
                Snackbar.make(findViewById(android.R.id.content), "No file selected", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            else {
                // Without a new pick, the remote URL is passed as a Uri. updateNotesDetail does
                // not read it in that case, because fileUrl is non-empty and isFileSelected is
                // false.
                val fileUri = if (isFileSelected) selectedFileUri else Uri.parse(fileUrl)
                updateNotesDetail(
                    titleText,
                    descriptionText,
                    fileUri,
                    isImageFile,
                    userId,
                    selectedSchoolId,
                    notificationId.toString(),
                    fileUrl

                )
            }
        }


    }

    /**
     * Builds one of two Retrofit calls. A new or missing file is re-encoded into the cache and
     * uploaded with its progress. Otherwise only the existing URL is sent. The call is enqueued,
     * and its callbacks report the result on screen.
     */
    private fun updateNotesDetail(
        titleText: String,
        descriptionText: String,
        fileUri: Uri?,
        isImageFile: Boolean,
        userId: String,
        selectedSchoolId: String,
        notificationId: String,
        fileUrlData: String?
    ) {
        // Stays null only on the error branch, which returns before enqueue.
        var call: Call<UploadResponse>? = null
        // The progress views are shown before compression, which runs synchronously here before
        // any request is built.
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE

        // A file is only uploaded when a new one was picked or no remote file exists yet
        val compressedFile: File? = when {
            // A remote URL with no new pick yields null and skips compression. A picked photo.PNG
            // becomes "png" with isImageFile true, so it goes to compressImage. Every other file
            // goes to compressPdf.
            fileUrlData.isNullOrEmpty() || isFileSelected -> {
                 fileUri?.let {
                    val fileExtension = getFileExtension(getFileName(it)).lowercase()
                    if (isImageFile && (fileExtension == "jpg" || fileExtension == "jpeg" || fileExtension == "png")) {
                        compressImage(it)
                    } else {
                        compressPdf(it)
                    }
                }
            }

            else -> null
        }

        // A null here means either that no upload was needed or that compression failed; the
        // remote URL is used only when no new file was picked.
        if (compressedFile != null) {
            // Percentages reported by UploadRequestBody are written straight into the bar and the
            // label.
            val requestFile = UploadRequestBody(compressedFile, "multipart/form-data",
                object : UploadRequestBody.UploadCallback {
                    override fun onProgressUpdate(percentage: Int) {
                        progressBar.progress = percentage
                        textViewFileUploadProgress.text = "$percentage%"
                    }
                })

            // The form field "file" carries the compressed file's name, so every image is sent as
            // compressed_image.jpg.
            val filePart = MultipartBody.Part.createFormData("file", compressedFile.name, requestFile)
            // Both branches send the same five text parts and differ only in how the file is
            // carried.
            val titlePart = RequestBody.create(MultipartBody.FORM, titleText)
            val subjectPart = RequestBody.create(MultipartBody.FORM, descriptionText)
            val userIdPart = RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdPart = RequestBody.create(MultipartBody.FORM, selectedSchoolId)
            val notificationIdPart = RequestBody.create(MultipartBody.FORM, notificationId)

            call = ApiClient.getApiServiceNotes().updateNotes(
                titlePart, subjectPart, filePart,
                userIdPart, schoolIdPart, notificationIdPart
            )
        } else if (!isFileSelected && !fileUrlData.isNullOrEmpty()) {

            val titlePart = RequestBody.create(MultipartBody.FORM, titleText)
            val subjectPart = RequestBody.create(MultipartBody.FORM, descriptionText)
            val userIdPart = RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdPart = RequestBody.create(MultipartBody.FORM, selectedSchoolId)
            val notificationIdPart = RequestBody.create(MultipartBody.FORM, notificationId)

            // The existing URL travels as a plain text part, so no file bytes are read or
            // uploaded.
            call = ApiClient.getApiServiceNotes().updateNotesWithRemoteUrl(
                titlePart, subjectPart, RequestBody.create(MultipartBody.FORM, fileUrlData),
                userIdPart, schoolIdPart, notificationIdPart
            )
        } else {
            // Reached when a file had to be uploaded but compressPdf returned null. The progress
            // views are hidden again before returning.
            Log.e("Upload", "Failed to process file or remote URL")
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(findViewById(android.R.id.content), "Failed to process file", Snackbar.LENGTH_SHORT).show()
            return
        }

        // The request runs asynchronously, and only these callbacks update the screen afterwards.
        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                if (response.isSuccessful) {
                    val uploadResponse = response.body()
                    // Success needs an HTTP 2xx response, a non-null body and a status of exactly
                    // "success". Anything else is shown as a failure, and the message reads "null"
                    // when the body is missing.
                    if (uploadResponse != null && uploadResponse.status == "success") {
                        Snackbar.make(
                            findViewById(android.R.id.content),
                            uploadResponse.message,
                            Snackbar.LENGTH_SHORT
                        ).show()
                        progressBar.progress = 100
                        textViewFileUploadProgress.text = "100%"
                        // Resets the form and the picked-file state. The FILE_URL extra captured
                        // in onCreate is not changed.
                        clearInputFields()
                        // The label clears after 3000 ms and the bar returns to zero after 400 ms,
                        // both posted to the views themselves.
                        textViewFileUploadProgress.postDelayed({
                            textViewFileUploadProgress.text = ""
                        }, 3000)
                        progressBar.postDelayed({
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

            // Called when the request could not complete or its response could not be handled.
            // Only a snackbar and a log line are produced here.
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
        // The when below maps dialog indexes to these labels by position, so reordering this array
        // changes which action each item starts.
        val options = arrayOf("Select Image", "Select PDF", "Select Camera")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select File Type")
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                // When checkPermissions returns false, this tap does not launch the camera.
                2 -> if (checkPermissions()) {
                    takePhoto()
                }
            }
        }
        builder.show()
    }

    /**
     * Returns true only when every needed permission is already granted. Camera permission is
     * always needed, while the storage permissions count only below Android 10 (Q). For example,
     * on API 28 with camera granted and storage denied, it requests both storage permissions and
     * returns false.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val readStoragePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        val writeStoragePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )

        val permissionsToRequest = mutableListOf<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // requestPermissions is asynchronous, so false is returned at once, before the user
        // answers.
        return if (permissionsToRequest.isNotEmpty()) {
            requestPermissions(
                permissionsToRequest.toTypedArray(),
                REQUEST_PERMISSION
            )
            false
        } else {
            true
        }
    }

    /**
     * Creates the target file first, then hands the camera a FileProvider URI for it. The
     * authority string must match a provider declared for this app.
     */
    private fun takePhoto() {
        photoFile = createImageFile()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            FileProvider.getUriForFile(
                this,
                "com.dalvanex.dalvanex.fileprovider",
                photoFile!!
            )
        )
        startActivityForResult(
            takePictureIntent,
            REQUEST_CAMERA
        )
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // The timestamp groups names by second, and createTempFile adds its own unique suffix on
        // top.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    private fun pickImage() {
        // ACTION_GET_CONTENT usually returns a content URI, whose display name getFileName can
        // read.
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

        // Cancelled or failed results leave the previous selection unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    if (data != null && data.data != null) {
                        selectedFileUri = data.data
                        isFileSelected = true
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = getFileName(selectedFileUri!!)
                        val fileExtension = getFileExtension(getFileName(selectedFileUri!!))
                        // The comparison ignores case, so IMG.JPEG counts as an image. A .webp or
                        // .heic image does not, and is later sent through compressPdf.
                        isImageFile = fileExtension.equals("jpg", ignoreCase = true) || fileExtension.equals("jpeg", ignoreCase = true) || fileExtension.equals("png", ignoreCase = true)
                    }
                }
                REQUEST_CAMERA -> {
                    if (photoFile != null) {
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = photoFile!!.name
                        // A file URI has no content-resolver display name, so getFileName falls
                        // back to the temp file's name.
                        selectedFileUri = Uri.fromFile(photoFile)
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
     * Prefers the content provider's DISPLAY_NAME, then falls back to the text after the last
     * slash in the URI path. It returns "unknown" when neither is available; for example, a path
     * of /docs/a.pdf gives a.pdf.
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1 && it.moveToFirst()) {
                    result = it.getString(nameIndex)
                }
            }
        }
        if (result == null) {
            result = uri.path
            val cut = result?.lastIndexOf('/')
            // When the path has no slash, cut is -1 and the whole path is kept.
            if (cut != -1) {
                result = result?.substring(cut!! + 1)
            }
        }
        return result ?: "unknown"
    }

    private fun getFileExtension(fileName: String): String {
        // With no dot, lastIndexOf gives -1, so substring(0) returns the whole name. For example,
        // "notes" returns "notes", which matches no image extension.
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    /**
     * Decodes the whole image into memory and writes it as JPEG at quality 50, so PNG input also
     * becomes JPEG. The fixed cache name means each call overwrites the previous result.
     */
    private fun compressImage(uri: Uri): File {
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        val compressedImageFile = File(cacheDir, "compressed_image.jpg")
        FileOutputStream(compressedImageFile).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it)
        }
        return compressedImageFile
    }

    /**
     * Rewrites the PDF through iText at compression level 9 and returns null on any failure, so
     * the caller can report the failure.
     */
    private fun compressPdf(inputUri: Uri): File? {
        val contentResolver = contentResolver

        try {
            val inputStream: InputStream? = contentResolver.openInputStream(inputUri)

            if (inputStream == null) {
                Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                return null
            }

            // A millisecond timestamp keeps successive PDF outputs apart, unlike the single image
            // output file.
            val compressedPdfFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.pdf")

            inputStream.use {
                FileOutputStream(compressedPdfFile).use { outputStream ->
                    val reader = PdfReader(inputStream)
                    val writerProperties = WriterProperties()
                    writerProperties.setCompressionLevel(9)
                    val writer = PdfWriter(outputStream, writerProperties)
                    // Opening the document with both a reader and a writer copies the source into
                    // the writer's output.
                    val pdfDoc = PdfDocument(reader, writer)

                    // Closing pdfDoc writes the rewritten PDF to compressedPdfFile; the reader and
                    // output stream are closed after it.
                    pdfDoc.close()
                    reader.close()
                    outputStream.close()
                }
            }

            return compressedPdfFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
            return null
        }
    }

    /**
     * isImageFile and photoFile are left as they are; each later successful pick or capture sets
     * them again.
     */
    private fun clearInputFields() {
        binding.editTextTitle.setText("")
        binding.editTextSubject.setText("")
        textViewFileName.text = "No file selected"
        selectedFileUri = null
        isFileSelected = false
        textViewFileName.visibility = View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar up arrow through the back dispatcher, so it behaves like a back
        // press.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
