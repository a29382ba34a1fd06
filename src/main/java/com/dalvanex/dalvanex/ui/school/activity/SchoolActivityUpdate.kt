/*
 * Lists the school's activities for the current profile, using ActivityUpdateAdapter. onCreateView
 * binds the views, reads the school id and then the profile id for that school, and starts
 * fetchActivity. onResume fetches again with the stored ids, so onCreateView must have run first.
 * A non-empty reply gets a new adapter over a mutable copy of the list, and an empty or null one
 * shows the update-specific empty message. Errors are only logged and leave the screen as it was.
 */
package com.dalvanex.dalvanex.ui.school.activity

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
import com.dalvanex.dalvanex.ui.school.util.ActivityUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolActivityUpdate : Fragment() {

    private lateinit var activityRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView
    private lateinit var activityAdapter: ActivityUpdateAdapter
    private lateinit var schoolId: String
    /**
     * Unlike the Info tab, which always sends an empty user id, this profile id is sent with every
     * request.
     */
    private lateinit var userId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout and initialize views
        val view = inflater.inflate(R.layout.fragment_school_activity_update, container, false)
        activityRecyclerView = view.findViewById(R.id.activityRecyclerView)
        noticeNotFoundTextView = view.findViewById(R.id.noticeNotFoundTextView)

        // Retrieve school and user details from SharedPreferences
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // The profile id is looked up by school id, so schoolId has to be assigned before this
        // line.
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)

        // Fetch activities
        fetchActivity(schoolId, userId)
        return view
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after the first onCreateView, so the first display issues two
        // requests and the later reply wins.
        fetchActivity(schoolId,userId) // Refresh the list when returning to the fragment
    }

    /**
     * Fetches activities from the API and updates the RecyclerView
     * @param schoolId The ID of the school to retrieve achievements for.
     * @param userId The user ID (may be empty if not used).
     */
    private fun fetchActivity(
        schoolId: String,
        userId: String,
    ) {
        ApiClient.apiServiceActivity.getActivity(schoolId, userId)
            .enqueue(object : Callback<SchoolAchievementResponse> {
                override fun onResponse(
                    call: Call<SchoolAchievementResponse>, response: Response<SchoolAchievementResponse>
                ) {
                    // Once the fragment is detached, requireContext would throw, so late replies
                    // are dropped here.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        val achievementData = response.body()
                        // A missing body or missing data is treated as an empty list.
                        val activityList = achievementData?.data ?: emptyList()
                        if (activityList.isEmpty()) {
                            showActivityNotFoundMessage()
                        } else {
                            // Convert activityList to MutableList
                            val mutableActivityList = activityList.toMutableList()
                            // toMutableList makes a new list, so the adapter gets its own copy
                            // rather than the response's list.
                            activityAdapter = ActivityUpdateAdapter(requireContext(), mutableActivityList)
                            setUpRecyclerView()
                        }
                    } else {
                        // No message is shown to the user, so the list, the empty message or the
                        // initial layout stays as it was.
                        Log.d("serverError", "onResponse: response failed")
                    }
                }

                override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                    // Network failures are only logged here, while the Info tab shows a Snackbar
                    // for the same case.
                    Log.d("NetworkError", "onFailure: $t")
                }
            })
    }

    /**
     * Sets up the RecyclerView with the ActivityUpdateAdapter
     */
    private fun setUpRecyclerView() {
        // Rebuilt with a new layout manager and adapter on each non-empty reply.
        activityRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        activityRecyclerView.adapter = activityAdapter
        activityRecyclerView.visibility = View.VISIBLE
        noticeNotFoundTextView.visibility = View.GONE
    }

    /**
     * Displays an "activity not found" message when no activities are available
     */
    private fun showActivityNotFoundMessage() {
        activityRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        // This string differs from the one the Info tab uses for its empty state.
        noticeNotFoundTextView.text = getString(R.string.activityEmptyUpdate)
    }
}
