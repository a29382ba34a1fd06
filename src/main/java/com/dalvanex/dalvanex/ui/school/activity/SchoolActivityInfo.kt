/*
 * Shows the selected school's activity list, fetched from the API without a user filter, either in
 * a RecyclerView or as an empty-list message. onCreateView binds the two views, reads the school
 * id into fields and starts fetchActivity. onResume repeats the fetch with those same fields, so
 * it depends on onCreateView having set them first. The asynchronous callback either builds a
 * fresh AchievementAdapter and shows the list, or shows the empty message. Server and network
 * errors are logged and reported in a Snackbar.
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
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AchievementAdapter
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievementResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolActivityInfo : Fragment() {

    private lateinit var activityRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView
    /**
     * Replaced by a new adapter on every non-empty reply rather than updated in place.
     */
    private lateinit var activityAdapter: AchievementAdapter
    /**
     * Both ids are set in onCreateView and reused by onResume, which would throw if it ran before
     * them.
     */
    private lateinit var schoolId: String
    private lateinit var userId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout and initialize views
        val view = inflater.inflate(R.layout.fragment_school_activity_info, container, false)
        activityRecyclerView = view.findViewById(R.id.activityRecyclerView)
        noticeNotFoundTextView = view.findViewById(R.id.noticeNotFoundTextView)

        // Retrieve the selected school from SharedPreferences; no user filter is applied
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        userId = ""

        // Fetch activities
        fetchActivity(schoolId, userId)
        return view
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after the first onCreateView, so the first display sends two
        // requests, and whichever reply arrives last decides what is shown.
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
                    // The reply can arrive after the fragment's view is destroyed, and returning
                    // here stops requireContext and the view updates from running without a view.
                    if (view == null) return
                    if (response.isSuccessful) {
                        val achievementData = response.body()
                        Log.d("achievementData", "onResponse: $achievementData")
                        // A null body or null data counts as an empty list, so it leads to the
                        // not-found message rather than an error.
                        val activityList = achievementData?.data ?: emptyList()
                        if (activityList.isEmpty()) {
                            showActivityNotFoundMessage()
                        } else {
                            // The adapter takes the whole reply list, so every refresh replaces
                            // the previous list wholesale.
                            activityAdapter = AchievementAdapter(requireContext(), activityList)
                            setUpRecyclerView()
                        }
                    } else {
                        Log.d("serverError", "onResponse: response failed")
                        // requireView cannot throw here, because the null-view case already
                        // returned above.
                        Snackbar.make(requireView(), "Failed to fetch achievements", Snackbar.LENGTH_LONG)
                            .show()
                    }
                }

                override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                    Log.d("NetworkError", "onFailure: $t")
                    // If the view is gone when the failure arrives, only the log entry is made.
                    val root = view ?: return
                    Snackbar.make(root, "Network error occurred", Snackbar.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Sets up the RecyclerView with the AchievementAdapter
     */
    private fun setUpRecyclerView() {
        // A new layout manager is attached on each non-empty reply, together with the new adapter.
        activityRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        activityRecyclerView.adapter = activityAdapter
        activityRecyclerView.visibility = View.VISIBLE
        noticeNotFoundTextView.visibility = View.GONE
    }

    /**
     * Displays an "activity not found" message when no activities are available
     */
    private fun showActivityNotFoundMessage() {
        // This and setUpRecyclerView toggle the two views in opposite directions, so only one of
        // them is visible after a reply.
        activityRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.activityEmpty)
    }
}
