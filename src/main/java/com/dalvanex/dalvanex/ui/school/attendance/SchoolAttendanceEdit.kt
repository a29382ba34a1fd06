/*
 * Lists the selected school's classes and opens SchoolAttendanceEditStudent for a tapped class,
 * following the same fetch-then-bind flow as SchoolAttendance. onCreateView binds the RecyclerView
 * and starts an asynchronous request for the school ID read from SharedPreferencesManager. When
 * the response succeeds with at least one class, the callback creates the adapter, attaches a
 * LinearLayoutManager and registers a click handler. The handler sends classId, className and
 * sectionName but no activityKey extra.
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

class SchoolAttendanceEdit : Fragment() {
    private lateinit var recyclerViewAttendance: RecyclerView
    /**
     * Set only when a successful response holds classes; in every other case it is never
     * initialized.
     */
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_school_attendance_edit, container, false)
        recyclerViewAttendance = root.findViewById(R.id.recyclerViewAttendance)
        // Get selected school ID from SharedPreferences
        val schoolId =
            SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // Asynchronous; Retrofit runs the callback later on the main thread, possibly after this
        // fragment's view is gone.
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
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    if (!attendanceClasses.isNullOrEmpty()) {
                        // Checked only once the list is known to be non-empty: if the fragment is
                        // detached or its view destroyed, requireContext and the stored
                        // RecyclerView can no longer be used, so binding is skipped. The
                        // empty-list and failure branches only log and need no context.
                        if (!isAdded || view == null) return
                        attendanceAdapter =
                            SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter
                        attendanceAdapter.setOnItemClickListener(object :
                            SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {

                                // The listener captures the callback's list, so position maps
                                // straight into it; position 0 is the first class from the server.
                                val selectedClassId =
                                    attendanceClasses[position].classId
                                // A class with an empty classId makes the tap a no-op.
                                if (selectedClassId.length > 0) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName
                                    val intent = Intent(
                                        requireContext(),
                                        SchoolAttendanceEditStudent::class.java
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
                                    // No activityKey extra is added here, unlike the launch from
                                    // SchoolAttendance.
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
                // Only logs; the list stays without an adapter and no error is shown.
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
