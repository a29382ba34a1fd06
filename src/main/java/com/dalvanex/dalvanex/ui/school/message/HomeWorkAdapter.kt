/*
 * Lists homework entries in a RecyclerView and opens a detail screen when one is tapped.
 * onCreateViewHolder inflates a row, the holder looks up its text views once, and onBindViewHolder
 * fills them from the entry at that position. Each holder is its own row click listener. On a
 * click it copies the entry's fields into Intent extras and starts SchoolHomeWorkView through the
 * constructor's context.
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
import com.dalvanex.dalvanex.ui.school.homeWork.SchoolHomeWorkView

/**
 * context is used only to build and start the detail Intent, while rows are inflated with the
 * parent's context.
 */
class HomeWorkAdapter(private val context: Context, private val homeWorkList: List<HomeWorkList>) :
    RecyclerView.Adapter<HomeWorkAdapter.HomeWorkViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeWorkViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_home_work_item, parent, false)
        return HomeWorkViewHolder(view)
    }

    override fun onBindViewHolder(holder: HomeWorkViewHolder, position: Int) {
        val currentHomeWork = homeWorkList[position]
        holder.titleTextView.text = currentHomeWork.title
        holder.classNameTextView.text = currentHomeWork.className
        holder.sectionTextView.text = currentHomeWork.sectionName
        holder.subjectTextView.text = currentHomeWork.description
        holder.timeTextView.text = currentHomeWork.time

        // A value with exactly one space becomes two lines. A value with no space, or with two or
        // more spaces (consecutive ones give an empty part), takes the else branch and is shown
        // unchanged.
        val dateParts = currentHomeWork.date.split(" ") // Splitting date and time
        if (dateParts.size == 2) {
            val formattedDate = "${dateParts[0]}\n${dateParts[1]}" // Adding a new line between date and time
            holder.noticeDateTextView.text = formattedDate
        } else {
            // If the date is not in the expected format, fallback to the original date
            holder.noticeDateTextView.text = currentHomeWork.date
        }
    }
    override fun getItemCount(): Int {
        return homeWorkList.size
    }
    /**
     * inner so that onClick can reach the adapter's homeWorkList and context.
     */
    inner class HomeWorkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val classNameTextView: TextView = itemView.findViewById(R.id.classNameTextView)
        val sectionTextView: TextView = itemView.findViewById(R.id.sectionTextView)
        val subjectTextView: TextView = itemView.findViewById(R.id.subjectTextView)
        val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
        val noticeDateTextView: TextView = itemView.findViewById(R.id.dateTextview)

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
            // out, so indexing without the check could throw.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                val clickedItem = homeWorkList[position]
                // These extra keys must match what SchoolHomeWorkView reads. imageUrl and pdfUrl
                // may be null and are passed as they are.
                val intent = Intent(context, SchoolHomeWorkView::class.java)
                intent.apply {
                    putExtra("TITLE", clickedItem.title)
                    putExtra("DESCRIPTION", clickedItem.description)
                    putExtra("ADMIN", clickedItem.admin)
                    putExtra("TIME", clickedItem.time)
                    putExtra("ID", clickedItem.id)
                    putExtra("DATE", clickedItem.date)


                    putExtra("IMAGE_URL", clickedItem.imageUrl)
                    putExtra("PDF_URL", clickedItem.pdfUrl)
                }
                context.startActivity(intent)
            }
        }
    }
}
