/*
 * Lists the user's notices with Edit and Delete actions on each row. Binding shows the title,
 * admin, time and date, and points both buttons at that row's notice. Edit opens
 * SchoolNotificationUpdateView with the notice's fields as extras. Delete asks for confirmation,
 * calls deleteNotice with the id as an Int, and on success removes the notice from the caller's
 * mutable list and notifies the removal.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.databinding.SchoolNoticeUpdateItemBinding
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationUpdateView
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's notices (SchoolNotificationUpdate). Edit opens SchoolNotificationUpdateView with
 * TITLE, DESCRIPTION, ID and FILE_URL; Delete calls deleteNotice and drops the row from the
 * caller's list, which is changed in place.
 */
class NoticeAdapterUpdate(
    private val context: Context,
    private val noticeList: MutableList<NoticeList>
) : RecyclerView.Adapter<NoticeAdapterUpdate.NoticeViewHolder>() {

    /**
     * Only the binding is created here; clicks are wired in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder =
        NoticeViewHolder(SchoolNoticeUpdateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Handlers are set again on every bind, so a reused row acts on its current notice.
     */
    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        val notice = noticeList[position]
        with(holder.binding) {
            titleTextView.text = notice.title
            // The row's user name shows the notice's admin field.
            usernameTextView.text = notice.admin
            timeTextView.text = notice.time
            // "day time" is shown on two lines, any other shape as it is.
            dateTextview.text = notice.date.split(" ").takeIf { it.size == 2 }?.joinToString("\n") ?: notice.date
            iconEdit.setOnClickListener {
                // When pdfUrl is null or empty, FILE_URL falls back to imageUrl.
                val intent = Intent(context, SchoolNotificationUpdateView::class.java)
                    .putExtra("TITLE", notice.title)
                    .putExtra("DESCRIPTION", notice.description)
                    .putExtra("ID", notice.id)
                    .putExtra("FILE_URL", if (notice.pdfUrl.isNullOrEmpty()) notice.imageUrl else notice.pdfUrl)
                // Without FLAG_ACTIVITY_NEW_TASK, this needs an Activity context.
                context.startActivity(intent)
            }
            // The delete request goes out only after the dialog confirms it.
            iconDelete.setOnClickListener { confirmDelete(notice) }
        }
    }

    override fun getItemCount(): Int = noticeList.size

    private fun confirmDelete(notice: NoticeList) {
        // notice.id is converted with toInt(), so a non-numeric id throws NumberFormatException
        // when Delete is pressed.
        AlertDialog.Builder(context)
            .setTitle("Delete")
            .setMessage("Delete \"${notice.title}\"?")
            .setPositiveButton("Delete") { _, _ ->
                ApiClient.apiServiceNotice.deleteNotice(notice.id.toInt()).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The body is closed unread to free the connection.
                        response.body()?.close()
                        // Looked up again, as the list may have been refilled while the call ran.
                        val index = noticeList.indexOf(notice)
                        // If the notice has already left the list, a success changes nothing and
                        // shows no message.
                        if (response.isSuccessful && index >= 0) {
                            noticeList.removeAt(index)
                            // Notifying just this index animates the one row out without rebinding
                            // the others.
                            notifyItemRemoved(index)
                            Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
                        } else if (!response.isSuccessful) {
                            // An HTTP error keeps the row and shows the status message.
                            Toast.makeText(context, "Delete failed: ${response.message()}", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // A transport failure keeps the row and shows the exception's message.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Toast.makeText(context, "Delete failed: ${t.message}", Toast.LENGTH_SHORT).show()
                    }
                })
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    class NoticeViewHolder(val binding: SchoolNoticeUpdateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
