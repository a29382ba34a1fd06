/*
 * Shows the staff users the signed-in user can chat with at the selected school and opens a chat
 * for the one tapped. On view creation it reads the session token and school id and requests the
 * staff list asynchronously. Once a non-empty list arrives it binds a ChatUserTeAdapter, and a tap
 * sends the token and user details to the Chat activity.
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

class SchoolChatStaff : Fragment(), ChatUserTeAdapter.OnUserClickListener {

    /**
     * Holds the token from getUserToken as text; with no saved token, toString turns the null into
     * the string "null".
     */
    private lateinit var aUser: String
    private lateinit var schoolId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_school_chat_staff, container, false)

        // Both fields are set before the request, and taps can only come after the list is bound,
        // so onUserClicked always finds them initialised.
        aUser = getUserToken().toString()
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()

        fetchChatUserChoice(aUser,schoolId)

        return view
    }
    private fun fetchChatUserChoice(aUser: String,schoolId: String) {
        // Fetch the staff users available for chat
        ApiClient.getApiServiceChat().selectChatUserTe(aUser,schoolId).enqueue(object :
            Callback<List<ChatUserTe>> {

            override fun onResponse(call: Call<List<ChatUserTe>>, response: Response<List<ChatUserTe>>) {
                // Unsuccessful responses, empty lists and onFailure all leave the RecyclerView
                // with no adapter, so the screen stays empty.
                if (response.isSuccessful) {
                    val latestChatMessages = response.body() ?: emptyList()

                    // Show the list only if users were returned
                    if (latestChatMessages.isNotEmpty()) {
                        // The callback runs after onCreateView has returned, so view is normally
                        // set; if the view was destroyed first, it is null and the result is
                        // dropped.
                        val recyclerView = view?.findViewById<RecyclerView>(R.id.chatUserRecyclerView) ?: return
                        val adapter = ChatUserTeAdapter(latestChatMessages, this@SchoolChatStaff)
                        // Inside apply, the local val named adapter shadows the RecyclerView
                        // property, so the assignment below needs this. to reach the property.
                        recyclerView.apply {
                            layoutManager = LinearLayoutManager(requireContext())
                            this.adapter = adapter
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<ChatUserTe>>, t: Throwable) {
                // Failures are ignored
            }
        })
    }

    // Callback when a user is clicked
    override fun onUserClicked(user: ChatUserTe) {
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
        // Returns null when the LogSession preferences have no token entry.
        return sharedPreferences.getString("token", null)
    }
}
