/*
 * Loads the selected school's class list from the attendance API and shows it for browsing
 * homework. Tapping a class with a non-empty ID opens SchoolHomeWorkInfo with the class ID, class
 * name and section name as extras. The school ID is read from SharedPreferencesManager in
 * onCreateView, and the request starts immediately. The adapter, layout manager and click listener
 * are attached together, and only after a non-empty list arrives.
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

class SchoolHomeWorkInfoClass : Fragment() {

    /**
     * Assigned only inside a successful, non-empty response, so it must not be read earlier.
     */
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter
    private lateinit var recyclerViewAttendance: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View =
            inflater.inflate(R.layout.fragment_school_home_work_info_class, container, false)

        // Initialize RecyclerView
        recyclerViewAttendance = view.findViewById(R.id.classListRecyclerView)

        // Retrieve schoolId from SharedPreferences
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // Fetch attendance class data
        fetchAttendanceClass(schoolId)
        return view
    }

    /**
     * The call is enqueued without being stored, so nothing here cancels it when the view goes
     * away.
     */
    private fun fetchAttendanceClass(schoolId: String) {
        val call = ApiClient.apiServiceAttendance.getAttendanceClass(schoolId)
        call.enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(
                call: Call<List<AttendanceClass>>,
                response: Response<List<AttendanceClass>>
            ) {
                // The response can land after the fragment is detached or its view destroyed, and
                // requireContext would then throw.
                if (!isAdded || view == null) return
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    Log.d("attendanceClasses", "onResponse: $attendanceClasses")
                    // A null body and an empty list are treated alike: no adapter is attached, and
                    // the case is only logged.
                    if (attendanceClasses != null && attendanceClasses.isNotEmpty()) {
                        // Initialize the adapter with data
                        attendanceAdapter =
                            SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter
                        // The listener closes over attendanceClasses, so each position maps onto
                        // the list given to the adapter.
                        attendanceAdapter.setOnItemClickListener(object :
                            SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                Log.d("att1", "onItemClicking: attendence clicked")
                                val clickClassId = attendanceClasses[position].classId
                                // Tapping a class with an empty ID is logged and opens nothing.
                                if (clickClassId.isNotEmpty()) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName
                                    val intent =
                                        Intent(requireContext(), SchoolHomeWorkInfo::class.java)
                                    // These keys must match what SchoolHomeWorkInfo reads from its
                                    // intent.
                                    intent.putExtra("classId", clickClassId)
                                    intent.putExtra("className", className)
                                    intent.putExtra("sectionName", sectionName)
                                    startActivity(intent)
                                } else {
                                    Log.d("attendanceClasses", "Class ID is empty")
                                }
                            }
                        })
                    } else {
                        // Handle case where the list is empty or null
                        Log.d("attendanceClasses", "Empty list")
                    }
                } else {
                    // Handle unsuccessful response
                    Log.e("attendanceClasses", "Response not successful")
                }
            }

            // A failure is only logged, and the list stays without an adapter.
            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                // Handle failure to fetch data
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
