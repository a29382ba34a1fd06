/*
 * Lists students by name and marks at most one tapped row in red, the rest in black. The holder is
 * an inner class so its click handler can change the adapter's selected index and call
 * notifyItemChanged. That rebinds the previous and new rows before the student is handed to the
 * listener. updateList swaps the whole list and rebinds all rows without clearing the selection,
 * so the same index stays red.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.util.ProfileStudent

class UserListAdapter(
    private var userList: List<ProfileStudent>,
    private val itemClickListener: (ProfileStudent) -> Unit
) : RecyclerView.Adapter<UserListAdapter.UserViewHolder>() {

    private var selectedItemPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_profile_student_item, parent, false)
        return UserViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bind(userList[position], itemClickListener, position == selectedItemPosition)
    }

    override fun getItemCount(): Int = userList.size

    fun updateList(newList: List<ProfileStudent>) {
        userList = newList
        notifyDataSetChanged()
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textView: TextView = itemView.findViewById(R.id.tvUserName)

        fun bind(user: ProfileStudent, clickListener: (ProfileStudent) -> Unit, isSelected: Boolean) {
            textView.text = user.name

            // Apply color based on selection state
            if (isSelected) {
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.red))
            } else {
                textView.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }

            itemView.setOnClickListener {
                // Handle selection changes
                val previousSelectedPosition = selectedItemPosition
                // adapterPosition is read at click time, so it gives the row's current place even
                // if the holder was bound earlier.
                selectedItemPosition = adapterPosition
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedItemPosition)

                // Notify the listener
                clickListener(user)
            }
        }
    }
}
