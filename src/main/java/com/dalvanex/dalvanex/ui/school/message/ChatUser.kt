/*
 * One chat-list entry: the other user's identity, last message, time, unread count and read flag.
 */
package com.dalvanex.dalvanex.ui.school.message

data class ChatUser(
    val userId: String,
    val username: String,
    val lastMessage: String,
    val time: String,
    val profileImage: String,
    val userType: String,
    val profileId: String,
    val unreadMessageCount: Int,
    val isRead: Boolean
)
