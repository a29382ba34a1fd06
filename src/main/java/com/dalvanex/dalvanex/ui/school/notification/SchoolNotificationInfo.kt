/*
 * Shows the selected school's notices in a list and fetches them from the notice API both when the
 * view is created and on every resume. The school id is read once in onCreateView and kept in a
 * field so that onResume can repeat the same request. fetchNotifications enqueues an asynchronous
 * call. Its callback either builds a new NoticeAdapter and shows the RecyclerView, or hides the
 * list and shows the not-found text when the body is null or empty. Unsuccessful responses and
 * network failures are only logged and leave the current views unchanged.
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
import com.dalvanex.dalvanex.ui.school.message.NoticeAdapter
import com.dalvanex.dalvanex.ui.school.message.NoticeList
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolNotificationInfo : Fragment() {

    private lateinit var noticeAdapter: NoticeAdapter
    /**
     * Assigned in onCreateView; onResume always runs after that in the fragment lifecycle, so it
     * can read this lateinit field.
     */
    private lateinit var schoolId: String
    private lateinit var userId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_school_notification_info, container, false)

        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()

        userId = ""

        // onResume fetches again right after this, so the first display sends two requests, and
        // the response that arrives last decides what is shown.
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
                // A response can arrive after the fragment is detached or its view is destroyed.
                // Returning here stops requireContext and requireView below from throwing.
                if (!isAdded || view == null) return
                if (response.isSuccessful) {
                    val notices = response.body()
                    if (notices != null && notices.isNotEmpty()) {
                        // A new adapter is built for each successful response instead of
                        // refreshing the old one, so the list shows only the latest body.
                        noticeAdapter = NoticeAdapter(requireContext(), notices)
                        setUpRecyclerView()
                    } else {
                        Log.d("NoticeNotFound", "No notices found.")
                        showNoticeNotFoundMessage()
                    }
                } else {
                    Log.d("ServerError", "Response failed")
                }
            }

            override fun onFailure(call: Call<List<NoticeList>>, t: Throwable) {
                Log.d("NetworkError", "onFailure: $t")
            }
        })
    }

    private fun setUpRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.noticeRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = noticeAdapter
        recyclerView.visibility = View.VISIBLE
        // Hides the empty-state text that an earlier empty response may have shown.
        requireView().findViewById<TextView>(R.id.noticeNotFoundTextView).visibility = View.GONE
    }

    private fun showNoticeNotFoundMessage() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.noticeRecyclerView)
        recyclerView.visibility = View.GONE
        val noticeNotFoundTextView = requireView().findViewById<TextView>(R.id.noticeNotFoundTextView)
        noticeNotFoundTextView.visibility = View.VISIBLE
        noticeNotFoundTextView.text = getString(R.string.noticeEmpty)
    }
}
