package com.dalvanex.dalvanex.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class MyAdapterAll(private val con: Context, var list: List<ModalDataAll>) :
    RecyclerView.Adapter<MyAdapterAll.ViewHolder>() {
    /**
     * Must be set through setOnItemClickListener before the first view holder is created.
     * onCreateViewHolder reads it, and an unset lateinit throws.
     */
    private lateinit var myListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    class ViewHolder(v: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.chapter_title)
        val chapter: TextView = v.findViewById(R.id.RV_Image)

        init {
            v.setOnClickListener {
                // The position is read when the row is tapped, not when it was bound.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.quiz_all_each_item, parent, false)
        return ViewHolder(v, myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.chapter.text = list[position].chapter
    }
}
