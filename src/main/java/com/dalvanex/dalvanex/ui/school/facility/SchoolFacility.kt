/*
 * Lists a school's facilities, read through the same SchoolAchievement and AchievementAdapter
 * types used for achievements. onCreate finds the list and the not-found text view, reads the
 * selected school id, and starts fetchFacility with an empty user id. A successful reply with
 * items builds the adapter, and setUpRecyclerView attaches it. A successful reply with no items,
 * or with a null body, hides the list and shows the facilityEmpty string instead. Error replies
 * and network failures are only logged, so the screen keeps its initial layout.
 */
package com.dalvanex.dalvanex.ui.school.facility

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AchievementAdapter
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievementResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolFacility : AppCompatActivity() {

    private lateinit var facilityRecyclerView: RecyclerView
    private lateinit var noticeNotFoundTextView: TextView
    private lateinit var facilityAdapter: AchievementAdapter
    private lateinit var schoolId: String
    /**
     * Set to an empty string here and again in onCreate, and sent unchanged as the second argument
     * of getFacility.
     */
    private var userId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_facility)

        supportActionBar?.title = "Facility"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        facilityRecyclerView = findViewById(R.id.facilityRecyclerView)
        noticeNotFoundTextView = findViewById(R.id.noticeNotFoundTextView)
        schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        userId = ""

        fetchFacility(schoolId, userId)

    }
    private fun fetchFacility(schoolId: String, userId: String) {
        val call: Call<SchoolAchievementResponse> =
            ApiClient.apiServiceFacility.getFacility(schoolId, userId)

        call.enqueue(object : Callback<SchoolAchievementResponse> {
            override fun onResponse(
                call: Call<SchoolAchievementResponse>,
                response: Response<SchoolAchievementResponse>
            ) {
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    Log.d("achievementData", "onResponse: $responseBody")
                    // A null body falls back to an empty list, so it is handled exactly like a
                    // reply with no facilities.
                    val facilityData: List<SchoolAchievement> =
                        responseBody?.data ?: emptyList()

                    if (facilityData.isEmpty()) {
                        showFacilityNotFoundMessage()
                    } else {
                        // Stored in the field because setUpRecyclerView reads it, so it must be
                        // assigned before that call.
                        facilityAdapter =
                            AchievementAdapter(this@SchoolFacility, facilityData)
                        setUpRecyclerView()
                    }
                } else {
                    // Handle error
                    Log.d("serverError", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<SchoolAchievementResponse>, t: Throwable) {
                // Handle network error
                Log.d("NetworkError", "onFailure: $t")
            }
        })
    }

    private fun setUpRecyclerView() {
        // The layout manager is set only on this path; on the empty path the list is hidden and
        // never gets one.
        facilityRecyclerView.layoutManager = LinearLayoutManager(this)
        facilityRecyclerView.adapter = facilityAdapter
    }

    private fun showFacilityNotFoundMessage() {
        facilityRecyclerView.visibility = View.GONE
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.facilityEmpty)
    }

    /**
     * Makes the up arrow act as a back press and returns true to mark it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
