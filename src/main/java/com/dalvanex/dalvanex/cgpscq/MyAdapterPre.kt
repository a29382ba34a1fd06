/*
 * Shows a list of ModalDataPre records in a RecyclerView, putting each record's title and chapter
 * into two text views of the inflated item layout. The caller registers a listener with
 * setOnItemClickListener, and onCreateViewHolder hands it to each new ViewHolder. A tap on an item
 * then reports the holder's adapter position to that listener.
 */
package com.dalvanex.dalvanex.cgpscq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class MyAdapterPre(
    private val con: Context,
    var list: List<ModalDataPre>
) : RecyclerView.Adapter<MyAdapterPre.ViewHolder>() {

    private lateinit var myListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    /**
     * Must be called before the RecyclerView creates its first holder, because onCreateViewHolder
     * reads the lateinit myListener and would throw UninitializedPropertyAccessException if it
     * were unset.
     */
    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    class ViewHolder(v: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.chapter_title)
        var chapter: TextView = v.findViewById(R.id.RV_Image)

        init {
            // The whole row is clickable, and the position is read when the tap happens rather
            // than when the holder is built, so a reused holder reports its current position.
            v.setOnClickListener {
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(con).inflate(R.layout.cg_psc_preq_each_item, parent, false)
        return ViewHolder(view, myListener)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is reused for different positions, so both fields are overwritten on every
        // bind.
        holder.title.text = list[position].title
        holder.chapter.text = list[position].chapter
    }
}
