/*
 * Lists homework entries in a RecyclerView and opens a detail screen when one is tapped. Each view
 * holder looks up its text views once when it is created and registers itself as the row's click
 * listener, so binding only assigns text. A tap maps the holder's current adapter position back
 * into the same fixed list used for binding. It then starts SchoolNotesView with that entry's
 * fields as intent extras.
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
import com.dalvanex.dalvanex.ui.school.notes.SchoolNotesView

class NotesAdapter(
    private val context: Context,  // Pass context to start activity
    private val notifications: List<HomeWorkList>
) : RecyclerView.Adapter<NotesAdapter.NotificationViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_home_work_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val notification = notifications[position]
        holder.titleTextView.text = notification.title
        holder.classNameTextView.text = notification.className
        holder.sectionTextView.text = notification.sectionName
        // The subject view is filled from the entry's description.
        holder.subjectTextView.text = notification.description
        holder.timeTextView.text = notification.time
        // The date is split on single spaces and its first two pieces are stacked on two lines,
        // e.g. "x y z" shows x above y, so the date needs at least one space.
        val neededNoticeDateStrings = notification.date.split(" ")
        val neededNoticeDateString = neededNoticeDateStrings[0] + "\n" + neededNoticeDateStrings[1]
        holder.noticeDateTextView.text = neededNoticeDateString
    }

    override fun getItemCount(): Int = notifications.size

    inner class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val classNameTextView: TextView = itemView.findViewById(R.id.classNameTextView)
        val sectionTextView: TextView = itemView.findViewById(R.id.sectionTextView)
        val subjectTextView: TextView = itemView.findViewById(R.id.subjectTextView)
        val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        val noticeDateTextView: TextView = itemView.findViewById(R.id.dateTextview)
        /**
         * Registering in init attaches the listener once per holder instead of on every bind.
         */
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the holder is not tied to an adapter item, e.g.
            // during removal; the check keeps a -1 out of the list lookup.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val clickedNotification = notifications[position]
                // The intent is built from the context given to the adapter, not from the clicked
                // view.
                val intent = Intent(context, SchoolNotesView::class.java)
                intent.putExtra("TITLE", clickedNotification.title)
                intent.putExtra("DESCRIPTION", clickedNotification.description)
                intent.putExtra("ADMIN", clickedNotification.admin)
                intent.putExtra("TIME", clickedNotification.time)
                intent.putExtra("ID", clickedNotification.id)
                intent.putExtra("DATE", clickedNotification.date)
                intent.putExtra("IMAGE_URL", clickedNotification.imageUrl)
                // The PDF link is sent under the key PDF_URL, whereas NoticeAdapter sends the same
                // field under FILE_URL; renaming any key changes what the started screen receives
                // under it.
                intent.putExtra("PDF_URL", clickedNotification.pdfUrl)
                context.startActivity(intent)
            }
        }

    }
}
