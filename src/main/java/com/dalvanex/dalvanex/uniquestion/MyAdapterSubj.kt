/*
 * Shows the subjects of one course and year as tappable rows, with title and chapter as text. The
 * listener must be set before the first row is created. Each holder keeps the listener it got in
 * onCreateViewHolder, so setting a new one later leaves existing holders with the old one.
 */
package com.dalvanex.dalvanex.uniquestion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R

/**
 * Subject rows of one course and year: title and chapter as text. The url is not shown; UniYearSub passes it on when a row is tapped.
 */
class MyAdapterSubj(private val con: Context, var list: List<modalDataCourseSub>) : RecyclerView.Adapter<MyAdapterSubj.ViewHolder>() {

    private lateinit var myListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClicking(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        myListener = listener
    }

    class ViewHolder(v: View, listener: onItemClickListener) : RecyclerView.ViewHolder(v) {
        var title: TextView = v.findViewById(R.id.chapter_title)
        var chapter: TextView = v.findViewById(R.id.RV_Image)

        init {
            v.setOnClickListener {
                // adapterPosition is read at tap time, so it indexes the list as it stands then.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.uni_year_sub_each_item, parent, false)
        return ViewHolder(v, myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Assigning a new list does not redraw rows by itself; the adapter must be notified after a
     * new one is assigned.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.chapter.text = list[position].chapter
    }
}
