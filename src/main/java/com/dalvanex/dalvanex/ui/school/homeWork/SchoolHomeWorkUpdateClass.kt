/*
 * Lists the school's classes, fetched from the attendance service, and opens SchoolHomeWorkUpdate
 * for the class a user taps. onCreateView inflates the layout and starts the request. The adapter
 * and layout manager are attached only once a non-empty list arrives, so the RecyclerView stays
 * empty on failure or an empty reply. The click handler passes class id, class name and section
 * name as extras under the keys SchoolHomeWorkUpdate reads.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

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

class SchoolHomeWorkUpdateClass : Fragment() {
    private lateinit var recyclerViewAttendance: RecyclerView
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_school_home_work_update_class, container, false)
        recyclerViewAttendance = view.findViewById(R.id.recyclerViewHomeWork)
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        fetchAttendanceClass(schoolId.toString())
        return view
    }

    // Fetch attendance classes from the API
    private fun fetchAttendanceClass(schoolId: String) {
        val apiService = ApiClient.getApiServiceAttendance()
        val call = apiService.getAttendanceClass(schoolId)
        call.enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(call: Call<List<AttendanceClass>>, response: Response<List<AttendanceClass>>) {
                // The reply may arrive after the fragment has left its activity. Returning here
                // keeps requireContext below from throwing IllegalStateException.
                if (!isAdded) return
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    Log.d("attendanceClasses", "onResponse: $attendanceClasses")

                    if (!attendanceClasses.isNullOrEmpty()) {
                        // A new adapter is built for each reply and bound to this exact list, so
                        // the position given to the click listener indexes the same data shown on
                        // screen.
                        attendanceAdapter = SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter

                        attendanceAdapter.setOnItemClickListener(object : SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                Log.d("att1", "onItemClicking: attendence clicked")
                                // For example, tapping the third row gives position 2 and reads
                                // attendanceClasses[2]. If its classId is empty, the tap does
                                // nothing.
                                val classId = attendanceClasses[position].classId
                                if (classId.isNotEmpty()) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName

                                    // These keys must match the getStringExtra calls in
                                    // SchoolHomeWorkUpdate, or that screen receives empty strings.
                                    val intent = Intent(requireContext(), SchoolHomeWorkUpdate::class.java).apply {
                                        putExtra("classId", classId)
                                        putExtra("className", className)
                                        putExtra("sectionName", sectionName)
                                    }
                                    startActivity(intent)
                                }
                            }
                        })
                    } else {
                        // Nothing is shown to the user here or on error; only the log records the
                        // outcome.
                        Log.d("attendanceClasses", "Empty list")
                    }
                } else {
                    Log.e("attendanceClasses", "Response not successful")
                }
            }

            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
