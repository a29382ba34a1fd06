/*
 * Shows the selected school's achievements as a read-only list, with a text message in its place
 * when there are none. The school id is read from shared preferences when the view is created and
 * is kept in a field. The list is fetched through the Retrofit achievement service both then and
 * on every resume. The asynchronous callback either builds a new adapter and shows the list, or
 * hides the list and shows the empty message.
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
import com.dalvanex.dalvanex.ui.school.message.AchievementAdapter
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievementResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolAchievementInfo : Fragment() {

    /**
     * Held as fields so onResume can repeat the same request without reading preferences again.
     */
    private lateinit var schoolId:String
    private lateinit var userId:String
    private lateinit var achievementAdapter: AchievementAdapter
    private lateinit var achievementRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_school_achievement_info, container, false)
        achievementRecyclerView = view.findViewById(R.id.achievementRecyclerView)
        noticeNotFoundTextView = view.findViewById(R.id.noticeNotFoundTextView)

        schoolId= SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // The user id is always sent empty on this page, whereas the update page passes the stored
        // profile id.
        userId = ""
        // The first load starts while the view is being built; results arrive later on the main
        // thread through the callback.
        fetchAchievement(schoolId,userId)
        return view
    }

    override fun onResume() {
        super.onResume()
        // On first display onResume follows onCreateView, so the list is requested again there,
        // and once more each time the page comes back.
        fetchAchievement(schoolId,userId)
    }


    private fun fetchAchievement(schoolId: String,userId:String){
        ApiClient.apiServiceAchievement.getAchievement(schoolId,userId)
            .enqueue(object : Callback<SchoolAchievementResponse> {
                override fun onResponse(
                    call: Call<SchoolAchievementResponse>,
                    response: Response<SchoolAchievementResponse>
                ) {
                    // The response can arrive after the fragment is detached or its view
                    // destroyed; requireContext and the view fields would then fail, so the result
                    // is dropped.
                    if (!isAdded || view == null) return
                    if(response.isSuccessful){
                        val achievementData = response.body()
                        Log.d("achievementData","onResponse: $achievementData")

                        // A null body or null data both become an empty list, so either shows the
                        // empty message rather than crashing.
                        val achievementList = achievementData?.data ?: emptyList()

                        if (achievementList.isEmpty()) {
                            showAchievementNotFoundMessage()
                        } else {
                            // A fresh adapter is made for every successful non-empty load,
                            // replacing whatever the list showed before.
                            achievementAdapter = AchievementAdapter(requireContext(), achievementList)
                            setUpRecyclerView()
                        }
                    }else{
                        // Server errors and network failures are only logged, so the screen keeps
                        // whatever state it had before the call.
                        Log.d("serverError", "onResponse: response failed")
                    }
                }

                override fun onFailure(
                    call: Call<SchoolAchievementResponse>,
                    t: Throwable
                ) {
                    Log.d("NetworkError", "onFailure: $t")
                }

            })
    }

    /**
     * Visibility is set here as well, so a list that was empty earlier and now has data is shown
     * again with the message hidden.
     */
    private fun setUpRecyclerView(){
        achievementRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        achievementRecyclerView.adapter = achievementAdapter
        achievementRecyclerView.visibility = View.VISIBLE
        noticeNotFoundTextView.visibility = View.GONE
    }

    private fun showAchievementNotFoundMessage() {
        achievementRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.achievementEmpty)
    }
}
