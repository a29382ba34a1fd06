/*
 * Lists a school's facilities for editing. The selected school id and profile id are read from
 * SharedPreferencesManager and passed to an asynchronous Retrofit request. The request runs when
 * the view is created and again on each resume. Each response either builds a fresh
 * FacilityUpdateAdapter and shows the list, or hides the list and shows an empty message. Failed
 * responses and network errors are only logged.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.SchoolFacilityResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.FacilityUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolFacilityUpdate : Fragment() {

    private lateinit var facilityRecyclerView: RecyclerView
    private lateinit var facilityAdapter: FacilityUpdateAdapter

    /**
     * Set in onCreateView; onResume reads both, which works because onCreateView runs before the
     * first onResume.
     */
    private lateinit var userId:String
    private lateinit var schoolId:String

    private lateinit var noticeNotFoundTextView: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View = inflater.inflate(R.layout.fragment_school_facility_update, container, false)

        facilityRecyclerView = view.findViewById(R.id.facilityRecyclerView)
        noticeNotFoundTextView = view.findViewById(R.id.noticeNotFoundTextView)

        // Retrieve selectedSchoolId and fetch facilities
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // The profile id is looked up per school, so it must be read after schoolId is resolved.
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)
        // On first display onResume also fires, so the list is requested here and again there.
        fetchFacility(schoolId, userId)
        return view
    }

    override fun onResume() {
        super.onResume()
        fetchFacility(schoolId, userId)
    }

    private fun fetchFacility(schoolId: String, userId: String) {
        ApiClient.apiServiceFacility.getFacilityUpdate(schoolId, userId).enqueue(object : Callback<SchoolFacilityResponse> {
            override fun onResponse(call: Call<SchoolFacilityResponse>, response: Response<SchoolFacilityResponse>) {
                if (response.isSuccessful) {
                    // A missing body or missing data becomes an empty list, which leads to the
                    // not-found message rather than a crash.
                    val facilityData = response.body()?.data ?: emptyList()
                    Log.d("facilityData", "onResponse: $facilityData")
                    // The reply can arrive after the fragment is detached or its view destroyed;
                    // requireContext would then throw and the views are gone, so the result is
                    // dropped.
                    if (!isAdded || view == null) return

                    if (facilityData.isEmpty()) {
                        showFacilityNotFoundMessage()
                    } else {
                        // A new adapter is built on every successful reload, replacing the
                        // previous one, from a mutable copy of the fetched list.
                        facilityAdapter = FacilityUpdateAdapter(requireContext(), facilityData.toMutableList())
                        setUpRecyclerView()
                    }
                } else {
                    // A non-2xx reply leaves whatever the screen already shows unchanged.
                    Log.d("facilityServerError", "onResponse: response failed")
                }
            }

            override fun onFailure(call: Call<SchoolFacilityResponse>, t: Throwable) {
                Log.d("facilityNetworkError", "onFailure: $t")
            }
        })
    }

    /**
     * The list is shown and the empty message hidden, so a reload after an empty result restores
     * the list.
     */
    private fun setUpRecyclerView() {
        with(facilityRecyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = facilityAdapter
            visibility = View.VISIBLE
        }
        noticeNotFoundTextView.visibility = View.GONE
    }



    /**
     * The inverse of setUpRecyclerView: the list is hidden and the message made visible with its
     * text.
     */
    private fun showFacilityNotFoundMessage() {
        with(facilityRecyclerView) {
            visibility = View.GONE
        }
        with(noticeNotFoundTextView) {
            visibility = View.VISIBLE
            text = getString(R.string.facilityEmptyUpdate)
        }
    }

}
