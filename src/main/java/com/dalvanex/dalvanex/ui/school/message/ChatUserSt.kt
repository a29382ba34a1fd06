package com.dalvanex.dalvanex.ui.school.message

/**
 * One student offered for a new chat (schoolChatSelectSt.php). Same shape as ChatUserTe; the
 * fields are passed to Chat as String extras.
 */
data class ChatUserSt(
    val userId: String,
    val username: String,
    val profileImageUrl: String,
    val userType: String,
    val profileId: String
)
