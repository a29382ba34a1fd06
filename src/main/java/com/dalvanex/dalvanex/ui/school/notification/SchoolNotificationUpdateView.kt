/*
 * Screen for editing an existing notice: it fills the title and description from intent extras,
 * lets the user attach an image, a PDF or a camera photo, and sends the update to the notice API.
 * The file pick or camera capture returns through onActivityResult, which sets selectedFileUri,
 * isFileSelected and isImageFile. The publish button validates the input and calls
 * updateNoticeDetail, which reads those same fields. That method either compresses the new file
 * and sends it as multipart, or sends only the old file URL so the existing attachment is kept. A
 * successful response clears the inputs through clearInputFields.
 */
package com.dalvanex.dalvanex.ui.school.notification

import android.Manifest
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
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotificationUpdateViewBinding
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

class SchoolNotificationUpdateView : AppCompatActivity() {
    private lateinit var textViewFileName: TextView
    private lateinit var progressBar: ProgressBar
    /**
     * Set only in onActivityResult and cleared in clearInputFields, so it is null exactly when
     * isFileSelected is false.
     */
    private var selectedFileUri: Uri? = null
    /**
     * Assigned in takePhoto before the camera starts; the camera branch of onActivityResult checks
     * isInitialized before reading it.
     */
    private lateinit var photoFile: File
    /**
     * True after a successful gallery pick or camera capture. It decides whether the new file is
     * processed or the intent's FILE_URL is reused.
     */
    private var isFileSelected: Boolean = false
    /**
     * True for camera captures and for picked names ending in jpg, jpeg or png (any case); it
     * routes a file to compressImage instead of compressPdf.
     */
    private var isImageFile: Boolean = false
    private lateinit var binding: ActivitySchoolNotificationUpdateViewBinding
    private lateinit var textViewFileUploadProgress: TextView
    /**
     * PICK_FILE_REQUEST and REQUEST_CAMERA tell the two result kinds apart in onActivityResult;
     * REQUEST_PERMISSION tags the permission request made in checkPermissions.
     */
    companion object {
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_PERMISSION = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotificationUpdateViewBinding.inflate(layoutInflater)
        setContentView(binding.root)


       // Any of these extras may be null. ID is later passed as "$id", so a missing ID is sent as
       // the text "null".
       var title= intent.getStringExtra("TITLE")
        var description= intent.getStringExtra("DESCRIPTION")
        var id= intent.getStringExtra("ID")
        var fileUrl= intent.getStringExtra("FILE_URL")


        supportActionBar?.apply {
            this.title = "Notice Update"
            setDisplayHomeAsUpEnabled(true)
        }



        val editTextTitle = binding.editTextTitle
        val editTextDescription = binding.editTextDescription
        val buttonAttachFile = findViewById<Button>(R.id.buttonAttachFile)
        textViewFileName = findViewById(R.id.textViewFileName)
        val buttonProceedToPublish = findViewById<Button>(R.id.buttonProceedToPublish)
        progressBar = findViewById(R.id.progress_bar)
        textViewFileUploadProgress = findViewById(R.id.textViewFileUploadProgress)




        editTextTitle.setText(title )
        editTextDescription.setText(description)


        // For a remote URL the scheme is not content, so getFileName falls back to the last path
        // segment; for example, a path /files/notice.pdf shows notice.pdf.
        if (!fileUrl.isNullOrEmpty()) {
            val urlUri = Uri.parse(fileUrl)
            val fileName = getFileName(urlUri) // Extract the file name from the Uri
            textViewFileName.text = fileName
            textViewFileName.visibility = View.VISIBLE
        } else {
            textViewFileName.text = "No file selected"
        }



        buttonAttachFile.setOnClickListener {
            pickFile()
        }

        // Reads the trimmed input on each click, so edits made after the screen opened are what
        // gets sent.
        buttonProceedToPublish.setOnClickListener {
            val title = editTextTitle.text.toString().trim()
            val description = editTextDescription.text.toString().trim()
            // The selected school id is turned into a string and used as the key to look up the
            // profile id.
            val userId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
            val profileId=SharedPreferencesManager.selectedGetProfileId(this, userId)

            // Only the title is required; an empty description is sent as an empty form field.
            if (title.isEmpty()) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "Title is required",
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }



            // Publishing needs either a newly chosen file or the attachment URL the screen was
            // opened with.
            if (selectedFileUri == null && fileUrl.isNullOrEmpty()) {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "No file selected",
                    Snackbar.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            var fileUri: Uri?
if(isFileSelected){
    fileUri = selectedFileUri
}else{
    fileUri = Uri.parse(fileUrl)

}


            // The notice ID is passed in the parameter named emis and is sent as that form field.
            updateNoticeDetail(
                title, description, fileUri, isImageFile,
                profileId, userId,"$id",fileUrl
            )

        }
    }


