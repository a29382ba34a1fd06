/*
 * Shows one school's contact details through view binding, fetched for the school id stored in
 * shared preferences. onViewCreated starts the request and attaches the click listeners, and the
 * reply fills the text views from the first record through updateUI. The website, Facebook and
 * YouTube views open whatever text they hold as a link through openWebsite, which tries Chrome
 * first and then any handler. The binding exists only between onCreateView and onDestroyView, so
 * each async callback checks it before touching views.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.databinding.FragmentSchoolControlContactInfoBinding
import com.dalvanex.dalvanex.ui.school.message.ContactResponse
import com.dalvanex.dalvanex.ui.school.message.SchoolContact
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolControlContactInfo : Fragment() {

    private var _binding: FragmentSchoolControlContactInfoBinding? = null
    /**
     * Forces non-null access and throws if used outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSchoolControlContactInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // The string template turns whatever id type is stored into the string the API takes.
        fetchContactDetail("$schoolId")
        setupClickListeners()
    }

    private fun fetchContactDetail(schoolId:String) {
        val api = ApiClient.apiServiceContact
        api.getContact(schoolId).enqueue(object : Callback<ContactResponse> {
            override fun onResponse(call: Call<ContactResponse>, response: Response<ContactResponse>) {
                // The reply may land after onDestroyView has cleared the binding, and then binding
                // and requireView would fail.
                if (_binding == null) return
                if (response.isSuccessful) {
                    val contactResponse = response.body()
                    // An HTTP success can still carry an error status, so only a body whose status
                    // is "success" fills the views; a null body falls to the else branch and shows
                    // the server message or "Unknown error".
                    if (contactResponse?.status == "success") {
                        val contactData = contactResponse.data ?: emptyList()
                        Log.d("contact", "onResponse: ${contactData}")
                        updateUI(contactData)
                    } else {
                        // Show the server's error message
                        Snackbar.make(requireView(), contactResponse?.message ?: "Unknown error", Snackbar.LENGTH_LONG).show()
                    }
                } else {
                    Log.d("serverError", "onResponse: response failed")
                    Snackbar.make(requireView(), "Failed to load data from server", Snackbar.LENGTH_LONG).show()
                }
            }

            override fun onFailure(call: Call<ContactResponse>, t: Throwable) {
                if (_binding == null) return
                Log.d("NetworkError", "onFailure: $t")
                Snackbar.make(requireView(), "Network error: ${t.message}", Snackbar.LENGTH_LONG).show()
            }
        })
    }

    private fun updateUI(contactDetails: List<SchoolContact>) {
        if (contactDetails.isNotEmpty()) {
            // Only the first record is used, and an empty list leaves the views as the layout set
            // them.
            val contact = contactDetails[0]
            binding.tvSchoolName.text = contact.name
            binding.tvSchoolAddress.text = contact.address
            binding.tvSchoolPhone.text = contact.phoneNumbers
            binding.tvSchoolEmail.text = contact.email
            binding.tvSchoolWebsite.text = contact.website
            binding.tvSchoolFacebook.text = contact.facebook
            binding.tvSchoolYouTube.text = contact.youtube
        }
    }
    private fun setupClickListeners() {
        // Each listener reads the view's text at click time, so it opens whatever updateUI wrote
        // last, or the layout text if the reply has not come yet.
        binding.tvSchoolWebsite.setOnClickListener { openWebsite(binding.tvSchoolWebsite.text.toString()) }
        binding.tvSchoolFacebook.setOnClickListener { openWebsite(binding.tvSchoolFacebook.text.toString()) }
        binding.tvSchoolYouTube.setOnClickListener { openWebsite(binding.tvSchoolYouTube.text.toString()) }
    }

    private fun openWebsite(url: String) {
        // Uri.parse does not check the text, so malformed text only surfaces when no activity
        // accepts the intent.
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.android.chrome")
        }

        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If Chrome is not installed, use the default browser
            intent.setPackage(null)
            // With the package cleared the system may pick any app that handles the link.
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no browser is available, show a message
                Snackbar.make(requireView(), "No browser found on this device", Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old views be freed and makes the pending callbacks
        // return early.
        _binding = null
    }

}
