/*
 * Shows the selected school's slider image list in a fragment, or a message when there is none.
 * onCreateView reads the school id, and the profile id stored for that school, from shared
 * preferences, then fetchSlider requests the list asynchronously. onResume repeats the request so
 * the list is fetched again each time the fragment resumes; on first display this means two
 * requests. A non-empty reply builds a new adapter and shows the RecyclerView, an empty or missing
 * list shows the message instead, and failed calls are only logged.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievementResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.SliderUpdateAdapter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolControlSliderUpdate : Fragment() {
    private lateinit var achievementAdapter: SliderUpdateAdapter
    private lateinit var rootView: View
    private lateinit var achievementRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView

    private lateinit var schoolId: String
    private lateinit var userId : String
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_school_control_slider_update, container, false)
        achievementRecyclerView = rootView.findViewById(R.id.achievementRecyclerView)
        noticeNotFoundTextView = rootView.findViewById(R.id.noticeNotFoundTextView)

        // The profile id below is looked up per school, so this id must be read first.
        schoolId =SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)
        // onCreateView always runs before onResume, so the lateinit ids used there are already
        // set.
        fetchSlider(schoolId, userId)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        fetchSlider(schoolId, userId)
    }
    private fun fetchSlider(schoolId: String, userId : String) {
        ApiClient. apiServiceSlider.getSliderImagesList(schoolId, userId).enqueue(object :
            Callback<SchoolAchievementResponse> {
            override fun onResponse(call: Call<SchoolAchievementResponse>, response: Response<SchoolAchievementResponse>) {
                // The reply can arrive after the fragment is detached, when requireContext and
                // getString would throw, so it is dropped.
                if (!isAdded) return
                if (response.isSuccessful) {
                    // A null body and a null data field both become an empty list and so take the
                    // not-found path, e.g. data = null shows the message.
                    val achievements = response.body()?.data ?: emptyList()
                    if (achievements.isEmpty()) {
                        // Show achievement not found message
                        showAchievementNotFoundMessage()
                    } else {
                        // Initialize and set up the adapter only if achievements are found
                        achievementAdapter = SliderUpdateAdapter(requireContext(), achievements.toMutableList())
                        setUpRecyclerView()
                    }
                } else {
                    Log.d("serverError", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
            }
        })
    }
    private fun setUpRecyclerView() {
        // This looks up the same view that onCreateView already stored in achievementRecyclerView.
        val recyclerView = rootView.findViewById<RecyclerView>(R.id.achievementRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = achievementAdapter
        recyclerView.visibility = View.VISIBLE
        // This hides a message that an earlier empty reply may have shown.
        noticeNotFoundTextView.visibility = View.GONE
    }

    private fun showAchievementNotFoundMessage() {
        achievementRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.galleryEmptyUpdate)
    }
}
