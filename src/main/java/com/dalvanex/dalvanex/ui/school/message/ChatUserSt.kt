package com.dalvanex.dalvanex.ui.school.message

/**
 * One student offered for a new chat (schoolChatSelectSt.php). Like ChatUserTe, with the class
 * and section ChatUserStAdapter shows; the other fields are passed to Chat as String extras.
 */
data class ChatUserSt(
    val userId: String,
    val username: String,
    val profileImageUrl: String,
    val userType: String,
    val profileId: String,
    val className: String,
    val sectionName: String
)
