/*
 * Shows the course list for the school whose id is stored in SharedPreferencesManager. onCreate
 * sets up the action bar and an empty RecyclerView, then fetchClassData asks the course API for
 * that school's public courses. A PublicClassCourseAdapter is built and attached only when the
 * asynchronous reply succeeds. Error replies and network failures show a short toast instead, and
 * the list keeps no adapter.
 */
package com.dalvanex.dalvanex.ui.school.course

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.ClassCourse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.PublicClassCourseAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolCourse : AppCompatActivity() {

    private lateinit var recyclerView: RecyclerView
    /**
     * Assigned only inside the success callback, so reading it before a successful reply throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var classList: List<ClassCourse>
    private lateinit var classAdapter: PublicClassCourseAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_course)

        supportActionBar?.title = "Course"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        recyclerView = findViewById(R.id.recyclerViewClass)
        recyclerView.layoutManager = LinearLayoutManager(this) // Set LayoutManager to define the layout of items
        // The layout manager is set before the request starts, so the view is ready when the
        // adapter arrives later.
        fetchClassData(SharedPreferencesManager.getSelectedSchoolId(this@SchoolCourse).toString())


    }

    private fun fetchClassData(selectedSchoolId: String) {


        // Make API call to fetch class data
        val apiService = ApiClient.apiServiceClassCourse
        val call = apiService.getClassCoursePublic(selectedSchoolId)

        // enqueue returns at once and runs the request in the background; one of the two callbacks
        // below runs later with the result.
        call.enqueue(object : Callback<List<ClassCourse>> {
            override fun onResponse(call: Call<List<ClassCourse>>, response: Response<List<ClassCourse>>) {
                if (response.isSuccessful) {
                    classList = response.body()!!
                    Log.d("class111", "onResponse: $classList")
                    classAdapter = PublicClassCourseAdapter(classList)
                    // Attaching the adapter is what makes the rows appear; until then the
                    // RecyclerView stays empty.
                    recyclerView.adapter = classAdapter

                } else {
                    // Handle error response
                    Toast.makeText(
                        this@SchoolCourse,
                        "Failed to retrieve data",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<List<ClassCourse>>, t: Throwable) {
                // Handle failure
                Toast.makeText(this@SchoolCourse, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("class111", "onFailure: ${t.message}")
            }

        })
    }

    /**
     * Handles the up arrow enabled in onCreate as a back press and returns true to mark the event
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
