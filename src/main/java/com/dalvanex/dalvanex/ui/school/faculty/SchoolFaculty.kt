/*
 * Lists the faculty of the school whose id is stored in SharedPreferencesManager. onCreate sets
 * the action bar and calls fetchFaculty, which enqueues a request. On a successful reply a
 * FacultyAdapter is built from the list, or from an empty list when the body is null.
 * setUpRecyclerView then finds the view, gives it a linear layout manager and attaches the
 * adapter. Error replies and network failures are only logged, so the list is never set up.
 */
package com.dalvanex.dalvanex.ui.school.faculty

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.Faculty
import com.dalvanex.dalvanex.ui.school.message.FacultyAdapter
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolFaculty : AppCompatActivity() {

    /**
     * Assigned only in the success callback; setUpRecyclerView must run after that assignment, or
     * reading this field throws.
     */
    private lateinit var facultyAdapter: FacultyAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_faculty)
        supportActionBar?.title = "Faculty"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        fetchFaculty(SharedPreferencesManager.getSelectedSchoolId(this).toString())


    }

    /**
     * The body is passed to FacultyAdapter unchanged.
     */
    private fun fetchFaculty(schoolId: String) {

        // Make the API call to fetch faculty data
        val call = ApiClient.apiServiceFaculty.getFaculty(schoolId)

        call.enqueue(object : Callback<List<Faculty>> {
            override fun onResponse(call: Call<List<Faculty>>, response: Response<List<Faculty>>) {
                if (response.isSuccessful) {
                    // Parse the response body
                    val facultyList = response.body()
                    Log.d("facultyData", "onResponse: $facultyList")

                    // Initialize the adapter with the fetched faculty data
                    facultyAdapter = facultyList?.let {
                        FacultyAdapter(this@SchoolFaculty,
                            it)
                    } ?: FacultyAdapter(this@SchoolFaculty, emptyList())

                    // Set up the RecyclerView after the adapter is initialized
                    setUpRecyclerView()
                } else {
                    // Handle error
                    Log.d("facultyData", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<List<Faculty>>, t: Throwable) {
                // Handle network error
                Log.d("facultyData", "onFailure: $t")
            }
        })
    }

    private fun setUpRecyclerView() {
        // Initialize the RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.facultyRecyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = facultyAdapter
    }
    /**
     * Makes the up arrow act as a back press; returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
