/*
 * Loads the selected school's class list from the attendance API and shows it as a tappable list.
 * Tapping a class with a non-empty ID opens SchoolHomeWorkAdd with that class's ID, class name and
 * section name as extras. The school ID comes from SharedPreferencesManager when the view is
 * created, and the request starts at once. The pending call is kept in a field so onDestroyView
 * can cancel it, and the callback checks for cancellation and a live view before touching any
 * views.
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

class SchoolHomeWorkAddClass : Fragment() {


    /**
     * Assigned only after a non-empty list arrives, so it must not be read before the first
     * successful response.
     */
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter
    private lateinit var recyclerViewAttendance: RecyclerView
    /**
     * Holds the in-flight request so it can be cancelled with the view; it is null before the
     * first fetch and after onDestroyView.
     */
    private var attendanceClassCall: Call<List<AttendanceClass>>? = null

    /**
     * A new request starts each time the view is created, for example on return from the back
     * stack, and it replaces the stored call.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view: View =inflater.inflate(R.layout.fragment_school_home_work_add_class, container, false)

        // Initialize RecyclerView
        recyclerViewAttendance=view.findViewById(R.id.recyclerViewHomeWork)

        // Retrieve schoolId from SharedPreferences
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // Fetch attendance class data
        fetchAttendanceClass(schoolId)
        return view
    }

    override fun onDestroyView() {
        // Cancelling before super.onDestroyView stops a late response from reaching
        // recyclerViewAttendance, which belongs to the view being destroyed.
        attendanceClassCall?.cancel()
        attendanceClassCall = null
        super.onDestroyView()
    }
    private fun fetchAttendanceClass(schoolId: String) {
        // Retrofit on Android delivers enqueue callbacks on the main thread, so onResponse can set
        // the adapter directly.
        val call = ApiClient.apiServiceAttendance.getAttendanceClass(schoolId)
        attendanceClassCall = call
        call.enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(call: Call<List<AttendanceClass>>, response: Response<List<AttendanceClass>>) {
                // A callback can still arrive after cancel or detach, and requireContext would
                // throw once the fragment is no longer added.
                if (call.isCanceled || !isAdded || view == null) return
                if (response.isSuccessful) {
                    val attendanceClasses = response.body()
                    Log.d("attendanceClasses", "onResponse: $attendanceClasses")
                    // On a null body or an empty list, the RecyclerView keeps no adapter or layout
                    // manager, so the screen stays blank and the case is only logged.
                    if (attendanceClasses != null && attendanceClasses.isNotEmpty()) {
                        // Initialize the adapter with data
                        attendanceAdapter=
                            SchoolAttendanceClassAdapter(requireContext(), attendanceClasses)
                        recyclerViewAttendance.layoutManager =
                            LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter = attendanceAdapter
                        // The listener captures attendanceClasses, so each position indexes the
                        // same list the adapter was built from.
                        attendanceAdapter.setOnItemClickListener(object :
                            SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                Log.d("att1", "onItemClicking: attendence clicked")
                                val clickClassId = attendanceClasses[position].classId
                                // A tapped class with an empty ID opens nothing and logs nothing.
                                if (clickClassId.isNotEmpty()) {
                                    val className = attendanceClasses[position].className
                                    val sectionName = attendanceClasses[position].sectionName
                                    val intent =
                                        Intent(requireContext(), SchoolHomeWorkAdd::class.java)
                                    // These are the same three extra keys that SchoolHomeWorkInfo
                                    // reads.
                                    intent.putExtra("classId", clickClassId)
                                    intent.putExtra("className", className)
                                    intent.putExtra("sectionName", sectionName)
                                    startActivity(intent)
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

            // A network or parsing failure is only logged, and the list stays empty.
            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                // Handle failure to fetch data
                Log.e("attendanceClasses", "Fetch failed", t)
            }
        })
    }
}
