/*
 * Collects a homework title, description and one attachment, then uploads them as a multipart
 * request while showing progress. The attachment comes from a chooser dialog: an image or PDF
 * picked through ACTION_GET_CONTENT, or a camera capture written to a temp file shared through a
 * FileProvider. onActivityResult records the chosen URI and whether it looks like an image in
 * fields that the publish button later reads. Before sending, the attachment is re-encoded as a
 * JPEG or rewritten as a compressed PDF in the cache directory. Class id and section name come
 * from the launching intent, and school and profile ids come from SharedPreferencesManager.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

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
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolHomeWorkAddBinding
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

class SchoolHomeWorkAdd : AppCompatActivity() {
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView
    private lateinit var textViewFileName: TextView
    private lateinit var binding: ActivitySchoolHomeWorkAddBinding
    /**
     * Set by onActivityResult and cleared by clearInputFields; the publish button refuses to
     * upload while it is null.
     */
    private var selectedFileUri: Uri? = null
    private var isFileSelected = false
    /**
     * True when the picked name ends in jpg, jpeg or png, ignoring case, or after a camera
     * capture; uploadNoticeDetail uses it to choose between image re-encoding and PDF rewriting.
     */
    private var isImageFile = false
    /**
     * Assigned by takePhoto before the camera starts, because with EXTRA_OUTPUT the capture is
     * written to this file and the result intent does not carry the image back.
     */
    private var photoFile: File? = null

    /**
     * Request codes that tell apart the results arriving in onActivityResult; the image and PDF
     * pickers share PICK_FILE_REQUEST because their results are handled identically.
     */
    companion object {
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_PERMISSION = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolHomeWorkAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Retrieve data from intent
        val classId = intent.getStringExtra("classId")
        // A missing extra comes back as null, which the title template and the toString calls
        // below render as the text null.
        val className = intent.getStringExtra("className")
        val sectionName = intent.getStringExtra("sectionName")

        supportActionBar?.apply {
            title = "$className $sectionName"
            setDisplayHomeAsUpEnabled(true)
        }

        textViewFileName = findViewById(R.id.textViewFileName)

        // Initialize ProgressBar and TextView
        progressBar = findViewById(R.id.progress_bar)
        textViewFileUploadProgress = findViewById(R.id.textViewFileUploadProgress)
        // Attach file button click listener
        val attachFileButton = findViewById<Button>(R.id.buttonAttachFile)
        attachFileButton.setOnClickListener {
            pickFile()
        }
        val proceedToPublishButton = findViewById<Button>(R.id.buttonProceedToPublish)
        proceedToPublishButton.setOnClickListener {
            val title = binding.editTextTitle.text.toString().trim()
            val description = binding.editTextSubject.text.toString().trim()
            // The school id is read first because the profile id lookup is keyed by it.
            val school_id = SharedPreferencesManager.getSelectedSchoolId(this@SchoolHomeWorkAdd).toString()
            val userId = SharedPreferencesManager.selectedGetProfileId(this@SchoolHomeWorkAdd, school_id).toString()
            // Only the title and an attachment are required; an empty description is sent as an
            // empty part.
            if (title.isEmpty()) {
                Snackbar.make(binding.root, "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (selectedFileUri == null) {
                Snackbar.make(binding.root, "No file selected", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The null check just above is what lets the non-null assertion hold here.
            uploadNoticeDetail(
                title,
                description,
                selectedFileUri!!,
                isImageFile,
                userId,
                school_id,
                classId.toString(),
                sectionName.toString()
            )
        }

    }

    /**
     * Shows the progress views, prepares the attachment file, then sends seven multipart parts
     * asynchronously; it returns before the upload finishes, and all later UI changes happen in
     * the callbacks.
     */
    private fun uploadNoticeDetail(
        title: String,
        description: String,
        fileUri: Uri,
        isImage: Boolean,
        userId: String,
        schoolId: String,
        classId: String,
        sectionName: String

    ) {
        // Show progress bar and text view
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE

        // Compress the file based on its type
        val fileExtension = getFileExtension(getFileName(fileUri)).lowercase()
        // jpg, jpeg and png picks flagged as images, and any URI whose type is an image, are
        // re-encoded. Every other selection is parsed as a PDF. The extension check is
        // repeated here because the name is read again from the URI.
        val file = when {
            isImage && (fileExtension in arrayOf(
                "jpg",
                "jpeg",
                "png"
            )) || contentResolver.getType(fileUri)?.startsWith("image/") == true -> compressImage(fileUri)

            else -> compressPdf(fileUri)
        }

        // The file is null when reading or converting failed, in which case the progress views are
        // hidden again and nothing is sent.
        if (file != null) {
            // UploadRequestBody reports sent bytes as a whole percentage through this callback
            // while the body is written.
            val requestFile = UploadRequestBody(file, "multipart/form-data", object :
                UploadRequestBody.UploadCallback {
                override fun onProgressUpdate(percentage: Int) {
                    // Update progress bar and TextView
                    progressBar.progress = percentage
                    textViewFileUploadProgress.text = "$percentage%"
                }
            })

            // The part is named "file" and carries the cache file's generated name, such as
            // compressed_<millis>.jpg, not the name the user picked.
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
            // Each text field travels as its own form part rather than inside the file part.
            val titlePart = RequestBody.create(MultipartBody.FORM, title)
            val descriptionPart = RequestBody.create(MultipartBody.FORM, description)
            val userIdPart =
                RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdPart = RequestBody.create(MultipartBody.FORM, schoolId)
            val classIdPart = RequestBody.create(MultipartBody.FORM, classId)
            val sectionNamePart = RequestBody.create(MultipartBody.FORM, sectionName)

            // Reset progress bar before upload
            progressBar.progress = 0
            textViewFileUploadProgress.text = "0%"

            // enqueue runs the call off the main thread, and Retrofit on Android delivers the
            // callbacks on the main thread, so they can update views directly.
            ApiClient.getApiServiceHomeWork().uploadHomeWork(
                titlePart,
                descriptionPart,
                filePart,
                userIdPart,
                schoolIdPart,
                classIdPart,
                sectionNamePart
            )
                .enqueue(object : Callback<UploadResponse> {
                    override fun onResponse(
                        call: Call<UploadResponse>,
                        response: Response<UploadResponse>
                    ) {
                        if (response.isSuccessful) {
                            val uploadResponse = response.body()
                            // An HTTP success alone is not enough: the body must exist and its
                            // status must equal "success", otherwise the failure branch below
                            // runs.
                            if (uploadResponse != null && uploadResponse.status == "success") {
                                Snackbar.make(
                                    binding.root,
                                    uploadResponse.message,
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                progressBar.progress = 100
                                textViewFileUploadProgress.text = "100%"
                                // Clearing the title, description and selection means the next
                                // publish needs a fresh attachment.
                                clearInputFields()
                                // Clear text view after successful upload
                                textViewFileUploadProgress.postDelayed({
                                    textViewFileUploadProgress.text = ""
                                }, 3000)
                                // Show 100% progress briefly before resetting
                                progressBar.postDelayed({
                                    progressBar.progress = 0
                                }, 400)
                                Log.d("noticeError", "onResponse: ${uploadResponse.message}")
                            } else {
                                Snackbar.make(
                                    binding.root,
                                    "Upload failed: ${uploadResponse?.message}",
                                    Snackbar.LENGTH_SHORT
                                ).show()
                                // Reset progress bar on failure
                                progressBar.progress = 0
                                Log.d("noticeError", "onResponse: ${uploadResponse?.message}")
                            }
                        } else {
                            Snackbar.make(
                                binding.root,
                                "Upload failed: ${response.message()}",
                                Snackbar.LENGTH_SHORT
                            ).show()
                            // Reset progress bar on failure
                            progressBar.progress = 0
                            Log.d("noticeError", "onResponse: ${response.message()}")
                        }
                    }

                    // Reached when no HTTP response arrives, for example on network errors, or
                    // when processing the request or response throws.
                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        Snackbar.make(
                            binding.root,
                            "Upload failed: ${t.message}",
                            Snackbar.LENGTH_SHORT
                        ).show()
                        Log.d("noticeError", "onFailure: ${t.message}")
                    }
                })
        } else {
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(binding.root, "Unable to read the selected file", Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * The dialog index maps to the position in options, so reordering that array requires changing
     * the when branches to match.
     */
    private fun pickFile() {
        val options = arrayOf("Select Image", "Select PDF", "Select Camera")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select File Type")
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                2 -> {
                    // takePhoto runs only when camera, and on older versions read and write
                    // storage, are granted already. Otherwise checkPermissions requests the
                    // missing ones and returns false.
                    if (checkPermissions()) {
                        takePhoto()
                    }
                }
            }
        }
        builder.show()
    }

    /**
     * Camera permission is always checked, and the two storage permissions only below Android 10.
     * For example, on API 29 with the camera already granted, nothing is requested and the method
     * returns true at once.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val readStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permissionsNeeded = mutableListOf<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) permissionsNeeded.add(Manifest.permission.CAMERA)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readStoragePermission != PackageManager.PERMISSION_GRANTED) permissionsNeeded.add(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writeStoragePermission != PackageManager.PERMISSION_GRANTED) permissionsNeeded.add(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return if (permissionsNeeded.isNotEmpty()) {
            // The request is asynchronous, so false is returned immediately and the camera does
            // not open on this tap.
            requestPermissions(permissionsNeeded.toTypedArray(), REQUEST_PERMISSION)
            false
        } else true
    }

    /**
     * photoFile must be set before the capture starts, since the REQUEST_CAMERA result reads it
     * back; getUriForFile throws IllegalArgumentException when the path is not covered by the
     * provider's configured paths.
     */
    private fun takePhoto() {
        photoFile = createImageFile()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoURI = FileProvider.getUriForFile(
            this,
            "com.dalvanex.dalvanex.fileprovider", // Ensure this matches your manifest
            photoFile!!
        )
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(intent, REQUEST_CAMERA)
    }

    @Throws(IOException::class)
    fun createImageFile(): File {
        // createTempFile adds random digits after the prefix, so two captures in the same second
        // still get distinct names.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // This is the app-specific pictures directory, which returns null when external storage is
        // unavailable, making the assertion below throw.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir!!)
    }

    /**
     * Both pickers differ only in the MIME filter; the result is handled by the same
     * PICK_FILE_REQUEST branch.
     */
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

    /**
     * Content URIs are resolved through the provider's DISPLAY_NAME column, while other schemes,
     * such as the file URI from a camera capture, use the text after the last slash of the path.
     * An empty or null cursor falls back to the path, but a missing column yields "Unknown"
     * directly.
     */
    private fun getFileName(uri: Uri): String {
        val cursor = if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)
        } else null
        val fileName = cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (columnIndex != -1) it.getString(columnIndex) else "Unknown"
            } else null
        }
        return fileName ?: uri.path?.let {
            it.substring(it.lastIndexOf('/') + 1)
        } ?: "Unknown"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so any earlier selection stays in place.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    data?.data?.let {
                        selectedFileUri = it
                        isFileSelected = true
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = getFileName(it)
                        // The name is queried again here, and the comparison below ignores case,
                        // so "photo.JPG" counts as an image.
                        val fileExtension = getFileExtension(getFileName(it))
                        isImageFile = fileExtension.equals("jpg", ignoreCase = true) ||
                                fileExtension.equals("jpeg", ignoreCase = true) ||
                                fileExtension.equals("png", ignoreCase = true)
                    }
                }

                REQUEST_CAMERA -> {
                    photoFile?.let {
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = it.name
                        // The capture is wrapped as a file URI, which getFileName resolves through
                        // its path branch and which contentResolver.openInputStream can also open.
                        selectedFileUri = Uri.fromFile(it)
                        isFileSelected = true
                        isImageFile = true
                    } ?: run {
                        Toast.makeText(this, "Error: Photo file not initialized", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * substringAfterLast keeps only the last segment: "notes.v2.pdf" gives "pdf", and "report"
     * gives the supplied default "".
     */
    private fun getFileExtension(fileName: String): String {
        return fileName.substringAfterLast('.', "")
    }

    /**
     * Decodes the whole image into a bitmap in memory and writes it to a new cache file named by
     * the current millisecond; any exception is logged and turned into null, which the caller
     * reports as unreadable.
     */
    private fun compressImage(imageUri: Uri): File? {
        return try {
            val inputStream = contentResolver.openInputStream(imageUri)
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            val file = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            FileOutputStream(file).use { outputStream ->
                // Re-encode as JPEG at quality 50
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)

                outputStream.flush()
            }
            file
        } catch (e: Exception) {
            Log.e("CompressImage", "Error compressing image: ${e.message}")
            null
        }
    }

    /**
     * Copies the PDF through iText with full compression into a new cache file. A null input
     * stream makes the whole method return null early, and input that is not a valid PDF throws
     * inside PdfReader, so it also ends as null.
     */
    private fun compressPdf(inputUri: Uri): File? {
        return try {
            val inputStream = contentResolver.openInputStream(inputUri)
                ?: run {
                    Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                    return null
                }

            val outputFile = File(cacheDir, "compressed_${System.currentTimeMillis()}.pdf")
            inputStream.use {
                FileOutputStream(outputFile).use { outputStream ->
                    // Read the input PDF and compress it
                    val pdfReader = com.itextpdf.kernel.pdf.PdfReader(inputStream)
                    val pdfWriter = PdfWriter(
                        outputStream,
                        WriterProperties().setFullCompressionMode(true)
                    )
                    // Opening a document with both a reader and a writer copies the source into
                    // the writer, and the output is only complete once close runs below.
                    val pdfDoc = PdfDocument(pdfReader, pdfWriter)

                    // Close the document to save changes
                    pdfDoc.close()
                    pdfReader.close()
                    outputStream.close()
                }
            }

            outputFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
            null
        }
    }

    /**
     * Resets the form after a successful upload; the progress views are left to the delayed resets
     * in the upload callback.
     */
    private fun clearInputFields() {
        textViewFileName.text = ""
        textViewFileName.visibility = View.GONE
        selectedFileUri = null
        binding.editTextTitle.text.clear()
        binding.editTextSubject.text.clear()
        // Moving focus back to the title field readies the form for the next entry.
        binding.editTextTitle.requestFocus()
    }

    /**
     * Makes the up arrow, enabled in onCreate, behave like the back button and close this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
