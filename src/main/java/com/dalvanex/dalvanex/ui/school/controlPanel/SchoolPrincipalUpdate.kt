/*
 * Loads the selected school's principal into the form when the view is created, and sends edits
 * through updatePrincipalWithFile when a new picture is picked or updatePrincipalWithRemoteUrl
 * otherwise, passing back profilePicture. principalFetchFailed records whether the last fetch
 * failed to get any reply; update uses it to fetch again instead of sending. After a successful
 * update the pick is forgotten and the details fetched anew, so profilePicture follows the server.
 * Callbacks check _binding, since replies can arrive after onDestroyView.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.databinding.FragmentSchoolPrincipalUpdateBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolPrincipalUpdateResponse
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * SchoolPrincipal's Update tab: shows the selected school's principal and sends the edited
 * details. A newly picked picture goes as a file; otherwise the picture's current URL is sent back.
 */
class SchoolPrincipalUpdate : SchoolControlImagePick() {

    private var _binding: FragmentSchoolPrincipalUpdateBinding? = null
    private val binding get() = _binding!!
    override val pickedImageView: ImageView get() = binding.profilePictureStaff

    /**
     * The URL of the principal's picture as the server gave it.
     */
    private var profilePicture = ""
    /**
     * Set by onFailure and cleared by any response, even one without principal data.
     */
    private var principalFetchFailed = false
    /**
     * Read once in onCreateView and reused by every fetch and update.
     */
    private lateinit var schoolId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolPrincipalUpdateBinding.inflate(inflater, container, false)
        binding.uploadStaffPictureButton.setOnClickListener { showImagePickerDialog() }
        binding.updateButton.setOnClickListener { update() }
        // Must be set before fetchPrincipal, which reads it.
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        fetchPrincipal()
        return binding.root
    }

    private fun fetchPrincipal() {
        ApiClient.apiServicePrincipal.getPrincipalDetails(schoolId).enqueue(object : Callback<SchoolPrincipalUpdateResponse> {
            override fun onResponse(
                call: Call<SchoolPrincipalUpdateResponse>,
                response: Response<SchoolPrincipalUpdateResponse>
            ) {
                // Cleared before the binding check, so a reply after the view is gone still
                // records that the fetch got through.
                principalFetchFailed = false
                if (_binding == null) return
                binding.progressBar.visibility = View.GONE
                // A missing body and a body without principalData both arrive here as null.
                val principal = response.body()?.principalData
                if (principal == null) {
                    snack("No principal added yet")
                    return
                }
                binding.nameEditText.setText(principal.name)
                binding.emailEditText.setText(principal.email)
                binding.phoneEditText.setText(principal.phone)
                // Kept so a later update without a new pick can send this URL back.
                profilePicture = principal.profilePicture
                // Glide.with on the fragment ties the load to the fragment's lifecycle.
                Glide.with(this@SchoolPrincipalUpdate).load(profilePicture).into(binding.profilePictureStaff)
            }

            override fun onFailure(call: Call<SchoolPrincipalUpdateResponse>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
                // No message is shown here; the flag makes the next update without a picture fetch
                // again.
                principalFetchFailed = true
                _binding?.progressBar?.visibility = View.GONE
            }
        })
    }

    private fun update() {
        if (!principalFormValid(binding.nameEditText, binding.emailEditText, binding.phoneEditText)) return
        val userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)
        val name = part(binding.nameEditText.text.toString().trim())
        val email = part(binding.emailEditText.text.toString().trim())
        val phone = part(binding.phoneEditText.text.toString().trim())
        // A null image together with a failed fetch leaves no picture to send. For example, fetch
        // failed and nothing picked: flag true, image null, so a refetch starts and nothing is
        // sent; with a picked picture the file goes whatever the flag says.
        val image = imagePart("profileImage")
        if (image == null && principalFetchFailed) {
            snack("Couldn't load the principal's details, please try again")
            // The bar shows while refetching; both fetch callbacks hide it again.
            binding.progressBar.visibility = View.VISIBLE
            fetchPrincipal()
            return
        }
        val api = ApiClient.apiServicePrincipal
        // A picked picture wins over the stored URL.
        val call = if (image != null) {
            api.updatePrincipalWithFile(name, email, phone, part(schoolId), part(userId), image)
        } else {
            api.updatePrincipalWithRemoteUrl(name, email, phone, part(schoolId), part(userId), part(profilePicture))
        }
        binding.progressBar.visibility = View.VISIBLE
        // A sent picture is the principal's picture from now on; a later update without a new
        // pick needs the server's URL again, so the details are fetched anew.
        call.enqueue(principalCallback(binding.progressBar) {
            selectedFileUri = null
            fetchPrincipal()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
