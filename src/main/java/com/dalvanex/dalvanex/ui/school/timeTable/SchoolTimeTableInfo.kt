/*
 * Shows every time table of the selected school in a read-only list. onCreateView creates the
 * binding and reads the school id. Each onResume requests getTimeTable and, on success, attaches a
 * new non-editable SchoolTimeTableAdapter or shows the empty text. The binding is cleared in
 * onDestroyView, and the reply callback returns early when it is null, since a reply can arrive
 * after the view is gone.
 */
package com.dalvanex.dalvanex.ui.school.timeTable

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolTimeTableInfoBinding
import com.dalvanex.dalvanex.ui.school.message.NoticeResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the selected school's time tables; a tap opens SchoolTimeView.
 */
class SchoolTimeTableInfo : Fragment() {

    private var _binding: FragmentSchoolTimeTableInfoBinding? = null
    private lateinit var schoolId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSchoolTimeTableInfoBinding.inflate(inflater, container, false)
        _binding!!.noticeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Read once per view creation; later fetches in the same view reuse it.
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so the list follows changes made in the other tabs.
        fetchTimeTable()
    }

    private fun fetchTimeTable() {
        ApiClient.apiServiceTimeTable.getTimeTable(schoolId).enqueue(object : Callback<NoticeResponse> {
            override fun onResponse(call: Call<NoticeResponse>, response: Response<NoticeResponse>) {
                val binding = _binding ?: return
                if (response.isSuccessful) {
                    val entries = response.body()?.data
                    val empty = entries.isNullOrEmpty()
                    // An empty or missing list hides the list and shows the empty text instead.
                    binding.noticeRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                    binding.noticeNotFoundTextView.visibility = if (empty) View.VISIBLE else View.GONE
                    binding.noticeNotFoundTextView.text = getString(R.string.timeTableEmpty)
                    // A new adapter is attached even for an empty reply, so the previous rows
                    // never remain after a successful fetch.
                    binding.noticeRecyclerView.adapter =
                        SchoolTimeTableAdapter(requireContext(), entries.orEmpty().toMutableList(), false)
                } else {
                    // Failed replies and network errors are only logged; the list and its
                    // visibility stay as they were.
                    Log.d("ServerError", "Response failed: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<NoticeResponse>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
