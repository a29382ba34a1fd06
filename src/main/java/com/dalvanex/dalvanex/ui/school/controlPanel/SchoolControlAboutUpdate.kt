/*
 * Loads the items for the selected school and user from a remote service and shows them in a
 * vertical list, or an empty-state text when the list is empty. onCreateView reads the school id
 * and the profile id for that school from shared preferences, stores them in fields and starts the
 * first request, and onResume sends the same request again. A successful reply builds a fresh
 * adapter and hands it to setUpRecyclerView, or calls showFacilityNotFoundMessage when no items
 * came back. Server errors and network failures are only logged, so the screen keeps whatever it
 * showed before.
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
import com.dalvanex.dalvanex.ui.school.util.AboutUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolControlAboutUpdate : Fragment() {

    private lateinit var facilityRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView
    private lateinit var facilityAdapter: AboutUpdateAdapter
    private lateinit var schoolId:String
    private lateinit var userId:String
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_school_control_about_update, container, false)
        facilityRecyclerView = view.findViewById(R.id.facilityRecyclerView)
        noticeNotFoundTextView = view.findViewById(R.id.noticeNotFoundTextView)
        // The school id must be read first because the profile lookup is keyed by it, and both
        // lateinit fields must be set here before onResume reads them, or it would throw.
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(),schoolId)

        fetchFacility(schoolId, userId)

        return view
    }
    /**
     * On first display onCreateView and then onResume both run, so two requests go out and the
     * later reply replaces the list.
     */
    override fun onResume() {
        super.onResume()
        fetchFacility(schoolId, userId) // Fetch updated data when fragment becomes visible again
    }
    private fun fetchFacility(schoolId: String, userId: String) {
        val api = ApiClient.apiServiceAbout
        api.getAbout(schoolId, userId).enqueue(object : Callback<SchoolAchievementResponse> {
            override fun onResponse(
                call: Call<SchoolAchievementResponse>,
                response: Response<SchoolAchievementResponse>
            ) {
                // The reply can arrive after the fragment is detached, and then requireContext and
                // getString would throw, so it is dropped.
                if (!isAdded) return
                if (response.isSuccessful) {
                    // A null body or null data counts as an empty list and leads to the
                    // empty-state message.
                    val facilityData = response.body()?.data ?: emptyList()
                    Log.d("facilityData", "onResponse: ${facilityData}")
                    if (facilityData.isEmpty()) {
                        showFacilityNotFoundMessage()
                    } else {
                        // Each reply gets a new adapter over a mutable copy of the items instead
                        // of updating the old adapter.
                        facilityAdapter = AboutUpdateAdapter(requireContext(), facilityData.toMutableList())
                        setUpRecyclerView()
                    }
                } else {
                    Log.d("facilityServerError", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                Log.d("facilityNetworkError", "onFailure: $t")
            }
        })
    }

    private fun setUpRecyclerView() {
        facilityRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        facilityRecyclerView.adapter = facilityAdapter
        facilityRecyclerView.visibility = View.VISIBLE
        noticeNotFoundTextView.visibility = View.GONE
    }

    private fun showFacilityNotFoundMessage() {
        facilityRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.aboutEmptyUpdate)
    }
}
