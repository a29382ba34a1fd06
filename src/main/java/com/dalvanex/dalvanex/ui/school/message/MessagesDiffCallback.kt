package com.dalvanex.dalvanex.ui.school.message

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two message lists for MessageAdapter.setMessageData: rows are the same message when
 * their messageId matches, and unchanged when every field (text, time, status...) is equal.
 */
class MessagesDiffCallback(
    private val oldList: List<MessageData>,
    private val newList: List<MessageData>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].messageId == newList[newItemPosition].messageId

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]
}
