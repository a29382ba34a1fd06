/*
 * Shows the time tables that the current profile added in the selected school, in editable rows.
 * The school id and the profile id stored for that school are read when the view is created, and
 * each onResume requests getTimeUpdate with both. That endpoint replies with a bare list rather
 * than a wrapped response. A successful reply replaces the adapter with an editable
 * SchoolTimeTableAdapter over a mutable copy, so deletes made in the rows change only that copy;
 * an empty or missing list shows the empty text instead.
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
import com.dalvanex.dalvanex.databinding.FragmentSchoolTimeTableUpdateBinding
import com.dalvanex.dalvanex.ui.school.message.NoticeList
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the time tables the current profile added, each with edit and delete icons.
 */
class SchoolTimeTableUpdate : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentSchoolTimeTableUpdateBinding? = null
    private lateinit var schoolId: String
    private lateinit var userId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSchoolTimeTableUpdateBinding.inflate(inflater, container, false)
        _binding!!.noticeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // Only the entries of the profile id stored for the selected school are listed.
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Fetched on every resume, so an edit made in SchoolTimeTableUpdateView shows on return.
        fetchTimeTable()
    }

    private fun fetchTimeTable() {
        ApiClient.apiServiceTimeTable.getTimeUpdate(schoolId, userId).enqueue(object : Callback<List<NoticeList>> {
            override fun onResponse(call: Call<List<NoticeList>>, response: Response<List<NoticeList>>) {
                // A reply arriving after onDestroyView is dropped here.
                val binding = _binding ?: return
                if (response.isSuccessful) {
                    val entries = response.body()
                    val empty = entries.isNullOrEmpty()
                    binding.noticeRecyclerView.visibility = if (empty) View.GONE else View.VISIBLE
                    binding.noticeNotFoundTextView.visibility = if (empty) View.VISIBLE else View.GONE
                    binding.noticeNotFoundTextView.text = getString(R.string.timeTableEmptyUpdate)
                    binding.noticeRecyclerView.adapter =
                        SchoolTimeTableAdapter(requireContext(), entries.orEmpty().toMutableList(), true)
                } else {
                    // Failures are only logged; whatever list was shown before stays on screen.
                    Log.d("fetchTimeTable", "Unsuccessful response: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<List<NoticeList>>, t: Throwable) {
                Log.e("fetchTimeTable", "Network error: ${t.message}", t)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
