/*
 * Lists the students of one class section and opens a student's monthly attendance when a row is
 * tapped. onCreate takes the class and section from the Intent and the school from
 * SharedPreferencesManager, sets the title, then requests the list. The callback binds the
 * RecyclerView, creates the adapter and registers a click listener that forwards the identifiers
 * to SchoolAttendanceTrackMonth. Unsuccessful responses and empty lists leave the screen without a
 * list, while transport failures are logged and shown as a toast.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceTrackServerResponse
import com.dalvanex.dalvanex.ui.school.message.AttendanceTrackStudent
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolAttendanceTrackStudentAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolAttendanceTrackStudent : AppCompatActivity() {
    private lateinit var recyclerViewAttendance: RecyclerView
    private var attendanceAdapter: SchoolAttendanceTrackStudentAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_attendance_track_student)

        // Retrieve data from the intent
        val classId = intent.getStringExtra("classId")
        val className = intent.getStringExtra("className")
        val sectionName = intent.getStringExtra("sectionName")
        // The school comes from stored preferences rather than from the Intent, and this same
        // value is later forwarded to the month screen.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this)

        // Set the ActionBar title and Up button
        supportActionBar?.apply {
            // Class and section are joined without a separator, so class "10" and section "B" give
            // the title "10B".
            title = "$className$sectionName"
            setDisplayHomeAsUpEnabled(true)
        }

        fetchAttendanceStudent(schoolId.toString(), classId.toString(), sectionName.toString())
    }

    private fun fetchAttendanceStudent(schoolId: String, classId: String, sectionName: String) {
        val messageService = ApiClient.apiServiceAttendance
        val call = messageService.getAttendanceTrackStudent(schoolId, classId, sectionName)

        call.enqueue(object : Callback<AttendanceTrackServerResponse> {
            override fun onResponse(
                call: Call<AttendanceTrackServerResponse>,
                response: Response<AttendanceTrackServerResponse>
            ) {
                // A non-2xx status, a null body or null data all end with nothing shown. The data
                // falls back to an empty list, and the branch below needs a non-empty one.
                if (response.isSuccessful) {
                    val attendanceData: List<AttendanceTrackStudent> =
                        response.body()?.data ?: emptyList()
                    if (attendanceData.isNotEmpty()) {
                        // recyclerViewAttendance is lateinit and is first assigned here, so any
                        // code that reads it before a non-empty response arrives would throw
                        // UninitializedPropertyAccessException.
                        recyclerViewAttendance =
                            findViewById(R.id.recyclerViewAttendance)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(this@SchoolAttendanceTrackStudent)
                        attendanceAdapter = SchoolAttendanceTrackStudentAdapter(
                            this@SchoolAttendanceTrackStudent,
                            attendanceData  // Pass the list of students
                        )
                        recyclerViewAttendance.adapter = attendanceAdapter

                        attendanceAdapter?.setOnItemClickListener(object :
                            SchoolAttendanceTrackStudentAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                // The clicked position indexes the same attendanceData list that
                                // was handed to the adapter, and rows whose studentId is empty
                                // open nothing.
                                val studentId = attendanceData[position].studentId
                                if(studentId.isNotEmpty()) {
                                    val studentName = attendanceData[position].studentName
                                    val intent = Intent(this@SchoolAttendanceTrackStudent, SchoolAttendanceTrackMonth::class.java)
                                    // Send values to next activity
                                    intent.putExtra("studentName", studentName)
                                    // These keys match the ones read in
                                    // SchoolAttendanceTrackMonth.onCreate. The values are the ones
                                    // captured when this request was made, not re-read at click
                                    // time.
                                    intent.putExtra("schoolId", schoolId)
                                    intent.putExtra("studentId", studentId)
                                    intent.putExtra("classId", classId)
                                    intent.putExtra("sectionName", sectionName)
                                    startActivity(intent)
                                }
                            }

                        })
                    }
                }
            }

            // Network failures are logged and reported to the user; the list stays empty.
            override fun onFailure(call: Call<AttendanceTrackServerResponse>, t: Throwable) {
                Log.e("SchoolAttendanceTrack", "Failed to load attendance", t)
                Toast.makeText(
                    this@SchoolAttendanceTrackStudent,
                    "Unable to load attendance",
                    Toast.LENGTH_SHORT
                ).show()
            }

        })
    }

    // Handle the Up button click
    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the Up event as handled.
        onBackPressed()  // Navigate back to the previous activity
        return true
    }
}
