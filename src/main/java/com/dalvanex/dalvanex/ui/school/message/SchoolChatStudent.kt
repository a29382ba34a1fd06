/*
 * Lists the student users the signed-in user can chat with at the selected school and opens a chat
 * for the one tapped. When its view is created it reads the session token and school id, then asks
 * the chat API for students without blocking. A non-empty reply is bound through a
 * ChatUserStAdapter, and a tap passes the token and the student's details to the Chat activity.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolChatStudent : Fragment(), ChatUserStAdapter.OnUserClickListener  {

    /**
     * The saved token as text; if none is stored, toString on the null gives the string "null",
     * which is still sent and forwarded.
     */
    private lateinit var aUser: String
    private lateinit var schoolId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_school_chat_student, container, false)

        // Set before fetching so the request and later taps, which can only follow binding, both
        // see initialised values.
        aUser = getUserToken().toString()
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()

        fetchChatUserChoice(aUser,schoolId)

        return view
    }
    private fun fetchChatUserChoice(aUser: String,schoolId: String) {
        // Fetch the student users available for chat
        ApiClient.getApiServiceChat().selectChatUserSt(aUser,schoolId).enqueue(object :
            Callback<List<ChatUserSt>> {
            override fun onResponse(call: Call<List<ChatUserSt>>, response: Response<List<ChatUserSt>>) {
                // A failed status, an empty body or onFailure all leave the list without an
                // adapter, so nothing is shown.
                if (response.isSuccessful) {
                    val latestChatMessages = response.body() ?: emptyList()

                    // Show the list only if users were returned
                    if (latestChatMessages.isNotEmpty()) {
                        // The reply arrives after onCreateView has returned, so view is normally
                        // set; if the view has been destroyed by then, it is null and the result
                        // is discarded.
                        val recyclerView = view?.findViewById<RecyclerView>(R.id.chatUserRecyclerView) ?: return
                        val adapter = ChatUserStAdapter(latestChatMessages, this@SchoolChatStudent)
                        // The local val adapter shadows the RecyclerView property inside apply, so
                        // the assignment uses this.adapter.
                        recyclerView.apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            this.adapter = adapter
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<ChatUserSt>>, t: Throwable) {
                // Failures are ignored
            }
        })
    }

    // Callback when a user is clicked
    override fun onUserClicked(user: ChatUserSt) {
        val intent = Intent(requireContext(), Chat::class.java)
        intent.putExtra("aUser", aUser)
        intent.putExtra("userId", user.userId)
        intent.putExtra("username", user.username)
        intent.putExtra("profileImage", user.profileImageUrl)
        intent.putExtra("userType", user.userType)
        intent.putExtra("profileId", user.profileId)
        startActivity(intent)
    }

    private fun getUserToken(): String? {
        val sharedPreferences = requireContext().getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        // Yields null when no token entry exists in the LogSession preferences.
        return sharedPreferences.getString("token", null)
    }
}
