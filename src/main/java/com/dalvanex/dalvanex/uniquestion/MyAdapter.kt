package com.dalvanex.dalvanex.uniquestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R

/**
 * University rows: the title as text, and chapter loaded as the row's picture.
 */
class MyAdapter(private val con: Context, var list: List<modalData>) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {

    /**
     * Must be set through setOnItemClickListener before the list creates its first row.
     * onCreateViewHolder reads it, and reading a lateinit property before it is assigned throws.
     */
    private lateinit var myListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    class ViewHolder(v: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.chapter_title)
        var img: ImageView = v.findViewById(R.id.RV_Image)

        init {
            v.setOnClickListener {
                // The position is read when the row is tapped, not when it was bound.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.uni_question_each_item, parent, false)
        return ViewHolder(v, myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        // into() cancels any earlier load on this recycled ImageView, so an old row's picture is
        // not shown in the new row.
        Glide.with(con)
            .load(list[position].chapter).into(holder.img)
    }
}
