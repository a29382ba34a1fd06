/*
 * Shows the classes of the selected school as a list and opens the notes-update screen for the
 * class the user taps. onCreateView inflates the layout, reads the stored school id and starts an
 * asynchronous request. The callback builds the adapter and attaches the layout manager only when
 * a non-empty list arrives. On an empty, unsuccessful or failed response, the RecyclerView keeps
 * no adapter. A tap passes the row's class id, class name and section name to SchoolNotesUpdate as
 * intent extras.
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

class SchoolNotesUpdateClass : Fragment() {

    private lateinit var recyclerViewAttendance: RecyclerView
    /**
     * Assigned only inside the response callback when the list is non-empty, so reading it before
     * a successful response would throw UninitializedPropertyAccessException.
     */
    private lateinit var attendanceAdapter: SchoolAttendanceClassAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
      val view=inflater.inflate(R.layout.fragment_school_notes_update_class, container, false)
        recyclerViewAttendance=view.findViewById(R.id.recyclerViewSchoolNotesUpdateClass)
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // The id is turned into a string through a template. The request is queued by Retrofit, so
        // this method returns the view before any data arrives.
        fetchAttendanceClass("${schoolId}")

        return view
    }

    private fun fetchAttendanceClass(schoolId: String) {
        ApiClient.apiServiceAttendance.getAttendanceClass(schoolId).enqueue(object : Callback<List<AttendanceClass>> {
            override fun onResponse(
                call: Call<List<AttendanceClass>>,
                response: Response<List<AttendanceClass>>,
            ) {
                // The response can arrive after the fragment has been detached, and
                // requireContext() below would then throw IllegalStateException, so the callback
                // stops here.
                if (!isAdded) return
                if(response.isSuccessful){
                    val list = response.body()
                    Log.d("attendanceClasses", "onResponse: $list")
                    if(!list.isNullOrEmpty()){
                        attendanceAdapter = SchoolAttendanceClassAdapter(requireContext(), list!!)
                        recyclerViewAttendance.layoutManager=LinearLayoutManager(requireContext())
                        recyclerViewAttendance.adapter=attendanceAdapter
                        attendanceAdapter.setOnItemClickListener(object : SchoolAttendanceClassAdapter.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                Log.d("att1", "onItemClicking: attendence clicked")
                                // The click position indexes the same list given to the adapter,
                                // so the third row maps to list[2]. Rows whose class id is empty
                                // ignore the tap.
                                val selectClassId=list[position].classId
                                if (selectClassId.isNotEmpty()) {
                                    val selectedClassName = list[position].className
                                    val selectedSectionName = list[position].sectionName
                                    val intent =
                                        Intent(requireContext(), SchoolNotesUpdate::class.java)
                                    intent.putExtra("classId", selectClassId)
                                    intent.putExtra("className", selectedClassName)
                                    intent.putExtra("sectionName", selectedSectionName)
                                    startActivity(intent)

                                }
                            }
                        })
                    }else{
                        Log.d("attendanceClasses", "Empty list")
                    }
                }else{
                    Log.e("attendanceClasses", "Response not successful")
                }


            }

            // Network or parsing errors are only logged, the list stays without an adapter, and no
            // retry is made.
            override fun onFailure(call: Call<List<AttendanceClass>>, t: Throwable) {
                Log.e("attendanceClasses", "Fetch failed" ,t)
            }
        })
    }


}
