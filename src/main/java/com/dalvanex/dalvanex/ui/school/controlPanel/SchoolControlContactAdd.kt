/*
 * Loads the selected school's contact record into the form when the view is created, and sends the
 * edited fields back when updateButton is tapped. Both requests use one school id, read once from
 * SharedPreferencesManager. The binding is the shared state: onCreateView sets it and
 * onDestroyView clears it. Every network callback reads it through a null check, so late replies
 * do nothing.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalvanex.dalvanex.databinding.FragmentSchoolControlContactAddBinding
import com.dalvanex.dalvanex.ui.school.message.ContactResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.google.android.material.snackbar.Snackbar

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The contact screen's Update tab (user types 1 and 2): fills the form with the selected school's
 * contact record (its e-mails and phone numbers come joined by ", ") and saves it with updateButton.
 */
class SchoolControlContactAdd : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSchoolControlContactAddBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolControlContactAddBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so the load and every later update target the same school.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        ApiClient.apiServiceContact.getContact(schoolId).enqueue(object : Callback<ContactResponse> {
            override fun onResponse(call: Call<ContactResponse>, response: Response<ContactResponse>) {
                // Like SchoolControlContactInfo, only the first record is shown. A reply after
                // onDestroyView finds no binding and is dropped.
                val contact = response.body()?.data?.firstOrNull() ?: return
                val emails = contact.email.split(", ")
                val phones = contact.phoneNumbers.split(", ")
                _binding?.apply {
                    email1EditText.setText(emails[0])
                    // getOrNull gives null when there is no second entry, which leaves the field
                    // empty.
                    email2EditText.setText(emails.getOrNull(1))
                    phoneNumber1EditText.setText(phones[0])
                    phoneNumber2EditText.setText(phones.getOrNull(1))
                    facebookUrlEditText.setText(contact.facebook)
                    youtubeUrlEditText.setText(contact.youtube)
                }
            }

            override fun onFailure(call: Call<ContactResponse>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
            }
        })
        // Set right away rather than after the load, so a tap before the reply sends whatever the
        // fields hold then.
        _binding!!.updateButton.setOnClickListener { updateContact(schoolId) }
    }

    private fun updateContact(schoolId: String) {
        val binding = _binding ?: return
        // Trimming drops spaces typed around each value.
        fun text(field: android.widget.EditText) = field.text.toString().trim()
        // Arguments are positional: school id, two e-mails, two phones, then the Facebook,
        // Instagram and YouTube URLs.
        ApiClient.apiServiceContact.updateContact(
            schoolId, text(binding.email1EditText), text(binding.email2EditText),
            text(binding.phoneNumber1EditText), text(binding.phoneNumber2EditText),
            text(binding.facebookUrlEditText), text(binding.instagramUrlEditText), text(binding.youtubeUrlEditText)
        ).enqueue(object : Callback<ContactResponse> {
            override fun onResponse(call: Call<ContactResponse>, response: Response<ContactResponse>) {
                val view = _binding?.root ?: return
                // Any status other than "success" shows the server's message, or the fallback when
                // the body or its message is null.
                val message = if (response.body()?.status == "success") "Contact details saved"
                    else response.body()?.message ?: "Failed to save contact details"
                Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
            }

            override fun onFailure(call: Call<ContactResponse>, t: Throwable) {
                _binding?.let { Snackbar.make(it.root, "Network error: ${t.message}", Snackbar.LENGTH_SHORT).show() }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views, so callbacks still pending find null and return.
        _binding = null
    }
}
