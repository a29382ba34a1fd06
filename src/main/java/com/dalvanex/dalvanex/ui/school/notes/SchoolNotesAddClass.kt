/*
 * Lists the selected school's classes and opens SchoolNotesAdd for the one tapped. onCreateView
 * inflates the layout, then starts an asynchronous Retrofit request for the school's classes. The
 * list is filled only when that response arrives. A click maps the row position back into the same
 * response list, which supplies the class id, class name and section name passed as extras.
 */
package com.dalvanex.dalvanex.ui.school.notes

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

class SchoolNotesAddClass : Fragment() {

    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter
    private lateinit var recyclerViewAttendance: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout first
        val view = inflater.inflate(R.layout.fragment_school_notes_add_class, container, false)

        // Initialize RecyclerView after inflating the view
        recyclerViewAttendance = view.findViewById(R.id.recyclerViewHomeWork)

        // Fetch the selected school's ID and fetch attendance class data
        val schoolId =
            SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // The request starts before the view is returned, so its callback may run after the
        // fragment has left the screen.
        fetchAttendanceClass(schoolId)

        return view
    }



    /**
     * Retrofit delivers onResponse and onFailure on the main thread on Android, so views can be
     * set directly inside them.
     */
    private fun fetchAttendanceClass(schoolId:String) {
        val call = ApiClient.apiServiceAttendance.getAttendanceClass(schoolId)
        call.enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(
                call: Call<List<AttendanceClass>>,
                response: Response<List<AttendanceClass>>
            ) {
                // After detachment requireContext would throw, so a late response is dropped here.
                if (!isAdded) return
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    Log.d("attendanceClasses", "onResponse: $attendanceClasses")

                    // A null body or an empty list leaves the RecyclerView with no adapter, so the
                    // screen stays blank.
                    if (attendanceClasses != null && attendanceClasses.isNotEmpty()) {
                        attendanceAdapter = SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter

                        // Set the click listener using the interface
                        attendanceAdapter.setOnItemClickListener(object : SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                // The position indexes the same list given to the adapter, so
                                // tapping row 0 sends the first class of this response.
                                val homeWorkItemClass = attendanceClasses[position]
                                val classId = homeWorkItemClass.classId
                                // Rows with an empty class id do nothing when tapped.
                                if (classId.isNotEmpty()) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName
                                    val intent = Intent(requireContext(), SchoolNotesAdd::class.java)
                                    intent.putExtra("classId", classId)
                                    intent.putExtra("className", className)
                                    intent.putExtra("sectionName", sectionName)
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

            // Network and conversion failures are only logged; the list stays empty and nothing is
            // retried.
            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
