/*
 * Shows the homework for one class. The class ID, class name and section name arrive as intent
 * extras, and the school ID comes from SharedPreferencesManager. The fetch starts in onCreate. A
 * "success" status with non-null data fills the RecyclerView. Any other parsed result hides the
 * list and shows a not-found message, while HTTP errors and network failures are only logged.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.HomeWorkAdapter
import com.dalvanex.dalvanex.ui.school.message.HomeWorkList
import com.dalvanex.dalvanex.ui.school.message.HomeWorkResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolHomeWorkInfo : AppCompatActivity() {

    private lateinit var homeWorkAdapter: HomeWorkAdapter
    /**
     * Both lateinit IDs are set in onCreate before fetchHomeWork runs.
     */
    private lateinit var schoolId: String
    private lateinit var classId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_home_work_info)

        // A missing extra becomes "", and the request is still sent with that empty class ID.
        classId = intent.getStringExtra("classId") ?: ""
        val className = intent.getStringExtra("className") ?: ""
        val sectionName = intent.getStringExtra("sectionName") ?: ""

        supportActionBar?.apply {
            // For example, className "5" and sectionName "A" give the title "5 A", and with both
            // missing the title is a single space.
            setTitle("$className $sectionName")
            setDisplayHomeAsUpEnabled(true)
        }

        // Get schoolId from SharedPreferences and convert it to String
        schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()

        // Call the fetchHomeWork method
        fetchHomeWork(schoolId, classId)
    }

    private fun fetchHomeWork(schoolId: String, classId: String) {
        val call = ApiClient.apiServiceHomeWork.getHomeWork(schoolId, classId)
        call.enqueue(object : Callback<HomeWorkResponse> {
            override fun onResponse(call: Call<HomeWorkResponse>, response: Response<HomeWorkResponse>) {
                if (response.isSuccessful) {
                    val homeworkResponse = response.body()

                    // The status must equal "success" exactly. A null body fails the safe call and
                    // goes to the else branch. A non-null but empty data list still takes the
                    // success path and shows an empty list instead of the message.
                    if (homeworkResponse?.status == "success" && homeworkResponse.data != null) {
                        val homeWorkList: List<HomeWorkList> = homeworkResponse.data
                        // Pass the homeWorkList to your RecyclerView adapter
                        setUpRecyclerView(homeWorkList)
                    } else {
                        // Handle no data, empty body or failed status
                        showHomeWorkNotFoundMessage()
                        Log.d("HomeWorkFetch", "Server message: ${homeworkResponse?.message}")
                    }
                } else {
                    // A non-2xx response changes nothing on screen: the list and the message keep
                    // their current visibility.
                    Log.d("HomeWorkFetch", "Response error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<HomeWorkResponse>, t: Throwable) {
                Log.d("HomeWorkFetch", "Failure: ${t.message}")
            }
        })
    }

    private fun setUpRecyclerView(homeWorkList: List<HomeWorkList>) {
        // Initialize RecyclerView
        val recyclerView: RecyclerView = findViewById(R.id.homeWorkRecyclerView)
        // A new adapter is built on each call and replaces the earlier one.
        homeWorkAdapter = HomeWorkAdapter(this, homeWorkList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = homeWorkAdapter
    }


    private fun showHomeWorkNotFoundMessage() {
        // Hide the RecyclerView
        val recyclerView: RecyclerView = findViewById(R.id.homeWorkRecyclerView)
        recyclerView.visibility = View.GONE

        // Show the "Home Work Not Found" TextView
        val notFoundTextView: TextView = findViewById(R.id.noticeNotFoundTextView)
        // The text is set here from a string resource, so the layout's own text for this view is
        // overridden.
        notFoundTextView.visibility = View.VISIBLE
        notFoundTextView.text = getString(R.string.homeWorkEmpty)
    }
    /**
     * The toolbar's up arrow is routed through the same path as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
