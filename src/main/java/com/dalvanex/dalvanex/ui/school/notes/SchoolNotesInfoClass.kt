/*
 * Lists the school's classes in a fragment and opens SchoolNotesInfo for the tapped one.
 * onCreateView inflates the layout, keeps the RecyclerView, and starts an asynchronous request for
 * the classes of the school id stored in SharedPreferencesManager. The adapter, layout manager and
 * click listener are set only when a non-empty list arrives. An empty list, an HTTP error or a
 * network failure is only logged, and the list stays blank.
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

class SchoolNotesInfoClass : Fragment() {

    private lateinit var recyclerViewAttendance: RecyclerView
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_school_notes_info_class, container, false)

        recyclerViewAttendance = view.findViewById(R.id.classListRecyclerView)

        // Fetch and set up the attendance classes RecyclerView
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        fetchAttendanceClass(schoolId.toString())

        return view
    }

    private fun fetchAttendanceClass(schoolId: String) {
        ApiClient.apiServiceAttendance.getAttendanceClass(schoolId).enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(call: Call<List<AttendanceClass>>, response: Response<List<AttendanceClass>>) {
                // The response can arrive after the fragment is detached, when requireContext
                // would throw IllegalStateException, so the callback stops here.
                if (!isAdded) return
                if (response.isSuccessful) {
                    val list = response.body()
                    Log.d("attendanceClasses", "onResponse: $list")
                    if (list != null && list.isNotEmpty()) {
                        attendanceAdapter = SchoolAttendanceClassAdapter(requireContext(), list)

                        recyclerViewAttendance.layoutManager = LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter

                        attendanceAdapter.setOnItemClickListener(object : SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                Log.d("att1", "onItemClicking: attendence clicked")
                                // position indexes the same list the adapter was built from, so
                                // tapping row 2 reads the classId, className and sectionName of
                                // list[2].
                                val id = list[position].classId
                                // Navigate to next activity with classId
                                if (id.isNotEmpty()) {
                                    val className = list[position].className
                                    val sectionName = list[position].sectionName
                                    val intent1 = Intent(requireContext(), SchoolNotesInfo::class.java)
                                    // These keys must match the names SchoolNotesInfo reads in
                                    // onCreate; otherwise that screen receives empty strings.
                                    intent1.putExtra("classId", id)
                                    intent1.putExtra("className", className)
                                    intent1.putExtra("sectionName", sectionName)
                                    startActivity(intent1)
                                } else {
                                    // A class with an empty id is skipped rather than opening a
                                    // screen with nothing to query.
                                    Log.d("attendanceClasses", "Class ID is empty")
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
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
