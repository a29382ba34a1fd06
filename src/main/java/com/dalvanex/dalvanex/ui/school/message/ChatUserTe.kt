package com.dalvanex.dalvanex.ui.school.message

/**
 * One staff member offered for a new chat (schoolChatSelectTe.php). jobRole is shown by
 * ChatUserTeAdapter; the other fields are passed to Chat as String extras.
 */
data class ChatUserTe(
    val userId: String,
    val username: String,
    val profileImageUrl: String,
    val userType: String,
    val profileId: String,
    val jobRole: String
)
