/*
 * Lists the user's homework with Edit and Delete actions on each row. onBindViewHolder fills the
 * row and wires both buttons to the item it now shows. Edit starts editScreen with the item's
 * fields as extras. Delete first asks for confirmation, then calls delete with the id as an Int,
 * and on success removes the item from the caller's list and animates the row out. Subclasses such
 * as NotesAdapterUpdate only swap the edit screen and the delete call.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.databinding.SchoolHomeWorkUpdateItemBinding
import com.dalvanex.dalvanex.ui.school.homeWork.SchoolHomeWorkUpdateView
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The user's homework of one class (SchoolHomeWorkUpdate). Edit opens [editScreen]
 * (SchoolHomeWorkUpdateView) with TITLE, DESCRIPTION, ID and FILE_URL; Delete calls [delete]
 * (deleteHomeWork) and drops the row from the caller's list, which is changed in place.
 * NotesAdapterUpdate is the same for notes.
 */
open class HomeWorkAdapterUpdate(
    private val context: Context,
    private val homeWorkList: MutableList<HomeWorkList>,
    private val editScreen: Class<*> = SchoolHomeWorkUpdateView::class.java,
    private val delete: (Int) -> Call<ResponseBody> = ApiClient.apiServiceHomeWork::deleteHomeWork
) : RecyclerView.Adapter<HomeWorkAdapterUpdate.HomeWorkViewHolder>() {

    /**
     * Inflates from the parent's context; click handlers are set at bind time instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeWorkViewHolder =
        HomeWorkViewHolder(SchoolHomeWorkUpdateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: HomeWorkViewHolder, position: Int) {
        // The listeners set below are replaced on every bind, so a recycled row's buttons always
        // act on the item it now displays.
        val homeWork = homeWorkList[position]
        with(holder.binding) {
            titleTextView.text = homeWork.title
            classNameTextView.text = homeWork.className
            sectionTextView.text = homeWork.sectionName
            subjectTextView.text = homeWork.description
            timeTextView.text = homeWork.time
            // "day time" is shown on two lines, any other shape as it is.
            dateTextview.text = homeWork.date.split(" ").takeIf { it.size == 2 }?.joinToString("\n") ?: homeWork.date
            iconEdit.setOnClickListener {
                // FILE_URL carries pdfUrl unless that is null or empty, in which case imageUrl is
                // sent instead.
                val intent = Intent(context, editScreen)
                    .putExtra("TITLE", homeWork.title)
                    .putExtra("DESCRIPTION", homeWork.description)
                    .putExtra("ID", homeWork.id)
                    .putExtra("FILE_URL", if (homeWork.pdfUrl.isNullOrEmpty()) homeWork.imageUrl else homeWork.pdfUrl)
                // Starting an activity from a context that is not an Activity needs
                // FLAG_ACTIVITY_NEW_TASK, which is not set here, so the adapter expects an
                // Activity context.
                context.startActivity(intent)
            }
            // Nothing is deleted until the dialog's Delete button is pressed.
            iconDelete.setOnClickListener { confirmDelete(homeWork) }
        }
    }

    /**
     * The count shrinks as rows are removed after successful deletes.
     */
    override fun getItemCount(): Int = homeWorkList.size

    /**
     * Cancel only dismisses the dialog; the request is sent from the positive button alone.
     */
    private fun confirmDelete(homeWork: HomeWorkList) {
        // homeWork.id goes through toInt(), so an id that is not numeric throws
        // NumberFormatException when Delete is pressed.
        AlertDialog.Builder(context)
            .setTitle("Delete")
            .setMessage("Delete \"${homeWork.title}\"?")
            .setPositiveButton("Delete") { _, _ ->
                delete(homeWork.id.toInt()).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        // The reply's content is not read, so the body is closed to release the
                        // connection.
                        response.body()?.close()
                        // Looked up again, as the list may have been refilled while the call ran.
                        val index = homeWorkList.indexOf(homeWork)
                        // A successful reply for an item no longer in the list removes nothing and
                        // shows no toast.
                        if (response.isSuccessful && index >= 0) {
                            homeWorkList.removeAt(index)
                            // The index just found is used, so only that row animates out and the
                            // rows below it shift up.
                            notifyItemRemoved(index)
                            Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show()
                        } else if (!response.isSuccessful) {
                            // On an HTTP error the list stays as it is and the status message is
                            // shown.
                            Toast.makeText(context, "Delete failed: ${response.message()}", Toast.LENGTH_SHORT).show()
                        }
                    }

                    // Network or conversion errors land here, and the row stays in the list.
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        Toast.makeText(context, "Delete failed: ${t.message}", Toast.LENGTH_SHORT).show()
                    }
                })
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    class HomeWorkViewHolder(val binding: SchoolHomeWorkUpdateItemBinding) : RecyclerView.ViewHolder(binding.root)
}
