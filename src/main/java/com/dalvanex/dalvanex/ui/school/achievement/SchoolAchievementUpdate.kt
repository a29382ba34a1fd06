/*
 * Loads the achievements tied to the current user's profile in the selected school and shows them
 * through an adapter meant for updating them. The school id and profile id are read from shared
 * preferences once, when the view is created. They are then reused for the fetch both then and on
 * every resume. Each successful non-empty response replaces the adapter, while an empty result
 * hides the list and shows a message specific to this page. Server errors and network failures are
 * only logged.
 */
package com.dalvanex.dalvanex.ui.school.achievement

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
import com.dalvanex.dalvanex.ui.school.util.AchievementUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolAchievementUpdate : Fragment() {

    private lateinit var schoolId: String
    private lateinit var userId: String
    private lateinit var achievementRecyclerView: RecyclerView
    private lateinit var achievementAdapter: AchievementUpdateAdapter
    private lateinit var noticeNotFoundTextView: TextView
    /**
     * The inflated root is kept so setUpRecyclerView can find the list again after the callback
     * returns.
     */
    private lateinit var rootView: View

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_school_achievement_update, container, false)
        achievementRecyclerView = rootView.findViewById(R.id.achievementRecyclerView)
        noticeNotFoundTextView = rootView.findViewById(R.id.noticeNotFoundTextView)

        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // Unlike the read-only list page, this request carries the profile id for the selected
        // school, so the results are filtered by that id.
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)

        fetchAchievement(schoolId, userId)
        return rootView
    }

    override fun onResume() {
        super.onResume()
        // Refetching on resume rebuilds the adapter from server data, so whatever the list showed
        // is replaced by the latest response.
        fetchAchievement(schoolId, userId)
    }


    private fun fetchAchievement(schoolId: String, userId: String) {
        ApiClient.apiServiceAchievement.getAchievement(schoolId, userId)
            .enqueue(object : Callback<SchoolAchievementResponse> {
                override fun onResponse(
                    call: Call<SchoolAchievementResponse>,
                    response: Response<SchoolAchievementResponse>
                ) {
                    // Skips the result if the fragment is no longer attached or its view is gone,
                    // since requireContext and the view fields would fail then.
                    if (!isAdded || view == null) return
                    if (response.isSuccessful) {
                        val achievementResponse = response.body()
                        // A null body or null data counts as no achievements and leads to the
                        // empty message.
                        val achievementList = achievementResponse?.data ?: emptyList()
                        if (achievementList.isEmpty()) {
                            showAchievementNotFoundMessage()
                        } else {
                            // Visibility is switched here before the adapter is attached, so a
                            // list hidden by an earlier empty result reappears.
                            achievementRecyclerView.visibility = View.VISIBLE
                            noticeNotFoundTextView.visibility = View.GONE
                            achievementAdapter = AchievementUpdateAdapter(
                                requireContext(),
                                achievementList.toMutableList()
                            )
                            setUpRecyclerView()
                        }
                    } else {
                        // Failed responses leave the current list or message untouched and show
                        // nothing to the user.
                        Log.d("serverError", "onResponse: response failed")
                    }
                }

                override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                    Log.d("NetworkError", "onFailure: $t")
                }
            })
    }

    private fun setUpRecyclerView() {
        // This looks up the same RecyclerView id from the stored root, so it refers to the view
        // already held in achievementRecyclerView.
        val rv = rootView.findViewById<RecyclerView>(R.id.achievementRecyclerView)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = achievementAdapter
    }

    /**
     * Uses a separate string resource from the read-only page, so the two empty messages can
     * differ.
     */
    private fun showAchievementNotFoundMessage() {
        achievementRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.achievementEmptyUpdate)
    }

}
