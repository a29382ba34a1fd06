/*
 * Loads the chat users for the selected school and opens a Chat screen for the user who is tapped.
 * It reads a token from the LogSession preferences and the school, profile and user-type values
 * from SharedPreferencesManager, then passes them to getChatUsers through ApiClient. Depending on
 * the reply, it shows either the RecyclerView or an empty-history text. The fetch runs in
 * onCreateView and again in onResume, so the list reloads whenever the fragment returns.
 * onCreateView must run first because it sets aUser and schoolId, which onResume reuses.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolMessages : Fragment(), ChatUserAdapter.OnUserClickListener {

    /**
     * The token is read once in onCreateView. getUserToken returns null when no token is stored,
     * and toString() turns that null into the text "null" instead of failing.
     */
    private lateinit var aUser: String
    private lateinit var schoolId: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_school_messages, container, false)

        // ✅ Retrieve user token from SharedPreferences
        aUser = getUserToken().toString()
        // ✅ Get stored schoolId and profileId
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()
        // profileId stays nullable and is passed on as it is, while userType is converted to text.
        val profileId = SharedPreferencesManager.selectedGetProfileId(requireContext(),schoolId)
        val userType = SharedPreferencesManager.getSelectedUserType(requireContext(),schoolId).toString()

        // ✅ Call API to get updated chat users list
        fetchChatUsers(view, aUser,schoolId,profileId,userType)

        return view
    }
    /**
     * Profile and user type are read again on every resume, so a change made while away shows up
     * on return. aUser and schoolId keep the values set in onCreateView.
     */
    override fun onResume() {
        super.onResume()

        val profileId = SharedPreferencesManager.selectedGetProfileId(requireContext(), schoolId)
        val userType = SharedPreferencesManager.getSelectedUserType(requireContext(), schoolId).toString()

        // Refresh chat users when returning to the fragment
        view?.let { fetchChatUsers(it, aUser, schoolId, profileId, userType) }
    }

    /**
     * The request runs asynchronously. The callbacks use the view passed in here, so results land
     * in the layout that was current when the request was sent.
     */
    private fun fetchChatUsers(view: View, aUser: String, schoolId: String, profileId: String?,userType: String) {
        val apiService = ApiClient.apiService
        apiService.getChatUsers(aUser, schoolId,profileId,userType).enqueue(object : Callback<List<ChatUser>> {
            override fun onResponse(call: Call<List<ChatUser>>, response: Response<List<ChatUser>>) {
                if (response.isSuccessful) {
                    val users = response.body()
                    val recyclerView = view.findViewById<RecyclerView>(R.id.chatUserRecyclerView)
                    val emptyTextView = view.findViewById<TextView>(R.id.emptyChatHistoryTextView)

                    // A successful response with a null body is treated the same as an empty list.
                    if (users.isNullOrEmpty()) {
                        // ✅ No chat history
                        emptyTextView.visibility = View.VISIBLE
                        recyclerView.visibility = View.GONE
                        Log.d("ChatUsers", "Empty chat history.")
                    } else {
                        // ✅ Chat history available
                        val adapter = ChatUserAdapter(users, this@SchoolMessages)
                        recyclerView.layoutManager = LinearLayoutManager(view.context)
                        recyclerView.adapter = adapter

                        emptyTextView.visibility = View.GONE
                        recyclerView.visibility = View.VISIBLE
                    }
                } else {
                    // A non-2xx reply shows the HTTP status message, while a transport failure
                    // below shows the exception message instead.
                    Snackbar.make(view, "Error: ${response.message()}", Snackbar.LENGTH_SHORT).show()
                    Log.d("ChatUsers", "Error: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<List<ChatUser>>, t: Throwable) {
                Snackbar.make(view, "Failed to load chat users: ${t.message}", Snackbar.LENGTH_SHORT).show()
                Log.d("ChatUsers", "Failed to load chat users: ${t.message}")
            }
        })
    }

    /**
     * Hands the token and the tapped user's fields to Chat as extras. The keys are plain strings,
     * so any code reading these extras must use the same names.
     */
    override fun onUserClicked(user: ChatUser) {
        // ✅ Open Chat activity
        val intent = Intent(requireContext(), Chat::class.java)
        intent.putExtra("aUser", aUser)
        intent.putExtra("userId", user.userId)
        intent.putExtra("username", user.username)
        intent.putExtra("lastMessage", user.lastMessage)
        intent.putExtra("time", user.time)
        intent.putExtra("profileImage", user.profileImage)
        intent.putExtra("userType", user.userType)
        intent.putExtra("profileId", user.profileId)
        startActivity(intent)

    }

    /**
     * Reads the private LogSession preferences file and returns null if no token was stored.
     */
    private fun getUserToken(): String? {
        val sPref = requireContext().getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        return sPref.getString("token", null)
    }

}
