/*
 * Binds a list of ModalDataCg records to RecyclerView rows. Each row shows the record's title and
 * cDate as text, and Glide loads its chapter string into the row image. Taps go to the listener
 * passed to setOnItemClickListener. That listener must be set before the first row is created,
 * because onCreateViewHolder reads the lateinit field.
 */
package com.dalvanex.dalvanex.jobAlert

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R

class MyAdapterCg(
    private val con: Context,
    var list: List<ModalDataCg>
) : RecyclerView.Adapter<MyAdapterCg.ViewHolder>() {
    private lateinit var myListener: OnItemClickListener

    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    class ViewHolder(v: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.chapter_title)
        val chapter: ImageView = v.findViewById(R.id.RV_Image)
        val date: TextView = v.findViewById(R.id.current_date)

        init {
            v.setOnClickListener {
                // Reports the holder's position at tap time. This can be NO_POSITION (-1) while
                // the row is not bound to an item.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.job_alert_cg_each_item, parent, false)
        // Each holder keeps the listener that was set when the holder was created, so a listener
        // set later does not reach rows that already exist.
        return ViewHolder(v, myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.date.text = list[position].cDate
        Glide.with(con).load(list[position].chapter).into(holder.chapter)
    }
}
