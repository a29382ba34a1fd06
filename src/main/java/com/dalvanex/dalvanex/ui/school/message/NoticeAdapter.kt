/*
 * Lists notices in a RecyclerView with title, posting admin, time and a two-line date, and opens
 * SchoolNotificationView for the tapped notice. Holders find their views once and listen for
 * clicks themselves. A click maps the holder's position back into the same fixed list used for
 * binding and copies that notice's fields into intent extras.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationView

class NoticeAdapter(
    private val context: Context,
    private val notifications: List<NoticeList>
) : RecyclerView.Adapter<NoticeAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_notice_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        holder.titleTextView.text = notification.title
        // The username view shows the notice's admin field.
        holder.usernameTextView.text = notification.admin
        holder.timeTextView.text = notification.time
        // The date is split on single spaces and the first two pieces are shown on separate lines,
        // e.g. "x y z" becomes x above y, so the date needs at least one space.
        val neededNoticeDateStrings = notification.date.split(" ")
        val neededNoticeDateString = neededNoticeDateStrings[0] + "\n" + neededNoticeDateStrings[1]
        holder.noticeDateTextView.text = neededNoticeDateString
    }

    override fun getItemCount(): Int = notifications.size

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val usernameTextView: TextView = itemView.findViewById(R.id.usernameTextView)
        val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        val noticeDateTextView: TextView = itemView.findViewById(R.id.dateTextview)
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // A holder that is not bound to an item reports NO_POSITION; skipping it avoids
            // indexing the list with -1.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val clickedNotification = notifications[position]
                val intent = Intent(context, SchoolNotificationView::class.java)
                intent.putExtra("TITLE", clickedNotification.title)
                intent.putExtra("DESCRIPTION", clickedNotification.description)
                intent.putExtra("ADMIN", clickedNotification.admin)
                intent.putExtra("TIME", clickedNotification.time)
                intent.putExtra("ID", clickedNotification.id)
                intent.putExtra("DATE", clickedNotification.date)
                intent.putExtra("IMAGE_URL", clickedNotification.imageUrl)
                // Here the PDF link travels under FILE_URL, unlike the PDF_URL key used by
                // NotesAdapter.
                intent.putExtra("FILE_URL", clickedNotification.pdfUrl)
                context.startActivity(intent)
            }
        }

    }
}
