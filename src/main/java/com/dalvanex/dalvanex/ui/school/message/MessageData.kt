package com.dalvanex.dalvanex.ui.school.message

data class MessageData(
    val text: String,
    val sender: Int, // 1 for current user, 2 for other user
    val timestamp: Long,
    val messageId: String,
    val status: Int // 0 = sent, 1 = delivered, 2 = read
) {
    /**
     * Allowed values for sender and status, used by the adapter in place of raw numbers.
     */
    companion object {
        const val SENDER_USER = 1
        const val SENDER_OTHER = 2
        const val STATUS_SENT = 0
        const val STATUS_DELIVERED = 1
        const val STATUS_READ = 2
    }
}
