/*
 * Shows the selected school's classes as a list and opens the student attendance screen for a
 * tapped class. onCreateView inflates the layout, keeps the RecyclerView, then starts an
 * asynchronous fetch keyed by the school ID read from SharedPreferencesManager. The Retrofit
 * callback builds the adapter and click listener only after a successful, non-empty response, so
 * until then the list has no adapter. A click passes the class's ID, name and section, plus an
 * activityKey of "add", to SchoolAttendanceStudent.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceClass
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolAttendanceClassAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolAttendance : Fragment() {

    private lateinit var recyclerViewAttendance: RecyclerView
    /**
     * Assigned only inside the successful, non-empty response branch; it stays uninitialized when
     * the fetch fails or returns no classes.
     */
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_school_attendance, container, false)

        // Must be bound before the fetch starts, because the callback later writes the layout
        // manager and adapter into this view.
        recyclerViewAttendance = root.findViewById(R.id.recyclerViewAttendance)

        // Get selected school ID from SharedPreferences
        val schoolId =
            SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // The request runs in the background, so the view is returned before any classes arrive.
        fetchAttendanceClass(schoolId.toString())

        return root
    }

    private fun fetchAttendanceClass(selectedSchool: String) {
        val call = ApiClient.apiServiceAttendance.getAttendanceClass(selectedSchool)
        call.enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(
                call: Call<List<AttendanceClass>>,
                response: Response<List<AttendanceClass>>
            ) {
                // The response can arrive after the fragment is detached, when requireContext
                // would throw IllegalStateException, so the callback stops here before touching
                // anything.
                if (!isAdded) return
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    Log.d("attendanceClasses", "onResponse: $attendanceClasses")
                    // A null body and an empty list are handled alike: no adapter is set and only
                    // a debug line is logged.
                    if (!attendanceClasses.isNullOrEmpty()) {
                        attendanceAdapter =
                            SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter
                        attendanceAdapter.setOnItemClickListener(object :
                            SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                Log.d("att1", "onItemClicking: attendence clicked")
                                // position indexes the same list handed to the adapter, so
                                // position 2 reads the third class returned by the server.
                                val selectedClassId =
                                    attendanceClasses[position].classId
                                // A class with an empty classId ignores the tap and opens nothing.
                                if (selectedClassId.length > 0) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName
                                    val intent = Intent(
                                        requireContext(),
                                        SchoolAttendanceStudent::class.java
                                    )
                                    intent.putExtra(
                                        "classId",
                                        selectedClassId
                                    )
                                    intent.putExtra(
                                        "className",
                                        className
                                    )
                                    intent.putExtra(
                                        "sectionName",
                                        sectionName
                                    )
                                    // This screen always sends an activityKey of "add" alongside
                                    // the class details; the launch from SchoolAttendanceEdit
                                    // sends no activityKey.
                                    intent.putExtra("activityKey", "add")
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

            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                // Network or parsing failures are only logged; the list keeps no adapter and no
                // error is shown.
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
