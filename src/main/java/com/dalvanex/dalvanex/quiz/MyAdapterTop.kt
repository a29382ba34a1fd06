/*
 * Shows a list of ModalDataTop items in a RecyclerView using the quiz_all_each_item layout, with
 * title and chapter filling the two TextViews of each row. A row click passes the adapter position
 * to the listener set through setOnItemClickListener. Each new holder receives that listener in
 * onCreateViewHolder, so it must be set before any rows are created.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class MyAdapterTop(private val con: Context, var list: List<ModalDataTop>) : RecyclerView.Adapter<MyAdapterTop.ViewHolder>() {
    /**
     * Declared lateinit and read in onCreateViewHolder, so it throws
     * UninitializedPropertyAccessException if no listener was set before the first holder is
     * created.
     */
    private lateinit var myListener: OnItemClickListener

    /**
     * Because this is a fun interface, a caller can pass a Kotlin lambda here instead of an object
     * expression.
     */
    fun interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    class ViewHolder(v: View, listener: OnItemClickListener): RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.chapter_title)
        var chapter: TextView = v.findViewById(R.id.RV_Image)

        init {
            v.setOnClickListener() {
                listener.onItemClicking(adapterPosition)

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapterTop.ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.quiz_all_each_item, parent, false)
        return ViewHolder(v, myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyAdapterTop.ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.chapter.text = list[position].chapter
    }

}
