/*
 * Adds a principal for the selected school, and holds the form checks and reply callback that
 * SchoolPrincipalUpdate reuses. submit validates the three fields with principalFormValid,
 * requires a picked picture, shows the progress bar and enqueues addPrincipal with
 * principalCallback, whose success handler empties the form. principalCallback is an extension on
 * SchoolControlImagePick so it can check the fragment's view and show snackbars, and it hides the
 * bar on every reply. The binding is held only between onCreateView and onDestroyView.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar

import com.dalvanex.dalvanex.databinding.FragmentSchoolPrincipalAddBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolPrincipalResponse
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * SchoolPrincipal's Add tab: sends the principal's name, email, phone and picture for the selected
 * school. addPrincipal takes the picture as a required part, so one must be picked.
 */
class SchoolPrincipalAdd : SchoolControlImagePick() {

    private var _binding: FragmentSchoolPrincipalAddBinding? = null
    /**
     * Throws when read while _binding is null, so callbacks must check the view before touching
     * it.
     */
    private val binding get() = _binding!!
    /**
     * A getter, so it always follows the current binding rather than a stored view.
     */
    override val pickedImageView: ImageView get() = binding.profilePictureStaff

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolPrincipalAddBinding.inflate(inflater, container, false)
        // Hidden at the start and shown only while a request is out.
        binding.progressBar.visibility = View.GONE
        binding.uploadStaffPictureButton.setOnClickListener { showImagePickerDialog() }
        binding.submitButton.setOnClickListener { submit() }
        return binding.root
    }

    private fun submit() {
        // Fields are checked before the picture is encoded, so an invalid form costs no encoding.
        if (!principalFormValid(binding.nameEditText, binding.emailEditText, binding.phoneEditText)) return
        val image = imagePart("profileImage")
        if (image == null) {
            snack("Please select a profile picture")
            return
        }
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        val userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)
        binding.progressBar.visibility = View.VISIBLE
        // addPrincipal takes the school id before the user id, the reverse of
        // SchoolControlImageAdd.upload.
        ApiClient.apiServicePrincipal.addPrincipal(
            part(binding.nameEditText.text.toString().trim()),
            part(binding.emailEditText.text.toString().trim()),
            part(binding.phoneEditText.text.toString().trim()),
            part(schoolId), part(userId), image
        ).enqueue(principalCallback(binding.progressBar) {
            binding.nameEditText.text.clear()
            binding.emailEditText.text.clear()
            binding.phoneEditText.text.clear()
            // Clearing the preview and forgetting the URI makes the next submit require a fresh
            // pick.
            binding.profilePictureStaff.setImageDrawable(null)
            selectedFileUri = null
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * The checks both principal tabs make: a name, a valid email, and a valid phone when one is given.
 * The first failing field is flagged and focused.
 */
internal fun principalFormValid(name: EditText, email: EditText, phone: EditText): Boolean {
    // The when takes the first failing check in the order name, email, phone; its else returns
    // from the function, so failed always holds a field and its message.
    val failed = when {
        name.text.isBlank() -> name to "Name is required"
        // An empty email does not match the pattern, so the email is required.
        !Patterns.EMAIL_ADDRESS.matcher(email.text.trim()).matches() -> email to "Enter a valid email address"
        // The phone is checked only when something is typed, so a blank phone passes.
        phone.text.isNotBlank() && !Patterns.PHONE.matcher(phone.text.trim()).matches() -> phone to "Enter a valid phone number"
        else -> return true
    }
    failed.first.error = failed.second
    failed.first.requestFocus()
    return false
}

/**
 * Shows the server's message for an add or update of the principal, and runs [onSuccess] when its
 * status is "success".
 */
internal fun SchoolControlImagePick.principalCallback(progressBar: ProgressBar, onSuccess: () -> Unit) =
    object : Callback<SchoolPrincipalResponse> {
        override fun onResponse(call: Call<SchoolPrincipalResponse>, response: Response<SchoolPrincipalResponse>) {
            // A missing view means the fragment's view is gone; returning early skips the bar and
            // the success handler, which may read the released binding.
            if (view == null) return
            progressBar.visibility = View.GONE
            val body = response.body()
            // Success needs both a 2xx code and a body whose status is "success"; anything else
            // shows the server's message or the HTTP reason phrase.
            if (response.isSuccessful && body?.status == "success") {
                snack(body.message)
                onSuccess()
            } else {
                snack("Failed: ${body?.message ?: response.message()}")
            }
        }

        override fun onFailure(call: Call<SchoolPrincipalResponse>, t: Throwable) {
            // Same view check as onResponse, for replies that never arrived.
            if (view == null) return
            progressBar.visibility = View.GONE
            snack("Network error: ${t.message}")
        }
    }
