/*
 * Fills an edit form from the launching Intent, lets the user swap the image through the system
 * gallery, then posts the result. Gallery picks come back through onActivityResult, which stores
 * selectedFileUri. publish reads that field to choose between the two abstract calls. The progress
 * views are created in onCreate and are later updated by the upload callback and reset by the
 * failure paths. A successful reply closes the screen, and a failed one leaves it open for another
 * try with the same pick.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody

import java.io.File
import java.io.FileOutputStream

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Edit screen for one posted entry (title, description, image), opened from a row of
 * SchoolEntryUpdateAdapter with the extras TITLE, DESCRIPTION, ID and FILE_URL. Publishing sends
 * the entry's update call: with a newly picked image as a file part, otherwise with the old image
 * URL. Subclasses give the layout (their binding; the view ids are the same in each) and the calls.
 */
abstract class SchoolEntryUpdateView : AppCompatActivity() {

    /**
     * Null until a gallery pick returns. While it is set, publish uploads a compressed copy of
     * this image instead of resending the old URL.
     */
    private var selectedFileUri: Uri? = null
    /**
     * These lateinit views are assigned in onCreate and read by onActivityResult and the upload
     * callbacks, so they must not be used before onCreate runs.
     */
    private lateinit var imageView: ImageView
    private lateinit var fileNameTextView: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var progressTextView: TextView

    protected abstract val screenTitle: String

    /** Inflates the screen's binding and returns its root. */
    protected abstract fun contentView(): View

    /**
     * Used only when a new image was picked; the file goes as the multipart part named "file".
     */
    protected abstract fun update(
        title: RequestBody, description: RequestBody, file: MultipartBody.Part,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ): Call<UploadResponse>

    /**
     * Used when no new image was picked; fileUrl carries the FILE_URL extra unchanged.
     */
    protected abstract fun updateWithRemoteUrl(
        title: RequestBody, description: RequestBody, fileUrl: RequestBody,
        userId: RequestBody, schoolId: RequestBody, notificationId: RequestBody
    ): Call<UploadResponse>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView())
        supportActionBar?.apply {
            title = screenTitle
            setDisplayHomeAsUpEnabled(true)
        }

        // Missing extras default to empty strings, so the form parts can still be built.
        val id = intent.getStringExtra("ID") ?: ""
        val fileUrl = intent.getStringExtra("FILE_URL") ?: ""
        val editTextTitle = findViewById<EditText>(R.id.editTextTitle)
        val editTextDescription = findViewById<EditText>(R.id.editTextDescription)
        imageView = findViewById(R.id.ivActivityImage)
        fileNameTextView = findViewById(R.id.textViewFileName)
        progressBar = findViewById(R.id.progress_bar)
        progressTextView = findViewById(R.id.textViewFileUploadProgress)

        editTextTitle.setText(intent.getStringExtra("TITLE"))
        editTextDescription.setText(intent.getStringExtra("DESCRIPTION"))
        // Shows only the last path segment of the old image URL; for example,
        // ".../uploads/pic.jpg" shows "pic.jpg".
        fileNameTextView.text = Uri.parse(fileUrl).lastPathSegment
        Glide.with(this).load(fileUrl).placeholder(R.color.w3_color_1).into(imageView)

        findViewById<Button>(R.id.buttonAttachFile).setOnClickListener {
            // REQUEST_GALLERY must match the check in onActivityResult, or the picked image is
            // ignored.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY
            )
        }
        findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener {
            // The title is trimmed, so a title of only spaces counts as empty and blocks
            // publishing; the description may be empty.
            val title = editTextTitle.text.toString().trim()
            if (title.isEmpty()) {
                Snackbar.make(it, "Title is required", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            publish(title, editTextDescription.text.toString().trim(), id, fileUrl)
        }
    }

    private fun publish(title: String, description: String, id: String, oldFileUrl: String) {
        // The school id string also serves as the key for looking up the profile id sent as
        // userId.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        val profileId = SharedPreferencesManager.selectedGetProfileId(this, schoolId)
        val titlePart = RequestBody.create(MultipartBody.FORM, title)
        val descriptionPart = RequestBody.create(MultipartBody.FORM, description)
        val userIdPart = RequestBody.create(MultipartBody.FORM, profileId)
        val schoolIdPart = RequestBody.create(MultipartBody.FORM, schoolId)
        val idPart = RequestBody.create(MultipartBody.FORM, id)

        // Compression runs only if an image was picked. If the pick cannot be read, publishing
        // stops before the progress views appear.
        val file = selectedFileUri?.let { compressImage(it) }
        if (selectedFileUri != null && file == null) {
            showMessage("Could not read the selected image")
            return
        }
        progressBar.visibility = View.VISIBLE
        progressTextView.visibility = View.VISIBLE
        val call = if (file != null) {
            // Each upload progress report sets the bar and the text; for example, 40 shows "40%".
            val body = UploadRequestBody(file, "multipart/form-data", object : UploadRequestBody.UploadCallback {
                override fun onProgressUpdate(percentage: Int) {
                    progressBar.progress = percentage
                    progressTextView.text = "$percentage%"
                }
            })
            // The part's file name is the cache file's name, e.g. compressed_<millis>.jpg, not the
            // original picture's name.
            val filePart = MultipartBody.Part.createFormData("file", file.name, body)
            update(titlePart, descriptionPart, filePart, userIdPart, schoolIdPart, idPart)
        } else {
            updateWithRemoteUrl(titlePart, descriptionPart, RequestBody.create(MultipartBody.FORM, oldFileUrl), userIdPart, schoolIdPart, idPart)
        }

        call.enqueue(object : Callback<UploadResponse> {
            override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                val result = response.body()
                // Both a successful HTTP status and status "success" in the body are required. A
                // successful HTTP reply with any other status falls through to the error message.
                if (response.isSuccessful && result?.status == "success") {
                    // Back to the list, which fetches again on resume.
                    Toast.makeText(this@SchoolEntryUpdateView, result.message, Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    // The bar is reset so a retry starts from zero. selectedFileUri is kept, so
                    // publishing again reuses the same pick.
                    progressBar.progress = 0
                    showMessage("Upload failed: ${result?.message ?: response.message()}")
                }
            }

            override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                progressBar.progress = 0
                showMessage("Upload failed: ${t.message}")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // A cancelled pick or one with no data leaves the earlier selection in place.
        if (requestCode == REQUEST_GALLERY && resultCode == RESULT_OK && uri != null) {
            selectedFileUri = uri
            fileNameTextView.text = uri.lastPathSegment
            Glide.with(this).load(uri).into(imageView)
        }
    }

    /**
     * Re-encodes the picked image as a JPEG at quality 50 in the cache, as the add screens do;
     * null when it cannot be read.
     */
    private fun compressImage(uri: Uri): File? = try {
        // If the stream cannot be decoded, bitmap is null, so compress throws and the catch
        // returns null.
        val bitmap = contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
        // The timestamp gives each attempt its own cache file instead of overwriting an earlier
        // one.
        val file = File(cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 50, it) }
        file
    } catch (e: Exception) {
        Log.e("CompressImage", "Error compressing image: ${e.message}")
        null
    }

    private fun showMessage(message: String) {
        // The content root is used so messages can be shown from callbacks that have no view at
        // hand.
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow acts like back and returns to the list.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    private companion object {
        const val REQUEST_GALLERY = 2
    }
}
