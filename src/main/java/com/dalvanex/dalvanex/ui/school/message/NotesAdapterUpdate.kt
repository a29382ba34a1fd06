package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.databinding.SchoolHomeWorkUpdateItemBinding
import com.dalvanex.dalvanex.ui.school.notes.SchoolNotesUpdateView
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's notes of one class (SchoolNotesUpdate). Edit opens SchoolNotesUpdateView
 * with TITLE, DESCRIPTION, ID and FILE_URL; Delete calls deleteNotes and drops the row from the
 * caller's list, which is changed in place.
 */
class NotesAdapterUpdate(
    private val context: Context,
    private val notesList: MutableList<HomeWorkList>
) : RecyclerView.Adapter<NotesAdapterUpdate.NotesViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotesViewHolder =
        NotesViewHolder(SchoolHomeWorkUpdateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: NotesViewHolder, position: Int) {
        val note = notesList[position]
        with(holder.binding) {
            titleTextView.text = note.title
            classNameTextView.text = note.className
            sectionTextView.text = note.sectionName
            subjectTextView.text = note.description
            timeTextView.text = note.time
            // "day time" is shown on two lines, any other shape as it is.
            dateTextview.text = note.date.split(" ").takeIf { it.size == 2 }?.joinToString("\n") ?: note.date
            iconEdit.setOnClickListener {
                val intent = Intent(context, SchoolNotesUpdateView::class.java)
                    .putExtra("TITLE", note.title)
                    .putExtra("DESCRIPTION", note.description)
                    .putExtra("ID", note.id)
                    .putExtra("FILE_URL", if (note.pdfUrl.isNullOrEmpty()) note.imageUrl else note.pdfUrl)
                context.startActivity(intent)
            }
            iconDelete.setOnClickListener { confirmDelete(note) }
        }
    }

    override fun getItemCount(): Int = notesList.size

    private fun confirmDelete(note: HomeWorkList) {
        AlertDialog.Builder(context)
            .setTitle("Delete")
            .setMessage("Delete \"${note.title}\"?")
            .setPositiveButton("Delete") { _, _ ->
                ApiClient.apiServiceNotes.deleteNotes(note.id.toInt()).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        response.body()?.close()
                        // Looked up again, as the list may have been refilled while the call ran.
                        val index = notesList.indexOf(note)
                        if (response.isSuccessful && index >= 0) {
                            notesList.removeAt(index)
                            notifyItemRemoved(index)
                            Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
                        } else if (!response.isSuccessful) {
                            Toast.makeText(context, "Delete failed: ${response.message()}", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Toast.makeText(context, "Delete failed: ${t.message}", Toast.LENGTH_SHORT).show()
                    }
                })
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    class NotesViewHolder(val binding: SchoolHomeWorkUpdateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
