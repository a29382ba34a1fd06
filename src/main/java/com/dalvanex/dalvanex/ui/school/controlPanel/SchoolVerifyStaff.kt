/*
 * Loads a school's staff list from the verification API, shows it in a RecyclerView, and posts
 * each member's verification state back when the save button is pressed. onCreateView reads the
 * selected school id from shared preferences and starts the fetch straight away. The fetch
 * callback is what finds the RecyclerView, sets its layout manager and creates staffAdapter. The
 * save handler reads the statuses from that adapter and sends them as one request, showing the
 * server's message in a Snackbar. Pressing save before a non-empty list has arrived does nothing,
 * because staffAdapter is still uninitialized.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.StaffMember
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SaveSelectedTeacherRequest
import com.dalvanex.dalvanex.ui.school.util.SchoolVerifyStaffAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.StudentVerificationResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVerifyStaff : Fragment() {

    private lateinit var recyclerViewStaff: RecyclerView
    /**
     * Created only in fetchData's callback when the server returns at least one member;
     * saveSelectedStaff checks isInitialized before touching it.
     */
    private lateinit var staffAdapter: SchoolVerifyStaffAdapter
    private lateinit var buttonSave: Button

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_school_verify_staff, container, false)
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())
        // The request is asynchronous, so its callback may run after onCreateView has returned;
        // that is why the callback reaches the RecyclerView through the fragment's view.
        fetchData(schoolId.toString())

        buttonSave = view.findViewById(R.id.buttonSave)
        // Each click reads the adapter's current state and sends a new request, so repeated clicks
        // send repeated requests.
        buttonSave.setOnClickListener {
            saveSelectedStaff(schoolId.toString())
        }
        return view
    }

    private fun saveSelectedStaff(schoolId: String) {
        // Returns silently while no list is loaded: the fetch is still running, failed, or
        // returned nothing.
        if (!::staffAdapter.isInitialized) return
        val selectedStaffWithVerification = staffAdapter.getTeacherWithStatus()
        val request = SaveSelectedTeacherRequest(
            schoolId.toString(),
            selectedStaffWithVerification.map {
                // A null staffId is sent as an empty string, and the Boolean becomes a number,
                // e.g. true gives 1 and false gives 0.
                SaveSelectedTeacherRequest.Staffs(
                    staffId = it.staffId ?: "",
                    isVerified = if (it.isVerified) 1 else 0
                )
            }
        )

        // Only a successful response with a body shows a message; an error status or a network
        // failure shows nothing to the user.
        ApiClient.getApiServiceVerification()
            .saveSelectedTeacher(request).enqueue(object : Callback<StudentVerificationResponse> {
                override fun onResponse(
                    call: Call<StudentVerificationResponse>,
                    response: Response<StudentVerificationResponse>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val message = responseBody.message
                            showSnackBar(message)
                        }
                    }
                }

                override fun onFailure(call: Call<StudentVerificationResponse>, t: Throwable) {
                }
            })
    }

    private fun showSnackBar(message: String) {
        // Shows nothing if the fragment's view is already gone, e.g. when the response arrives
        // after the user has left the screen.
        val rootView = view ?: return
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    private fun fetchData(schoolId: String) {
        ApiClient.getApiServiceVerification().getVerifyStaff(schoolId).enqueue(object :
            Callback<List<StaffMember>> {
            override fun onResponse(
                call: Call<List<StaffMember>>,
                response: Response<List<StaffMember>>
            ) {
                if (response.isSuccessful) {
                    val dummyList = response.body()
                    // A null or empty list leaves the RecyclerView without an adapter, so the save
                    // button then does nothing.
                    if (!dummyList.isNullOrEmpty()) {
                        // The RecyclerView is looked up here rather than in onCreateView;
                        // nothing is bound if the view has already been destroyed.
                        val rootView = view ?: return
                        recyclerViewStaff = rootView.findViewById(R.id.recyclerViewStaff)
                        recyclerViewStaff.layoutManager = LinearLayoutManager(rootView.context)

                        // Each successful fetch builds a new adapter from the returned list, so
                        // any earlier on-screen selection is replaced.
                        staffAdapter = SchoolVerifyStaffAdapter(dummyList)
                        recyclerViewStaff.adapter = staffAdapter
                    }

                }
            }

            override fun onFailure(call: Call<List<StaffMember>>, t: Throwable) {

            }
        })

    }
}
