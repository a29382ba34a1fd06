/*
 * Lists the classes of the selected school and opens SchoolVerifyStudent for the one tapped.
 * onCreateView sets up the RecyclerView, reads the school id from shared preferences and requests
 * the class list from the attendance API. The callback builds the adapter and attaches a click
 * listener that closes over the fetched list. A tap passes classId, className, sectionName and
 * schoolId as intent extras, under the same keys SchoolVerifyStudent reads in onCreate.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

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
import com.dalvanex.dalvanex.ui.school.util.SchoolControlPanelClassAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVerifyStudentClass : Fragment() {

    private lateinit var studentClassRecyclerView: RecyclerView
    /**
     * Created only in the fetch callback when at least one class is returned.
     */
    private lateinit var studentClassAdapter: SchoolControlPanelClassAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_school_verify_student, container, false)
        studentClassRecyclerView = view.findViewById(R.id.recyclerViewStudentClass)
        studentClassRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        //get the school id
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // This string form of the id is also captured by the click listener and forwarded to
        // SchoolVerifyStudent, so both screens use the same value.
        fetchAttendanceClass(schoolId.toString())
        return view

    }

    private fun fetchAttendanceClass(schoolId: String) {
        ApiClient.getApiServiceAttendance().getAttendanceClass(schoolId)
            .enqueue(object : Callback<List<AttendanceClass>> {
                override fun onResponse(
                    call: Call<List<AttendanceClass>>,
                    response: Response<List<AttendanceClass>>
                ) {
                    // The response can arrive after the fragment is detached; requireContext()
                    // below would then throw, so the result is dropped.
                    if (!isAdded) return
                    if (response.isSuccessful) {
                        val classes = response.body()
                        Log.d("activationClasses", "onResponse: $classes")
                        // A null or empty list is only logged, and the screen stays empty.
                        if (!classes.isNullOrEmpty()) {
                            studentClassAdapter = SchoolControlPanelClassAdapter(
                                requireContext(),
                                classes
                            )
                            studentClassRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                            studentClassRecyclerView.adapter = studentClassAdapter

                            // The listener closes over classes, so a position indexes the same
                            // list the adapter was built from, e.g. position 2 opens classes[2].
                            studentClassAdapter.setOnItemClickListener(object : SchoolControlPanelClassAdapter.OnItemClickListener {
                                override fun onItemClicking(position: Int) {
                                    Log.d("activation1", "onItemClicking: activation class clicked")
                                    val selectedClassId =
                                        classes[position].classId
                                    // A class with an empty classId is ignored when tapped, and no
                                    // screen is opened.
                                    if (selectedClassId.isNotEmpty()) {
                                        val selectedClassName =
                                            classes[position].className
                                        val selectedSectionName =
                                            classes[position].sectionName
                                        val intent =
                                            Intent(requireContext(), SchoolVerifyStudent::class.java)
                                        intent.putExtra("classId", selectedClassId)
                                        intent.putExtra("className", selectedClassName)
                                        intent.putExtra("sectionName", selectedSectionName)
                                        intent.putExtra("schoolId", schoolId)
                                        startActivity(intent)
                                    }
                                }

                            })
                        }else {
                            Log.d("attendanceClasses", "Empty list")
                        }
                    }else {
                        // Error statuses and network failures are only logged, so the list stays
                        // empty with no message to the user.
                        Log.e("attendanceClasses", "Response not successful")
                    }
                }
                override fun onFailure(
                    call: Call<List<AttendanceClass>>,
                    t: Throwable
                ) {
                    Log.e("attendanceClasses", "Fetch failed", t)
                }

            })
    }
}
