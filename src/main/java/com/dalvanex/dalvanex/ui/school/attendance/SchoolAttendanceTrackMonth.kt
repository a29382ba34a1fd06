/*
 * Shows one student's monthly attendance. onCreate reads the student, school, class and section
 * identifiers from the launching Intent, titles the action bar with the student name, and requests
 * the month records from the attendance API. The asynchronous callback builds a
 * MonthAttendanceAdapter and attaches it to the RecyclerView only when the server returns a
 * non-empty list. Empty, unsuccessful or failed responses are only logged, so the list stays
 * blank.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.MonthAttendance
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.MonthAttendanceAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolAttendanceTrackMonth : AppCompatActivity() {

    private lateinit var recyclerViewAttendance: RecyclerView
    private var attendanceAdapter: MonthAttendanceAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_attendance_track_month)

        // Initialize RecyclerView
        recyclerViewAttendance = findViewById(R.id.recyclerViewAttendance)


        // Retrieve data from Intent
        val studentName = intent.getStringExtra("studentName")
        // These extra keys are the ones SchoolAttendanceTrackStudent puts into its Intent, so
        // renaming a key on one side requires renaming it on the other.
        val schoolId = intent.getStringExtra("schoolId")
        val classId = intent.getStringExtra("classId")
        val studentId = intent.getStringExtra("studentId")
        val sectionName = intent.getStringExtra("sectionName")

        // Set the ActionBar title and Up button
        supportActionBar?.apply {
            title = studentName
            setDisplayHomeAsUpEnabled(true)  // Enable the Up button in ActionBar
        }

        // Fetch attendance data
        fetchAttendanceMonth(schoolId.toString(), classId.toString(), sectionName.toString(),studentId.toString())
    }

    /**
     * enqueue runs the request off the main thread, and Retrofit on Android delivers the callback
     * on the main thread, which is why the views can be touched directly inside it.
     */
    private fun fetchAttendanceMonth(schoolId: String, classId: String, sectionName: String, savedStudentId: String) {
        val monthServiceAttendance = ApiClient.apiServiceAttendance
        val call = monthServiceAttendance.getAttendanceMonth(schoolId,classId, sectionName, savedStudentId)
        call.enqueue(object : Callback<List<MonthAttendance>> {
            override fun onResponse(call: Call<List<MonthAttendance>>, response: Response<List<MonthAttendance>>) {
                if (response.isSuccessful) {
                    val attendanceData = response.body()

                    // isNullOrEmpty covers both a missing body and an empty array, so the adapter
                    // is never created with null data.
                    if (!attendanceData.isNullOrEmpty()) {
                        // Initialize adapter and RecyclerView
                        attendanceAdapter = MonthAttendanceAdapter(this@SchoolAttendanceTrackMonth, attendanceData)
                        // The layout manager is set here together with the adapter, so until data
                        // arrives the RecyclerView has neither.
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(this@SchoolAttendanceTrackMonth)
                        recyclerViewAttendance.adapter = attendanceAdapter

                    } else {
                        Log.d("attendanceData1", "Empty list")
                    }
                } else {
                    Log.e("attendanceData1", "Response not successful")
                }
            }

            override fun onFailure(call: Call<List<MonthAttendance>>, t: Throwable) {
                Log.e("attendanceData1", "Fetch failed", t)
            }
        })
    }

    // Handle the Up button click
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()  // Navigate back to the previous activity
        // Returning true tells the framework that the Up press was handled.
        return true
    }
}
