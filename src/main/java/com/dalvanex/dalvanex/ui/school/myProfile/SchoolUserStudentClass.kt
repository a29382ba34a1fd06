/*
 * Loads the classes of the school selected earlier from the attendance API and opens a
 * registration screen for the class the user taps. onCreate reads the school id from shared
 * preferences and starts the request. The adapter and layout manager are set only in the response
 * callback, and only when a non-empty list arrives. The click listener looks up the same list by
 * position and passes the class, section and school values on as extras.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceClass
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolActivationClassAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolUserStudentClass : AppCompatActivity() {
    /**
     * Assigned only after a non-empty response, so any use before then would throw.
     */
    private lateinit var studentClassAdapter: SchoolActivationClassAdapter
    private lateinit var studentClassRecyclerView: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_user_student_class)

        studentClassRecyclerView = findViewById(R.id.recyclerViewStudentClass)

        val actionBar = supportActionBar
        actionBar?.let {
            it.title = "Class"
            it.setDisplayHomeAsUpEnabled(true)
        }

        // The id is converted to a string once and captured by the click handler below.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        fetchAttendanceClass(schoolId)
    }
    private fun fetchAttendanceClass(schoolId: String) {
        val apiService = ApiClient.apiServiceAttendance

        // enqueue returns at once, and the callback runs after onCreate has finished.
        apiService.getAttendanceClass(schoolId).enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(
                call: Call<List<AttendanceClass>>,
                response: Response<List<AttendanceClass>>
            ) {
                if (response.isSuccessful) {
                    val AttendanceClassList = response.body()
                    Log.d("activationClasses", "onResponse: $AttendanceClassList")
                    // A null body and an empty list end in the same place: the log, with no
                    // adapter set and an empty screen.
                    if (!AttendanceClassList.isNullOrEmpty()) {
                        studentClassAdapter = SchoolActivationClassAdapter(
                            this@SchoolUserStudentClass,AttendanceClassList
                        )

                        studentClassRecyclerView.layoutManager =
                            LinearLayoutManager(this@SchoolUserStudentClass)
                        studentClassRecyclerView.adapter = studentClassAdapter
                        studentClassAdapter.setOnItemClickListener(object :  SchoolActivationClassAdapter.OnItemClickListener{
                        override fun onItemClicking(position: Int)

                        {
                        Log.d("activation1", "onItemClicking: activation class clicked")


                         // The position is used as an index into the list given to the adapter.
                         val classId = AttendanceClassList[position].classId
                            // An empty classId means a tap on that row opens nothing.
                            if(classId.length>0)
                            {
                            val className = AttendanceClassList[position].className
                            val sectionName = AttendanceClassList[position].sectionName
                            val intent = Intent(
                                this@SchoolUserStudentClass,
                                SchoolUserStudentRegistration::class.java
                            )
                            intent.putExtra("classId", classId)
                            intent.putExtra("className", className)
                            intent.putExtra("sectionName", sectionName)
                            // This is the same schoolId passed to fetchAttendanceClass.
                            intent.putExtra("schoolId", schoolId)
                            startActivity(intent)
                        }
                    }
                })

                    } else {
                        Log.d("attendanceClasses", "Empty list")
                    }
                } else {
                    Log.e("attendanceClasses", "Response not successful")
                }
            }

            // A network or conversion failure is only logged, and the list stays blank.
            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }

    /**
     * Returning true tells the action bar that the up press was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()  // This will navigate back
        return true
    }
}
