package com.dalvanex.dalvanex.ui.school.message

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R

/**
 * Rows are read by index from userList, so notify the adapter after the list's contents change.
 */
class ChatUserAdapter(
    private val userList: List<ChatUser>,
    private val listener: OnUserClickListener
) : RecyclerView.Adapter<ChatUserAdapter.ViewHolder>() {


    interface OnUserClickListener {
        fun onUserClicked(user: ChatUser)
    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.school_chat_user_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.bind(user)
    }

    override fun getItemCount(): Int = userList.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private val profileImageView: ImageView = itemView.findViewById(R.id.profileImageView)
        private val usernameTextView: TextView = itemView.findViewById(R.id.usernameTextView)
        private val lastMessageTextView: TextView = itemView.findViewById(R.id.lastMessageTextView)
        private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        private val unreadMessageCountTextView: TextView = itemView.findViewById(R.id.unreadMessageCountTextView)
        private val readStatusTextView: TextView = itemView.findViewById(R.id.readStatusTextView)

        init {
            // One listener is attached per holder when it is created, not on each bind; the user
            // is looked up at click time.
            itemView.setOnClickListener(this)
        }

        fun bind(user: ChatUser) {
            usernameTextView.text = user.username
            lastMessageTextView.text = user.lastMessage
            timeTextView.text = user.time

            // Load the profile image using Glide
            Glide.with(itemView.context)
                .load(user.profileImage)
                .circleCrop() // Apply circular crop
                .into(profileImageView)

            // Show the unread message count if > 0
            if (user.unreadMessageCount > 0) {
                unreadMessageCountTextView.visibility = View.VISIBLE
                unreadMessageCountTextView.text = user.unreadMessageCount.toString()
            } else {
                // GONE also clears a recycled row that previously showed a count.
                unreadMessageCountTextView.visibility = View.GONE
            }

            // Update the read receipt status
            if (user.isRead) {
                readStatusTextView.text = getTightText("✓✓")
                readStatusTextView.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.holo_blue_dark))  // Blue double-checkmark for read
            } else {
                readStatusTextView.text = getTightText("✓")
                readStatusTextView.setTextColor(ContextCompat.getColor(itemView.context, android.R.color.darker_gray))  // Gray single-checkmark for unread
            }


            Log.d("ChatUserAdapter", "Username: ${user.username}, isRead: ${user.isRead}")

        }
        /**
         * Scales the width of every character after the first to spacing times normal. For "✓✓"
         * the second tick is drawn at 0.8 width, which pulls the pair closer. Single-character
         * text is returned unscaled.
         */
        private fun getTightText(text: String, spacing: Float = 0.8f): SpannableString {
            val spannable = SpannableString(text)
            for (i in 1 until text.length) {
                spannable.setSpan(ScaleXSpan(spacing), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannable
        }

        override fun onClick(view: View?) {
            // The position is read when the click happens, so it reflects the row's current place
            // in the list.
            val user = userList[adapterPosition]
            listener.onUserClicked(user)
        }
    }
}
