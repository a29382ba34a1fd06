/*
 * Shows the staff list that the verification API returns for the school stored as selected in
 * shared preferences. onCreateView inflates the layout and starts the request at once. The
 * callback runs later, finds the RecyclerView through the fragment's current view and attaches a
 * vertical list adapter over the returned members. Both fields are assigned only inside that
 * callback, and only when a successful, non-empty list arrives.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.StaffMember
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolVerifyStaffUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVerifyUpdateStaff : Fragment() {

    private lateinit var recyclerViewStaff: RecyclerView
    private lateinit var staffAdapter: SchoolVerifyStaffUpdateAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_school_verify_update_staff, container, false)

        // Fetch staff data on initialization
        fetchStaffMembers(SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString())

        return view
    }

    /**
     * Retrofit's enqueue returns immediately and delivers the result to the callback on the main
     * thread.
     */
    private fun fetchStaffMembers(schoolId: String) {
        ApiClient.apiServiceVerification.getVerifyStaff(schoolId).enqueue(object : Callback<List<StaffMember>> {
            override fun onResponse(
                call: Call<List<StaffMember>>,
                response: Response<List<StaffMember>>
            ) {
                // Error status codes, a null body and an empty list all leave the RecyclerView
                // without an adapter.
                if (response.isSuccessful) {
                    response.body()?.let { staffList ->
                        // Initialize RecyclerView and set adapter
                        if (staffList.isNotEmpty()) {
                            // The response may arrive after the fragment's view is destroyed; the
                            // view is then null and nothing is bound.
                            val root = view ?: return@let
                            recyclerViewStaff = root.findViewById(R.id.recyclerViewStaff)
                            recyclerViewStaff.layoutManager = LinearLayoutManager(root.context)
                            staffAdapter = SchoolVerifyStaffUpdateAdapter(staffList)
                            recyclerViewStaff.adapter = staffAdapter
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<StaffMember>>, t: Throwable) {
            }
        })
    }
}
