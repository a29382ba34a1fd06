/*
 * Lets a user write a school notice with a title and description, attach one image, PDF or camera
 * photo, and upload it as a multipart request with visible progress. The attach button opens a
 * type chooser that starts a picker or the camera; onActivityResult stores the chosen Uri and
 * whether it counts as an image in fragment fields. The publish button reads those fields plus the
 * school and profile ids from SharedPreferencesManager. uploadNoticeDetail then writes a smaller
 * copy of the file into the cache directory (a JPEG re-encode or a fully compressed PDF rewrite)
 * and enqueues the Retrofit call. A successful reply clears the form, so the next notice starts
 * empty.
 */
package com.dalvanex.dalvanex.ui.school.notification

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
import com.dalvanex.dalvanex.databinding.FragmentSchoolNotificationAddBinding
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
 * Holds the selection state between the activity result and the publish click; the lateinit views
 * are assigned in onCreateView and must not be touched before it runs.
 */
class SchoolNotificationAdd : Fragment() {
    private var isFileSelected = false
    /**
     * Set by onActivityResult from a picker's data Uri or a camera file Uri, read by the publish
     * click, and reset to null by clearInputFields after a successful upload.
     */
    private var selectedFileUri: Uri? = null
    /**
     * True when the picked name ends in jpg, jpeg or png in any case, or after a camera capture;
     * uploadNoticeDetail re-encodes as JPEG only when this flag and its own extension check agree.
     */
    private var isImageFile: Boolean = false
    private lateinit var textViewFileName: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var binding: FragmentSchoolNotificationAddBinding
    private lateinit var textViewFileUploadProgress: TextView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout using ViewBinding
        binding = FragmentSchoolNotificationAddBinding.inflate(inflater, container, false)
        val view = binding.root

        // Initialize views
        textViewFileName = view.findViewById(R.id.textViewFileName)
        progressBar = view.findViewById(R.id.progress_bar)
        textViewFileUploadProgress = view.findViewById(R.id.textViewFileUploadProgress)

        val buttonAttachFile: Button = view.findViewById(R.id.buttonAttachFile)
        val buttonProceedToPublish: Button = view.findViewById(R.id.buttonProceedToPublish)

        // Set up button click listeners
        buttonAttachFile.setOnClickListener {
            pickFile()
        }

        buttonProceedToPublish.setOnClickListener {
            // Both texts are trimmed, so a title of only spaces counts as empty and is rejected
            // below.
            val title = binding.editTextTitle.text.toString().trim()
            val description = binding.editTextDescription.text.toString().trim()

            // The school id is turned into a string because it is both the key for the profile
            // lookup and the value sent in the schoolId form part.
            val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
            val schoolIdString = schoolId.toString()
            val userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolIdString)