    /**
     * Builds and enqueues one update request. Compression runs synchronously on the calling thread
     * before the request is built, and the request goes out only when a file was produced or an
     * old URL can be kept.
     */
    private fun updateNoticeDetail(
        title: String,
        description: String,
        fileUri: Uri?,
        isImageFile: Boolean,
        profileId: String,
        userId: String,
        emis: String,
        oldFileUrl: String?
    ) {

        // Progress is shown before compression starts, so the spinner also covers the time spent
        // on the file.
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE

        // A file is processed only when the user picked one or there is no old URL. For example,
        // picking photo.PNG from the gallery gives the extension png with isImageFile true, so
        // compressImage runs; notes.pdf goes to compressPdf. A failed image decode yields null
        // here.
        val compressedFile = if (oldFileUrl.isNullOrEmpty() || isFileSelected) {
            fileUri?.let {
                // A name with no dot returns the whole name as its extension (for example, scan
                // gives scan), so it falls through to compressPdf.
                val fileExtension = getFileExtension(getFileName(it)).lowercase()
                if (fileExtension == "jpg" || fileExtension == "jpeg" || fileExtension == "png") {
                    if (isImageFile) {
                        try {
                            compressImage(it)
                        } catch (e: IOException) {
                            Log.e("CompressImage", "Error compressing image: ${e.message}")
                            null
                        }
                    } else compressPdf(it)
                } else {
                    compressPdf(it)
                }
            }
        } else {
            null
        }

        val call: Call<UploadResponse>
        // There are three outcomes: send a new multipart file, stop when there is neither a
        // processed file nor an old URL, or when a newly picked file could not be processed, or
        // update while keeping the old URL.
        if (compressedFile != null) {
            // The callback turns the bytes written into a percentage that drives both the progress
            // bar and its label.
            val fileBody = UploadRequestBody(compressedFile, "multipart/form-data", object :
                UploadRequestBody.UploadCallback {
                override fun onProgressUpdate(percentage: Int) {
                    progressBar.progress = percentage
                    textViewFileUploadProgress.text = "$percentage%"
                }
            })
            // The part is named file and carries the compressed file's own name, so every image
            // upload is named compressed_image.jpg.
            val multipartBody =
                MultipartBody.Part.createFormData("file", compressedFile.name, fileBody)
            val titleBody = RequestBody.create(MultipartBody.FORM, title)
            val descriptionBody = RequestBody.create(MultipartBody.FORM, description)
            // The profile id goes in the user id field, and the selected school id goes in the
            // school id field.
            val userIdBody = RequestBody.create(MultipartBody.FORM, profileId)
            val schoolIdBody = RequestBody.create(MultipartBody.FORM, userId)
            val emisBody= RequestBody.create(MultipartBody.FORM, emis)

            call = ApiClient.getApiServiceNotice().updateNotice(
                titleBody, descriptionBody,
                multipartBody, userIdBody, schoolIdBody, emisBody
            )
        } else if (oldFileUrl.isNullOrEmpty() || isFileSelected) {
            Log.e("Upload", "Failed to process file or remote URL")
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(
                findViewById(android.R.id.content),
                "Failed to process file",
                Snackbar.LENGTH_SHORT
            ).show()
            return
        } else {
            // Keeps the current attachment: no file part is sent, and the old URL travels as a
            // plain form field instead.
            val titleBody = RequestBody.create(MultipartBody.FORM, title)
            val descriptionBody = RequestBody.create(MultipartBody.FORM, description)
            val userIdBody = RequestBody.create(MultipartBody.FORM, profileId)
            val schoolIdBody = RequestBody.create(MultipartBody.FORM, userId)
            val emisBody= RequestBody.create(MultipartBody.FORM, emis)

            call = ApiClient.getApiServiceNotice().updateNoticeWithRemoteUrl(
                titleBody, descriptionBody,
                RequestBody.create(MultipartBody.FORM, oldFileUrl), userIdBody, schoolIdBody, emisBody
            )
        }

call.enqueue(object : Callback<UploadResponse> {
    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            // Success needs both an HTTP success code and a body whose status is exactly success.
            // A missing body takes the else branch and shows null as the message.
            if (responseBody?.status == "success") {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    responseBody.message,
                    Snackbar.LENGTH_SHORT
                ).show()
                progressBar.progress = 100
                textViewFileUploadProgress.text = "100%"
                // The form is cleared only after a confirmed success, so on a failure the user can
                // retry with the same input.
                clearInputFields()
                // The bar resets to 0 after 400 ms, while the 100% label stays readable for 3
                // seconds before it is cleared.
                textViewFileUploadProgress.postDelayed({
                    textViewFileUploadProgress.text = ""
                }, 3000)
                progressBar.postDelayed({
                    progressBar.progress = 0
                }, 400)
                Log.d("noticeError","onResponse: ${responseBody.message}")

            } else {
                Snackbar.make(
                    findViewById(android.R.id.content),
                    "Upload failed: ${responseBody?.message}",
                    Snackbar.LENGTH_SHORT
                ).show()
                progressBar.progress = 0
                Log.d("noticeError","onResponse: ${responseBody?.message}")

            }
        } else {
            Snackbar.make(
                findViewById(android.R.id.content),
                "Upload failed: ${response.message()}",
                Snackbar.LENGTH_SHORT
            ).show()
            progressBar.progress = 0
            Log.d("noticeError","onResponse: ${response.message()}")

        }
    }

