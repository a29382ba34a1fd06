package com.dalvanex.dalvanex.cgpscq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class MyAdapterMains(
    private val con: Context,
    var list: List<ModalDataMains>
) : RecyclerView.Adapter<MyAdapterMains.ViewHolder>() {

    /**
     * Read in onCreateViewHolder, so setOnItemClickListener has to run before the first row is
     * created, or the lateinit read throws.
     */
    private lateinit var myListener: OnItemClickListener

    // Interface for click listener
    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    // Method to set the click listener
    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    // ViewHolder class to hold the views for each item
    class ViewHolder(v: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(v) {
        var title: TextView = itemView.findViewById(R.id.chapter_title)
        var chapter: TextView = itemView.findViewById(R.id.RV_Image)

        init {
            // Set the click listener for each item
            v.setOnClickListener {
                // The position is looked up at click time, not at bind time, so it follows the row
                // if items shift.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    // Create a new ViewHolder for each item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(con)
            .inflate(R.layout.cg_psc_mainq_each_item, parent, false)
        return ViewHolder(view, myListener)
    }

    // Return the size of the list
    override fun getItemCount(): Int {
        return list.size
    }

    // Bind the data to the views
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val modalData = list[position]
        holder.title.text = modalData.title
        holder.chapter.text = modalData.chapter
    }
}
