package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.SchoolControlFacilityItemBinding

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Rows of the control panel's update tabs (school_control_facility_item): title, description and
 * image of each entry the user posted. The edit icon offers Edit where the entry has an edit
 * screen (editIntent not null) and Delete, which goes through the entry's delete call and drops
 * the row once the server accepts it. The list is the caller's own, changed in place.
 */
abstract class SchoolEntryUpdateAdapter<T>(
    protected val context: Context,
    private val entries: MutableList<T>
) : RecyclerView.Adapter<SchoolEntryUpdateAdapter.EntryViewHolder>() {

    /** The fields a row shows and acts on. */
    protected class Entry(val id: String, val title: String, val description: String, val imageUrl: String)

    protected abstract fun entry(item: T): Entry

    protected abstract fun delete(id: Int): Call<ResponseBody>

    /** The edit screen for the entry, or null where the code holds none. */
    protected open fun editIntent(entry: Entry): Intent? = null

    /** Extras the edit screens read, the same keys as SchoolNotificationUpdateView's. */
    protected fun Intent.withEntry(entry: Entry): Intent = putExtra("TITLE", entry.title)
        .putExtra("DESCRIPTION", entry.description)
        .putExtra("ID", entry.id)
        .putExtra("FILE_URL", entry.imageUrl)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder =
        EntryViewHolder(SchoolControlFacilityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        val item = entries[position]
        val entry = entry(item)
        holder.binding.facilityNameTextView.text = entry.title
        holder.binding.facilityDescriptionTextView.text = entry.description
        // The row has no verification step here.
        holder.binding.checkBoxVerify.visibility = View.GONE
        Glide.with(context)
            .load(entry.imageUrl)
            .placeholder(R.color.w3_color_1)
            .error(R.color.w3_color_1)
            .into(holder.binding.facilityImageView)
        holder.binding.iconEdit.setOnClickListener {
            val edit = editIntent(entry)
            if (edit == null) {
                confirmDelete(item, entry)
            } else {
                AlertDialog.Builder(context)
                    .setTitle(entry.title)
                    .setItems(arrayOf("Edit", "Delete")) { _, which ->
                        if (which == 0) context.startActivity(edit) else confirmDelete(item, entry)
                    }
                    .show()
            }
        }
    }

    override fun getItemCount(): Int = entries.size

    private fun confirmDelete(item: T, entry: Entry) {
        AlertDialog.Builder(context)
            .setTitle("Delete")
            .setMessage("Delete \"${entry.title}\"?")
            .setPositiveButton("Delete") { _, _ ->
                delete(entry.id.toInt()).enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                        response.body()?.close()
                        // The row is looked up again, as the list may have moved while the call ran.
                        val index = entries.indexOf(item)
                        if (response.isSuccessful && index >= 0) {
                            entries.removeAt(index)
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

    class EntryViewHolder(val binding: SchoolControlFacilityItemBinding) : RecyclerView.ViewHolder(binding.root)
}