    // Covers transport errors such as no connection or a timeout, where no HTTP response exists.
    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
        Snackbar.make(
            findViewById(android.R.id.content),
            "Upload failed: ${t.message}",
            Snackbar.LENGTH_SHORT
        ).show()
        Log.d("noticeError","onFailure: ${t.message}")

    }
})
    }




    /**
     * The dialog item index maps to the action: 0 is the image picker, 1 the PDF picker and 2 the
     * camera.
     */
    private fun pickFile() {
        val options = arrayOf<CharSequence>("Select Image", "Select PDF", "Select Camera")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Select File Type")
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                // If permissions are missing, checkPermissions requests them and returns false, so
                // the user must choose Select Camera again after granting them.
                2 -> if (checkPermissions()) takePhoto()
            }
        }
        builder.show()
    }

    /**
     * Camera permission is always checked. The storage permissions are added only below Android 10
     * (API 29), where writing to shared storage still needs them. The function returns true only
     * when nothing is missing.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val readImagesPermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStoragePermission =
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val permissionsNeeded = mutableListOf<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CAMERA)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            readImagesPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        return if (permissionsNeeded.isEmpty()) {
            true
        } else {
            requestPermissions(permissionsNeeded.toTypedArray(), REQUEST_PERMISSION)
            false
        }
    }


    /**
     * The camera app writes the full-size photo to the FileProvider URI. The authority string must
     * match a provider declared in the manifest, or getUriForFile throws.
     */
    private fun takePhoto() {
        photoFile = createImageFile()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val photoURI = FileProvider.getUriForFile(
            this,
            "com.dalvanex.dalvanex.fileprovider",
            photoFile
        )
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        startActivityForResult(takePictureIntent, REQUEST_CAMERA)
    }

    /**
     * The file lives in the app-specific pictures directory. Its name is JPEG_, a yyyyMMdd_HHmmss
     * timestamp and the random suffix added by createTempFile, ending in .jpg.
     */
    @Throws(IOException::class)
    fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
    }

    /**
     * Both pickers share one request code; image versus PDF is decided later from the returned
     * file name's extension.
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
     * Results other than RESULT_OK are ignored, so a cancelled pick leaves any earlier selection
     * in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    val uri: Uri? = data?.data
                    uri?.let {
                        selectedFileUri = it
                        isFileSelected = true
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = getFileName(it)
                        val fileExtension = getFileExtension(getFileName(it))
                        isImageFile = fileExtension.equals("jpg", ignoreCase = true)
                                || fileExtension.equals("jpeg", ignoreCase = true)
                                || fileExtension.equals("png", ignoreCase = true)
                    }
                }

                REQUEST_CAMERA -> {
                    if (::photoFile.isInitialized) {
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = photoFile.name
                        // A file scheme URI is stored here. ContentResolver can open file URIs, so
                        // compressImage reads it the same way as a gallery content URI.
                        val photoURI = Uri.fromFile(photoFile)
                        selectedFileUri = photoURI
                        isFileSelected = true
                        isImageFile = true
                    } else {
                        Toast.makeText(
                            this,
                            "Error: Photo file not initialized",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
    /**
     * For content URIs the provider's display name is used. Otherwise the text after the last
     * slash of the path is used, and unknown is returned when there is no path at all.
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme == "content") {
            contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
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
     * Returns the text after the last dot; for example, report.final.PDF gives PDF. With no dot,
     * lastIndexOf gives -1, so the whole name is returned.
     */
    private fun getFileExtension(fileName: String): String {
        return fileName.substring(fileName.lastIndexOf(".") + 1)
    }

    /**
     * Decodes the full image and re-encodes it as JPEG at quality 50, so PNG input also becomes
     * JPEG data. The fixed file name means each call overwrites the previous output in cacheDir.
     * It throws IOException when the stream cannot be decoded.
     */
    private fun compressImage(uri: Uri): File {
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
            ?: throw IOException("Unable to decode image: $uri")
        val file = File(cacheDir, "compressed_image.jpg")
        val fos = FileOutputStream(file)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos) // 50 is the JPEG quality
        fos.close()
        return file
    }

    /**
     * Rewrites the PDF through iText at compression level 9, the highest deflate level. Each
     * output gets a millisecond-stamped name in cacheDir. Any exception, including input that is
     * not a PDF, is logged and turned into null, and updateNoticeDetail treats null as a failed
     * file.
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
                FileOutputStream(outputFile).use { outputStream ->

                    val reader = PdfReader(inputStream)
                    val writer = PdfWriter(outputStream, WriterProperties().setCompressionLevel(9))

                    // Opening a document with both a reader and a writer and then closing it
                    // writes every object back out with the new compression settings.
                    PdfDocument(reader, writer).close()
                    reader.close()
                }
            }

            outputFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
            null
        }
    }

    /**
     * Resets the form and the pick state, so the next publish falls back to the URL the screen was
     * opened with.
     */
    private fun clearInputFields() {
        binding.editTextTitle.setText("")
        binding.editTextDescription.setText("")
        textViewFileName.text = "No file selected"
        selectedFileUri = null
        isFileSelected = false
        textViewFileName.visibility = View.GONE
    }

    /**
     * The toolbar up arrow behaves like the system back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

}
