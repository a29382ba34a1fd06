/*
 * Loads the selected school's "About" entries from the server and lists them. In onCreate, the
 * activity reads the selected school id from SharedPreferencesManager and passes it to
 * fetchFacility. fetchFacility makes an asynchronous Retrofit call. When that call returns
 * entries, they go to an AchievementAdapter shown in the RecyclerView. When it returns none, the
 * list is hidden and a text message is shown instead. Both views must be bound before
 * fetchFacility runs, because the callback uses them.
 */
package com.dalvanex.dalvanex.ui.school.about

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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

class SchoolAbout : AppCompatActivity() {
    private lateinit var facilityRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView
    private lateinit var facilityAdapter: AchievementAdapter
    private lateinit var schoolId: String
    private lateinit var userId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_about)

        val actionBar = supportActionBar
        actionBar?.title = "About"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        facilityRecyclerView = findViewById(R.id.facilityRecyclerView)
        noticeNotFoundTextView = findViewById(R.id.noticeNotFoundTextView)

        // The id is turned into a String for the request path, and the user id is sent as an empty
        // value.
        schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        userId = ""

        fetchFacility(schoolId, userId)
    }

    private fun fetchFacility(schoolId: String, userId: String) {
        val apiService = ApiClient.getApiServiceAbout()
        val call = apiService.getAbout(schoolId, userId)
        // enqueue returns at once. Retrofit on Android then runs onResponse or onFailure on the
        // main thread, so the views can be changed directly in these callbacks.
        call.enqueue(object : Callback<SchoolAchievementResponse> {
            override fun onResponse(
                call: Call<SchoolAchievementResponse>,
                response: Response<SchoolAchievementResponse>
            ) {
                if (response.isSuccessful) {
                    val achievementData = response.body()
                    Log.d("achievementData", "onResponse: $achievementData")
                    // A missing body or a missing data field both become an empty list. Either
                    // case then shows the not-found message instead of the list.
                    val facilityList = achievementData?.data ?: emptyList()

                    if (facilityList.isEmpty()) {
                        showFacilityNotFoundMessage()
                    } else {
                        // The adapter is created only when there are entries. This ensures the
                        // lateinit facilityAdapter is always set before setUpRecyclerView reads
                        // it.
                        facilityAdapter = AchievementAdapter(this@SchoolAbout, facilityList)
                        setUpRecyclerView()
                    }
                } else {
                    // An unsuccessful HTTP status is only logged. The screen is left as it is,
                    // with neither the list nor the message filled in.
                    Log.d("serverError", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
            }
        })
    }

    private fun setUpRecyclerView() {
        facilityRecyclerView.layoutManager = LinearLayoutManager(this)
        facilityRecyclerView.adapter = facilityAdapter
    }

    private fun showFacilityNotFoundMessage() {
        facilityRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.aboutEmpty)
    }

    /**
     * The action-bar up arrow acts like the back button, so it closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
