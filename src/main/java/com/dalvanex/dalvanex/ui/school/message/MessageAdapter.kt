/*
 * Shows a chat conversation in a RecyclerView. Each message's sender picks a sent or received
 * bubble layout, which is filled with the text, a time label and, for the user's own messages, a
 * tick mark for delivery status. The adapter owns the current message list. It replaces that list
 * only through setMessageData, which diffs old against new, or through updateMessageStatus, which
 * swaps one entry by id. Both notify the RecyclerView, so the affected rows are rebound through
 * onBindViewHolder.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MessageAdapter(private var messages: List<MessageData>) :
    RecyclerView.Adapter<MessageAdapter.MessageViewHolder>() {

    fun setMessageData(newMessages: List<MessageData>) {
        // The diff is computed against the list still held, before it is replaced;
        // MessagesDiffCallback decides which rows count as inserted, removed, moved or changed.
        val diffResult = DiffUtil.calculateDiff(MessagesDiffCallback(messages, newMessages))
        // The field must hold the new list before dispatch, because the notify calls issued by
        // dispatchUpdatesTo let the RecyclerView query getItemCount and bind rows from it.
        messages = newMessages
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateMessageStatus(messageId: String, newStatus: Int) {
        // Finds the first message with that id; an unknown id leaves both the list and the view
        // untouched.
        val index = messages.indexOfFirst { it.messageId == messageId }
        if (index != -1) {
            val updatedMessage = messages[index].copy(status = newStatus)
            // A new mutable copy is made and reassigned rather than editing the held list, so only
            // that one slot differs from before.
            messages = messages.toMutableList().also { it[index] = updatedMessage }
            // This adapter does not read the payload, so the row gets a full rebind through
            // onBindViewHolder.
            notifyItemChanged(index, updatedMessage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        // The view type is the sender code returned by getItemViewType, so 1 inflates the sender
        // bubble and every other value the receiver bubble.
        val layoutRes = when (viewType) {
            MessageData.SENDER_USER -> R.layout.school_sender_chat_item
            else -> R.layout.school_receiver_chat_item
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return MessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = messages[position]
        holder.bind(message)
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // Using the sender code as the view type keeps sent and received bubbles in separate
        // recycling pools.
        return messages[position].sender
    }

    private fun formatTime(timestamp: Long): String {
        // timestamp is in seconds
        val sentTime = Calendar.getInstance().apply { timeInMillis = timestamp * 1000 }
        val currentTime = Calendar.getInstance()

        // Matching year and day of year in the default time zone counts as today and shows only
        // the clock time; any other day, including the previous one, also gets the abbreviated
        // month and day.
        val dateFormat = if (sentTime.get(Calendar.YEAR) == currentTime.get(Calendar.YEAR) &&
            sentTime.get(Calendar.DAY_OF_YEAR) == currentTime.get(Calendar.DAY_OF_YEAR)
        ) {
            // hh is the 12-hour clock padded to two digits, and a adds the AM/PM marker.
            SimpleDateFormat("hh:mm a", Locale.getDefault())
        } else {
            SimpleDateFormat("MMM d, hh:mm a", Locale.getDefault())
        }
        return dateFormat.format(sentTime.time)
    }

    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(message: MessageData) {
            // Sender 1 writes into the sender bubble's text view and 2 into the receiver's; any
            // other value throws here, after onCreateViewHolder has already inflated the receiver
            // layout for it.
            val messageTextView = when (message.sender) {
                MessageData.SENDER_USER -> itemView.findViewById<TextView>(R.id.senderMessageTextView)
                MessageData.SENDER_OTHER -> itemView.findViewById<TextView>(R.id.receiverMessageTextView)
                else -> throw IllegalArgumentException("Invalid sender type")
            }

            val formattedTime = formatTime(message.timestamp)
            messageTextView.text = message.text
            itemView.findViewById<TextView>(R.id.dateTimeTextView).text = formattedTime

            if (message.sender == MessageData.SENDER_USER) {
                val readStatusTextView = itemView.findViewById<TextView>(R.id.readStatusTextView)
                // Sent shows one tick, delivered and read both show two, and any other status
                // shows none.
                readStatusTextView.text = when (message.status) {
                    MessageData.STATUS_SENT -> "✓"
                    MessageData.STATUS_DELIVERED, MessageData.STATUS_READ -> "✓✓"
                    else -> ""
                }
                // Only the read status turns the ticks blue; sent and delivered stay grey.
                readStatusTextView.setTextColor(
                    if (message.status == MessageData.STATUS_READ) {
                        ContextCompat.getColor(readStatusTextView.context, android.R.color.holo_blue_dark)
                    } else {
                        ContextCompat.getColor(readStatusTextView.context, android.R.color.darker_gray)
                    }
                )
                readStatusTextView.visibility = View.VISIBLE
            }
        }
    }

}
