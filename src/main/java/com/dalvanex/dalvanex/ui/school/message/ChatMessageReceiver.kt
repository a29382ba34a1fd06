/*
 * Listens for chat broadcasts and passes the user, profile, user type and message identifiers to a
 * callback given at construction.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ChatMessageReceiver(
    private val onReceiveCallback: (String, String, String, String) -> Unit
) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val userId = it.getStringExtra("user_id")
            val profileId = it.getStringExtra("profile_id")
            val userType = it.getStringExtra("user_type")
            val messageId = it.getStringExtra("messageId")

            // The callback runs only when all four extras are present; a null intent or any
            // missing extra is silently ignored.
            if (userId != null && profileId != null && userType != null && messageId != null) {
                onReceiveCallback(userId, profileId, userType, messageId)
            }
        }
    }
}
