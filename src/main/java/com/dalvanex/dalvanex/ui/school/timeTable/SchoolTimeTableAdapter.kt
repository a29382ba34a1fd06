/*
 * Binds NoticeList time table entries into rows and routes taps: a tap on the row opens a read
 * view, and editable switches to the layout with edit and delete icons and wires them. Each
 * listener is set once per holder and resolves its entry from adapterPosition at click time, so
 * recycled holders act on their current row. A successful delete removes the entry from the list
 * passed in and notifies the removal, changing that list in place. The two fragments in this
 * package each pass a fresh mutable copy of their fetched list.
 */
package com.dalvanex.dalvanex.ui.school.timeTable

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.NoticeList
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists time table entries. A tap opens SchoolTimeView; with editable set, each row also shows edit
 * (SchoolTimeTableUpdateView) and delete (deleteTimeTable, then the row is dropped) icons.
 */
class SchoolTimeTableAdapter(
    private val context: Context,
    private val entries: MutableList<NoticeList>,
    private val editable: Boolean
) : RecyclerView.Adapter<SchoolTimeTableAdapter.TimeTableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {
        // This choice must agree with the holder's init, which looks up iconEdit and iconDelete
        // only when editable is true.
        val layout = if (editable) R.layout.school_notice_update_item else R.layout.school_notice_item
        return TimeTableViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    /**
     * Only texts are set here; click handling lives in the holder's init and reads the position on
     * each click.
     */
    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {
        val entry = entries[position]
        holder.itemView.findViewById<TextView>(R.id.titleTextView).text = entry.title
        holder.itemView.findViewById<TextView>(R.id.usernameTextView).text = entry.admin
        holder.itemView.findViewById<TextView>(R.id.timeTextView).text = entry.time
        holder.itemView.findViewById<TextView>(R.id.dateTextview).text = entry.date
    }

    override fun getItemCount(): Int = entries.size

    inner class TimeTableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.setOnClickListener {
                val position = adapterPosition
                // NO_POSITION occurs while a row is being removed or before layout; such taps are
                // ignored.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val entry = entries[position]
                // SchoolTimeView reads the file under "PDF_URL" and tells PDF from image by its
                // extension.
                context.startActivity(Intent(context, SchoolTimeView::class.java)
                    .putExtra("TITLE", entry.title)
                    .putExtra("DESCRIPTION", entry.description)
                    .putExtra("ADMIN", entry.admin)
                    .putExtra("TIME", entry.time)
                    .putExtra("DATE", entry.date)
                    .putExtra("PDF_URL", entry.pdfUrl))
            }
            if (editable) {
                itemView.findViewById<ImageView>(R.id.iconEdit).apply {
                    setImageResource(android.R.drawable.ic_menu_edit)
                    setOnClickListener {
                        val position = adapterPosition
                        if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                        val entry = entries[position]
                        // The edit screen gets the entry ID to target the same record, and the
                        // file address is passed under FILE_URL rather than PDF_URL.
                        context.startActivity(Intent(context, SchoolTimeTableUpdateView::class.java)
                            .putExtra("TITLE", entry.title)
                            .putExtra("DESCRIPTION", entry.description)
                            .putExtra("ID", entry.id)
                            .putExtra("FILE_URL", entry.pdfUrl))
                    }
                }
                itemView.findViewById<ImageView>(R.id.iconDelete).apply {
                    setImageResource(android.R.drawable.ic_menu_delete)
                    setOnClickListener {
                        val position = adapterPosition
                        // The entry object, not its index, goes to deleteEntry, so the row is
                        // found again once the reply arrives.
                        if (position != RecyclerView.NO_POSITION) deleteEntry(entries[position])
                    }
                }
            }
        }
    }

    private fun deleteEntry(entry: NoticeList) {
        ApiClient.apiServiceTimeTable.deleteTimeTable(entry.id.toInt()).enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // The row is looked up again, as the list may have changed while the call ran.
                    val index = entries.indexOf(entry)
                    // The index is -1 if the entry is already gone, for example when two quick
                    // deletes of the same row both succeed; then only the toast is shown.
                    if (index >= 0) {
                        entries.removeAt(index)
                        notifyItemRemoved(index)
                    }
                    Toast.makeText(context, "Time table deleted", Toast.LENGTH_SHORT).show()
                } else {
                    // A non-2xx reply leaves the row in the list.
                    Toast.makeText(context, "Delete failed", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("deleteTimeTable", "onFailure: ${t.message}")
                Toast.makeText(context, "Delete failed", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
