/*
 * Lists the school's classes for attendance tracking and opens a per-class student screen when one
 * is tapped. onCreateView inflates the layout, keeps the RecyclerView and starts an asynchronous
 * fetch keyed by the school id from shared preferences. The reply callback builds the adapter and
 * attaches the click listener, so taps are possible only after a non-empty list arrives. Empty
 * lists, error replies and network failures are only logged.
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

class SchoolAttendanceTrack : Fragment() {
    private lateinit var recyclerViewAttendance: RecyclerView
    /**
     * Created inside the reply callback, so it stays uninitialized until a non-empty list arrives.
     */
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_school_attendance_track, container, false)
        recyclerViewAttendance = rootView.findViewById(R.id.recyclerViewAttendance)
        val school_id = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // The fetch starts before the view is returned; the callback only touches the RecyclerView
        // stored just above.
        fetchAttendanceClass(school_id.toString())
        return rootView
    }

    private fun fetchAttendanceClass( schoolId: String) {
        ApiClient.getApiServiceAttendance().getAttendanceClass(schoolId).enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(call: Call<List<AttendanceClass>>, response: Response<List<AttendanceClass>>) {
                // Returns early if the fragment was detached while the request was in flight,
                // since requireContext would throw then.
                if (!isAdded) return
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    Log.d("attendanceClasses", "onResponse: ${attendanceClasses.toString()}")
                    if (attendanceClasses != null && attendanceClasses.isNotEmpty()) {
                        attendanceAdapter = SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter

                        // Handle item clicks
                        attendanceAdapter.setOnItemClickListener(object : SchoolAttendanceClassAdapter.OnItemClickListener {
                            // position indexes the same list given to the adapter, so it maps
                            // straight to the tapped class.
                            override fun onItemClicking(position: Int) {
                                val classId = attendanceClasses[position].classId
                                // Rows with an empty class id are ignored; an id made only of
                                // spaces still passes.
                                if (classId.isNotEmpty()) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName

                                    // Class id, name and section travel as string extras to the
                                    // student tracking screen.
                                    val intent = Intent(
                                        requireContext(),
                                        SchoolAttendanceTrackStudent::class.java
                                    ).apply {
                                        putExtra("classId", classId)
                                        putExtra("className", className)
                                        putExtra("sectionName", sectionName)
                                    }
                                    startActivity(intent)
                                }
                            }
                        })
                    }
                    else {
                        // Handle empty list
                        Log.d("attendanceClasses", "Empty list")
                    }
                }
                else{
                    Log.e("attendanceClasses", "Response not successful")
                }
            }

            // Failure is only logged, so the screen stays blank without any message.
            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                // Handle error
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }

}