            // Validate title
            if (title.isEmpty()) {
                Snackbar.make(view, "Title is required", Snackbar.LENGTH_SHORT).show()
            } else if (selectedFileUri != null) {
                // A title alone is not enough: publishing also needs an attached file, while the
                // description may be empty and is then sent as an empty part.
                uploadNoticeDetail(title, description, selectedFileUri!!, isImageFile, userId, schoolIdString)
            } else {
                Snackbar.make(view, "No file selected", Snackbar.LENGTH_SHORT).show()
            }
        }
        return view
    }

    /**
     * Turns the selected Uri into a smaller temporary file, then posts title, description, file,
     * user id and school id as multipart parts; the reply arrives later, so each callback first
     * checks that the fragment still has a view.
     */
    private fun uploadNoticeDetail(
        title: String,
        description: String,
        fileUri: Uri,
        isImageFile: Boolean,
        userId: String,
        schoolId: String
    ) {
        // Show progress bar and progress text
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE


        // The extension comes from the display name, not the MIME type; for example, a content Uri
        // named Photo.PNG yields png after lowercasing and counts as an image.
        val fileName = getFileName(fileUri)
        val fileExtension = getFileExtension(fileName).lowercase()
        val isImage = fileExtension in listOf("jpg", "jpeg", "png")
        // Anything not confirmed as an image takes the PDF path, so a picked image whose name
        // lacks jpg, jpeg or png is handed to the PDF reader, and if that throws the result is
        // null.
        val fileToUpload = if (isImageFile && isImage) {
            compressImage(fileUri)
        } else {
            compressPdf(fileUri)
        }

        // A null file means compression failed. Nothing is sent; a log line and a message record it.
        fileToUpload?.let { file ->
            val uploadRequestBody = UploadRequestBody(file, "multipart/form-data", object : UploadRequestBody.UploadCallback {
                // Mirrors each percentage reported by UploadRequestBody into both the bar and the
                // text label.
                override fun onProgressUpdate(percentage: Int) {
                    progressBar.progress = percentage
                    textViewFileUploadProgress.text = "$percentage%"
                }
            })

            // The server receives the part name file and the cache name (compressed_ plus
            // milliseconds, then .jpg or .pdf), not the user's original file name.
            val filePart = MultipartBody.Part.createFormData("file", file.name, uploadRequestBody)
            // Plain text fields are sent as form parts so the server reads them alongside the
            // file.
            val titlePart = RequestBody.create(MultipartBody.FORM, title)
            val descriptionPart = RequestBody.create(MultipartBody.FORM, description)

            val userIdPart= RequestBody.create(MultipartBody.FORM, userId)
            val schoolIdPart= RequestBody.create(MultipartBody.FORM, schoolId)

            // Reset before enqueueing so the final value of a previous upload is not shown while
            // the new one starts.
            progressBar.progress = 0
            textViewFileUploadProgress.text = "0%"


            // Retrofit's enqueue sends the request asynchronously and on Android calls back on the
            // main thread, so the views can be updated directly; the argument order must match the
            // uploadNotice declaration.
            ApiClient.apiServiceNotice.uploadNotice(titlePart,descriptionPart, filePart, userIdPart, schoolIdPart).enqueue(
                object : Callback<UploadResponse> {
                    override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                        // The user may have left the screen before the reply arrives; without this
                        // check requireView would throw.
                        if (view == null) return
                        if (response.isSuccessful) {
                            val uploadResponse = response.body()
                            // Only a body whose status is exactly success counts; a 2xx reply with
                            // a null body or any other status goes to the else branch, where a
                            // missing body shows as null in the message.
                            if (uploadResponse?.status == "success") {
                                Snackbar.make(requireView(), uploadResponse.message, Snackbar.LENGTH_SHORT).show()

                                // Show 100%
                                progressBar.progress = 100
                                textViewFileUploadProgress.text = "100%"
                                // Clearing drops selectedFileUri, so publishing again requires a
                                // new attachment.
                                clearInputFields()
                                // Delay to hide the text after 3 seconds
                                textViewFileUploadProgress.postDelayed({
                                    textViewFileUploadProgress.text = ""
                                }, 3000)

                                // Reset the progress bar shortly after
                                progressBar.postDelayed({
                                    progressBar.progress = 0
                                }, 400)

                                Log.d("noticeError", "onResponse: ${uploadResponse.message}")
                            } else {
                                Snackbar.make(requireView(), "Upload failed: ${uploadResponse?.message}", Snackbar.LENGTH_SHORT).show()
                                progressBar.progress = 0
                                Log.d("noticeError", "onResponse: ${uploadResponse?.message}")
                            }
                        } else {
                            Snackbar.make(requireView(), "Upload failed: ${response.message()}", Snackbar.LENGTH_SHORT).show()
                            progressBar.progress = 0
                            Log.d("noticeError", "onResponse: ${response.message()}")
                        }
                    }

                    override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                        if (view == null) return
                        // Network and conversion errors land here; the bar keeps its last value
                        // and stays visible.
                        Snackbar.make(requireView(), "Upload failed: ${t.message}", Snackbar.LENGTH_SHORT).show()
                        Log.d("noticeError", "onFailure: ${t.message}")
                    }
                }
            )
        } ?: run {
            // The progress views are hidden again because no request was started.
            Log.e("Upload", "Failed to process file")
            progressBar.visibility = View.GONE
            textViewFileUploadProgress.visibility = View.GONE
            Snackbar.make(requireView(), "Failed to process file", Snackbar.LENGTH_SHORT).show()
        }
    }


    /**
     * Shows a three-item chooser; the dialog passes the tapped index, and 0, 1 and 2 map to image,
     * PDF and camera in the order of the options array, so both must change together.
     */
    private fun pickFile() {
        val options = arrayOf("Select Image", "Select PDF", "Select Camera")
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select File Type")
        builder.setItems(options) { _, which ->
            when (which) {
                0 -> pickImage()
                1 -> pickPDF()
                2 -> {
                    // If any permission is missing, checkPermissions asks for it and returns
                    // false, so after granting, the camera option has to be chosen again.
                    if (checkPermissions()) {
                        takePhoto()
                    }
                }
            }
        }
        builder.show()
    }

    /**
     * Returns true only if camera permission is granted and, below Android 10 (Q), both storage
     * permissions are granted too; from Q on, the storage permissions are not checked.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        val readStoragePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeStoragePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val permissionsToRequest = mutableListOf<String>()
        var allPermissionsGranted = true

        // Check camera permission
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA)
            allPermissionsGranted = false
        }

        // Check storage permissions on versions before scoped storage
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && readStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            allPermissionsGranted = false
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && writeStoragePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            allPermissionsGranted = false
        }

        // Request missing permissions if any
        if (permissionsToRequest.isNotEmpty()) {
            // The request is asynchronous and its result comes back later under
            // REQUEST_PERMISSION, so the return value reflects only the state before asking.
            requestPermissions(permissionsToRequest.toTypedArray(), REQUEST_PERMISSION)
        }

        return allPermissionsGranted
    }
    /**
     * The camera app writes the full-size image into photoFile through a FileProvider content Uri;
     * the authority string must match the provider declared for the app, or getUriForFile throws.
     */
    private fun takePhoto() {
        // The file is created first so its path exists before the camera launches and is still
        // known in onActivityResult.
        photoFile = createImageFile()
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.dalvanex.dalvanex.fileprovider",
                    photoFile!!
                )
            )
        }
        startActivityForResult(takePictureIntent, REQUEST_CAMERA)
    }

    /**
     * Carries the capture target from takePhoto to the REQUEST_CAMERA branch of onActivityResult.
     */
    private var photoFile: File? = null

    fun createImageFile(): File {
        // The pattern gives eight date digits, an underscore and six time digits; createTempFile
        // then adds a unique number between the prefix and .jpg, so two captures in the same
        // second do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // This is the app-specific Pictures directory; the !! throws if external storage is
        // unavailable and the call returns null.
        val storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
    }

    /**
     * Both pickers share PICK_FILE_REQUEST, so the result handler decides image or not from the
     * file name, not from which picker was used.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or camera leaves the previous selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_FILE_REQUEST -> {
                    if (data != null) {
                        // A result without a data Uri is ignored without any message.
                        data.data?.let { uri ->
                            selectedFileUri = uri
                            isFileSelected = true
                            textViewFileName.visibility = View.VISIBLE
                            textViewFileName.text = getFileName(uri)
                            // getFileName queries again here, so the name that is shown is the
                            // same one whose extension is checked.
                            val fileExtension = getFileExtension(getFileName(uri))
                            isImageFile =
                                fileExtension.equals("jpg", ignoreCase = true) ||
                                        fileExtension.equals("jpeg", ignoreCase = true) ||
                                        fileExtension.equals("png", ignoreCase = true)
                        }
                    }
                }

                REQUEST_CAMERA -> {
                    // photoFile is the file handed to the camera; its file-scheme Uri can still be
                    // opened by contentResolver.openInputStream in compressImage.
                    if (photoFile != null) {
                        textViewFileName.visibility = View.VISIBLE
                        textViewFileName.text = photoFile!!.name
                        selectedFileUri = Uri.fromFile(photoFile)
                        isFileSelected = true
                        isImageFile = true
                    } else {
                        Toast.makeText(requireContext(), "Error: Photo file not initialized", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Content Uris are asked for their display name, and a row without a DISPLAY_NAME column gives
     * Unknown; if the query yields no row, or for other schemes, the last path segment is used,
     * for example a path ending in /JPEG_x_123.jpg gives JPEG_x_123.jpg, and a null path gives
     * Unknown.
     */
    private fun getFileName(uri: Uri): String {
        var result: String? = null
        if (uri.scheme.equals("content")) {
            val cursor = context?.contentResolver?.query(uri, null, null, null, null)
            // use closes the cursor even when the read throws, and it also accepts the null
            // returned by a failed query.
            cursor.use {
                if (it != null && it.moveToFirst()) {
                    val columnIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = if (columnIndex != -1) it.getString(columnIndex) else "Unknown"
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
        return result ?: "Unknown"
    }

    private fun getFileExtension(fileName: String): String {
        // Returns the text after the last dot, or an empty string if there is none; for example,
        // report.v2.PDF gives PDF, so callers lowercase it or compare ignoring case.
        return fileName.substringAfterLast('.', "")
    }

    //COMPRESS IMAGE
    private fun compressImage(imageUri: Uri): File? {
        // Decodes the whole image and re-encodes it as JPEG at quality 50 into the cache
        // directory; any failure, including a null bitmap from an undecodable stream, is caught
        // and returns null. JPEG has no alpha channel, so PNG input comes out without
        // transparency.
        return try {
            // Open an input stream for the provided URI
            val inputStream = requireContext().contentResolver.openInputStream(imageUri)
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

            // Create a temporary file to store the compressed image
            val compressedImageFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
            FileOutputStream(compressedImageFile).use { outputStream ->
                // Compress the image to 50% quality (adjustable)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                outputStream.flush()
            }

            // Return the compressed file
            compressedImageFile
        } catch (e: Exception) {
            Log.e("CompressImage", "Error compressing image: ${e.message}")
            null
        }
    }

    // PDF COMPRESSION
    private fun compressPdf(inputUri: Uri): File? {
        // Rewrites the PDF in full compression mode, which packs objects into compressed object
        // streams; page content is not downsampled, so the size gain depends on the input.
        return try {
            // Open an InputStream from the URI
            val inputStream = requireContext().contentResolver.openInputStream(inputUri)
            // openInputStream may return null; the early return exits with null before any output
            // file is created.
            if (inputStream == null) {
                Log.e("CompressPdf", "Unable to open input stream for URI: $inputUri")
                return null
            }

            // Create a temporary file to store the compressed PDF
            val compressedFile = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.pdf")
            val outputStream = FileOutputStream(compressedFile)

            // Create PdfReader and PdfWriter
            val pdfReader = PdfReader(inputStream)
            val pdfWriter = PdfWriter(outputStream, WriterProperties().setFullCompressionMode(true)) // Enable full compression

            // Create a PdfDocument to perform compression
            val pdfDocument = PdfDocument(pdfReader, pdfWriter)
            pdfDocument.close()  // Close the document after compression
            pdfReader.close() // Close the reader
            outputStream.close() // Close the output stream

            // Return the compressed file
            compressedFile
        } catch (e: Exception) {
            Log.e("CompressPdf", "Error compressing PDF: ${e.message}")
            null
        }
    }

    // Clear input fields after successful upload
    private fun clearInputFields() {
        textViewFileName.text = ""
        textViewFileName.visibility = View.GONE
        // isImageFile and isFileSelected keep their old values, but selectedFileUri becoming null
        // is enough to block the next publish until a file is picked.
        selectedFileUri = null

        // Clear text inputs
        binding.editTextTitle.text.clear()
        binding.editTextDescription.text.clear()

        // Request focus on the title field
        binding.editTextTitle.requestFocus()
    }

    companion object {
        /**
         * Request codes only need to differ from each other; PICK_FILE_REQUEST serves both
         * pickers.
         */
        private const val PICK_FILE_REQUEST = 1
        private const val REQUEST_CAMERA = 2
        private const val REQUEST_PERMISSION = 100
    }
}
