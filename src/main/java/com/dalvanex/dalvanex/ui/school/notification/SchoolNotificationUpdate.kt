/*
 * Lists the notices for the selected school and the current profile with NoticeAdapterUpdate, and
 * reloads them on creation and on every resume. Both ids are read from SharedPreferencesManager in
 * onCreateView and kept in fields so that onResume can repeat the request. Each non-empty
 * successful response replaces the contents of the fragment-owned noticeList in place.
 * setUpRecyclerView then binds a new adapter over that same list. A null or empty body hides the
 * list and shows the not-found text instead, while failures are only logged.
 */
package com.dalvanex.dalvanex.ui.school.notification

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
import com.dalvanex.dalvanex.ui.school.message.NoticeAdapterUpdate
import com.dalvanex.dalvanex.ui.school.message.NoticeList
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolNotificationUpdate : Fragment() {

    /**
     * Owned by this fragment and handed to each new NoticeAdapterUpdate. It is cleared and
     * refilled in place rather than reassigned, so every adapter refers to this one instance.
     */
    private val noticeList: MutableList<NoticeList> = mutableListOf()
    private lateinit var noticeAdapter: NoticeAdapterUpdate
    private lateinit var schoolId: String
    private lateinit var userId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_school_notification_update, container, false)

        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()

        // The profile id is looked up for the selected school, so switching schools changes which
        // user's notices are requested.
        userId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)

        // onResume fetches again right after this, so the first display makes two requests and the
        // later response wins.
        fetchNotifications(schoolId, userId)

        return view
    }

    override fun onResume() {
        super.onResume()

        fetchNotifications(schoolId, userId)
    }

    private fun fetchNotifications(schoolId: String, userId: String) {
        val apiService = ApiClient.getApiServiceNotice()

        apiService.getNotice(schoolId, userId).enqueue(object : Callback<List<NoticeList>> {
            override fun onResponse(call: Call<List<NoticeList>>, response: Response<List<NoticeList>>) {
                // Only the view is checked. A response that arrives after the view is destroyed is
                // dropped, so requireView below does not throw.
                if (this@SchoolNotificationUpdate.view == null) return
                if (response.isSuccessful) {
                    val notices = response.body()
                    if (!notices.isNullOrEmpty()) {
                        // Clearing first keeps the old items out: a list of 3 notices refetched as
                        // 4 ends with 4 items, not 7.
                        noticeList.clear()
                        noticeList.addAll(notices)
                        setUpRecyclerView()
                    } else {
                        Log.d("fetchNotifications", "Empty response body")
                        showNoticeNotFoundMessage()
                    }
                } else {
                    // Logs the HTTP status code only, and the list or empty message from before
                    // stays on screen.
                    Log.d("fetchNotifications", "Unsuccessful response: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<List<NoticeList>>, t: Throwable) {
                Log.e("fetchNotifications", "Network error: ${t.message}", t)
            }
        })
    }


    private fun setUpRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.noticeRecyclerView)
        val context = requireContext()
        // Rebuilt on every successful fetch over the same noticeList, so the adapter sees the
        // contents that were just refilled.
        noticeAdapter = NoticeAdapterUpdate(context, noticeList)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = noticeAdapter
        recyclerView.visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.noticeNotFoundTextView).visibility = View.GONE
    }

    private fun showNoticeNotFoundMessage() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.noticeRecyclerView)
        recyclerView.visibility = View.GONE
        val noticeNotFoundTextView = requireView().findViewById<TextView>(R.id.noticeNotFoundTextView)
        noticeNotFoundTextView.visibility = View.VISIBLE
        // Uses a different empty-state string from the Info tab's.
        noticeNotFoundTextView.text = getString(R.string.noticeEmptyUpdate)
    }
}
