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

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The contact screen's Update tab (user types 1 and 2): fills the form with the selected school's
 * contact record. The code declares no call that saves contact details, so updateButton is left
 * without an action.
 */
class SchoolControlContactAdd : Fragment() {

    private var _binding: FragmentSchoolControlContactAddBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolControlContactAddBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        ApiClient.apiServiceContact.getContact(schoolId).enqueue(object : Callback<ContactResponse> {
            override fun onResponse(call: Call<ContactResponse>, response: Response<ContactResponse>) {
                // Like SchoolControlContactInfo, only the first record is shown. A reply after
                // onDestroyView finds no binding and is dropped.
                val contact = response.body()?.data?.firstOrNull() ?: return
                _binding?.apply {
                    email1EditText.setText(contact.email)
                    phoneNumber1EditText.setText(contact.phoneNumbers)
                    facebookUrlEditText.setText(contact.facebook)
                    youtubeUrlEditText.setText(contact.youtube)
                }
            }

            override fun onFailure(call: Call<ContactResponse>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
