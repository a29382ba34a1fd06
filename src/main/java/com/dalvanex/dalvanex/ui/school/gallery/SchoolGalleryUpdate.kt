/*
 * Lists gallery updates for the current profile in the selected school in a vertical list, or
 * shows placeholder text when there are none. onCreateView reads the school id and then the
 * profile id keyed by it, and keeps both for fetchAchievement, which onResume calls again. Each
 * non-empty successful response replaces the adapter. Server and network errors are only logged,
 * so the screen keeps its current state.
 */
package com.dalvanex.dalvanex.ui.school.gallery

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
import com.dalvanex.dalvanex.ui.school.util.GalleryUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolGalleryUpdate : Fragment() {
    private lateinit var galleryRecyclerView: RecyclerView
    private lateinit var achievementAdapter: GalleryUpdateAdapter
    private lateinit var rootView: View
    private lateinit var galleryNotFoundTextView: TextView
    /**
     * Both ids are set once in onCreateView and reused on every resume.
     */
    private lateinit var schoolId:String
    private lateinit var userId:String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_school_gallery_update, container, false)
        galleryRecyclerView = rootView.findViewById(R.id.galleryRecyclerView)
        galleryNotFoundTextView = rootView.findViewById(R.id.galleryNotFoundTextView)
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // The profile lookup is keyed by the school id, so it has to run after schoolId is set.
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(),schoolId)
        fetchAchievement(schoolId,userId)

        return rootView
    }

    override fun onResume() {
        super.onResume()
        fetchAchievement(schoolId, userId)
    }

    private fun fetchAchievement(schoolId: String, userId: String) {
        // Make the API call
        val call = ApiClient.apiServiceGalleryImages.getGalleryUpdate(schoolId, userId)

        call.enqueue(object : Callback<SchoolAchievementResponse> {
            override fun onResponse(
                call: Call<SchoolAchievementResponse>,
                response: Response<SchoolAchievementResponse>
            ) {
                // Returns early when the fragment is not attached, because requireContext and
                // getString below would throw in that state.
                if (!isAdded) return
                if (response.isSuccessful) {
                    // A missing body or a null data list is treated as an empty list, so both
                    // cases end in the not-found message.
                    val galleryImages = response.body()?.data ?: emptyList()


                    if (galleryImages.isEmpty()) {
                        showAchievementNotFoundMessage()
                    } else {
                        // toMutableList copies the response list into a new list for the adapter,
                        // and a new adapter replaces the old one on each reload.
                        achievementAdapter = GalleryUpdateAdapter(requireContext(), galleryImages.toMutableList())
                        setUpRecyclerView()
                        // Visibility is reset in both directions because an earlier empty response
                        // may have hidden the list.
                        galleryRecyclerView.visibility = View.VISIBLE
                        galleryNotFoundTextView.visibility = View.GONE
                    }
                } else {
                    // An unsuccessful HTTP status is only logged, and the list and placeholder
                    // keep whatever state they already had.
                    Log.d("galleryServerError", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                Log.d("galleryNetworkError", "onFailure: $t")
            }
        })
    }

    private fun setUpRecyclerView() {
        // A new LinearLayoutManager is attached each time the adapter is replaced.
        galleryRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        galleryRecyclerView.adapter = achievementAdapter
    }

    /**
     * Covers both an empty list and a missing body, and hides any list shown by an earlier
     * response.
     */
    private fun showAchievementNotFoundMessage() {
        galleryRecyclerView.visibility = View.GONE
        galleryNotFoundTextView.visibility = View.VISIBLE
        galleryNotFoundTextView.text = getString(R.string.galleryEmptyUpdate)
    }



}
