/*
 * Shared base of the add tabs that publish a titled picture: a subclass passes its binding
 * inflater to the constructor and supplies upload, and this class does the rest. onCreateView
 * inflates that binding and finds each view by id, so every subclass layout must carry all of
 * these ids. Picks go through SchoolControlImagePick, whose onImagePicked is extended here to show
 * the file's name. publish checks the title and the picture, hands the parts to upload and reports
 * the reply in a snackbar, and after a success clearInputFields empties the form and forgets the
 * picture.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UploadResponse

import java.io.File

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * An add tab that publishes a title, a description and a picture for the selected school, written
 * like achievement.SchoolAchievementAdd. The About, Facility and Slider add tabs differ only in
 * their binding (the same views under the same ids) and in the call [upload] makes.
 */
abstract class SchoolControlImageAdd(
    private val inflateBinding: (LayoutInflater, ViewGroup?) -> ViewBinding
) : SchoolControlImagePick() {

    /**
     * These lateinit views are all assigned in onCreateView, and the listeners that read them are
     * installed there after the assignments.
     */
    override lateinit var pickedImageView: ImageView
    private lateinit var editTextTitle: EditText
    private lateinit var editTextDescription: EditText
    private lateinit var tvFileName: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var textViewFileUploadProgress: TextView

    /**
     * The tab's upload call, given the parts in the order the ApiService declares them.
     */
    protected abstract fun upload(
        title: RequestBody,
        description: RequestBody,
        file: MultipartBody.Part,
        userId: RequestBody,
        schoolId: RequestBody
    ): Call<UploadResponse>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Only the root of the binding is kept and views are found by id, which lets one class
        // serve bindings of different generated types.
        val root = inflateBinding(inflater, container).root
        pickedImageView = root.findViewById(R.id.ivActivityImage)
        editTextTitle = root.findViewById(R.id.editTextTitle)
        editTextDescription = root.findViewById(R.id.editTextDescription)
        tvFileName = root.findViewById(R.id.textViewFileName)
        progressBar = root.findViewById(R.id.progress_bar)
        textViewFileUploadProgress = root.findViewById(R.id.textViewFileUploadProgress)

        // The attach button opens the base class's camera-or-gallery dialog, whose result comes
        // back through onImagePicked.
        root.findViewById<Button>(R.id.buttonAttachFile).setOnClickListener { showImagePickerDialog() }
        root.findViewById<Button>(R.id.buttonProceedToPublish).setOnClickListener { publish() }
        return root
    }

    override fun onImagePicked(uri: Uri) {
        // The base call stores the URI and loads the preview before the name is shown.
        super.onImagePicked(uri)
        // The name shown is the last segment of the URI's path, such as the cache file's name for
        // a camera pick.
        tvFileName.text = File(uri.path ?: "").name
        tvFileName.visibility = View.VISIBLE
    }

    /**
     * Stops with a snackbar on a blank title or a missing or unreadable picture, and otherwise
     * enqueues upload; the description may be empty.
     */
    private fun publish() {
        val title = editTextTitle.text.toString().trim()
        val description = editTextDescription.text.toString().trim()
        // The school id is read first because the profile lookup below is keyed by it.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // The profile id is looked up per school, as SchoolAchievementAdd does.
        val userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)

        // The text is trimmed before this check, so a title of only spaces counts as empty.
        if (title.isEmpty()) {
            snack("Title is required")
            return
        }
        // The picture is encoded only after the title passes; the lambda moves the bar and label
        // as UploadRequestBody reports percentages.
        val file = imagePart("file") { percentage ->
            progressBar.progress = percentage
            textViewFileUploadProgress.text = "$percentage%"
        }
        // Null covers both cases imagePart returns it for: nothing picked, or a picture that could
        // not be read.
        if (file == null) {
            snack("No file selected")
            return
        }

        // Bar and label are reset to 0 before sending so a previous upload's 100% does not linger.
        progressBar.visibility = View.VISIBLE
        textViewFileUploadProgress.visibility = View.VISIBLE
        progressBar.progress = 0
        textViewFileUploadProgress.text = "0%"
        upload(part(title), part(description), file, part(userId), part(schoolId))
            .enqueue(object : Callback<UploadResponse> {
                override fun onResponse(call: Call<UploadResponse>, response: Response<UploadResponse>) {
                    val uploadResponse = response.body()
                    // Success needs both a 2xx code and a body whose status is "success".
                    if (response.isSuccessful && uploadResponse?.status == "success") {
                        // uploadResponse is non-null here because its status just matched.
                        snack(uploadResponse.message)
                        progressBar.progress = 100
                        textViewFileUploadProgress.text = "100%"
                        clearInputFields()
                    } else {
                        // The server's message is preferred; without a body the HTTP reason phrase
                        // is shown.
                        snack("Upload failed: ${uploadResponse?.message ?: response.message()}")
                        progressBar.progress = 0
                    }
                }

                // Reached when no HTTP reply arrives or the reply cannot be converted.
                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    snack("Upload failed: ${t.message}")
                    progressBar.progress = 0
                }
            })
    }

    private fun clearInputFields() {
        tvFileName.text = ""
        tvFileName.visibility = View.GONE
        pickedImageView.setImageResource(0)
        // With the URI forgotten, the next publish stops at "No file selected" until a new pick.
        selectedFileUri = null
        editTextTitle.text.clear()
        editTextDescription.text.clear()
        editTextTitle.requestFocus()
    }
}
