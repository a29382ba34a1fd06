package com.dalvanex.dalvanex.ui.school.message

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.SchoolChatStaffItemBinding

/**
 * The staff a user can start a chat with (SchoolChatStaff): name, job role and picture. A tap
 * hands the member to the listener, which opens Chat.
 */
class ChatUserTeAdapter(
    private val userList: List<ChatUserTe>,
    private val listener: OnUserClickListener
) : RecyclerView.Adapter<ChatUserTeAdapter.ViewHolder>() {

    interface OnUserClickListener {
        fun onUserClicked(user: ChatUserTe)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(SchoolChatStaffItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // The user is looked up at click time, so a recycled row opens the one it now shows.
        holder.itemView.setOnClickListener {
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) listener.onUserClicked(userList[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = userList[position]
        holder.binding.usernameTextView.text = user.username
        holder.binding.jobRoleTextView.text = user.jobRole
        Glide.with(holder.itemView.context)
            .load(user.profileImageUrl)
            .placeholder(R.color.w3_color_1)
            .circleCrop()
            .into(holder.binding.profileImageView)
    }

    override fun getItemCount(): Int = userList.size

    class ViewHolder(val binding: SchoolChatStaffItemBinding) : RecyclerView.ViewHolder(binding.root)
}
