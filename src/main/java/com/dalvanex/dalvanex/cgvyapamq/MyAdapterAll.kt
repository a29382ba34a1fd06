/*
 * Binds a list of modalDataAll items to rows of the cgvyapamq_each_item layout, showing each
 * item's title and chapter text. Row taps are passed to a listener as the tapped position.
 */
package com.dalvanex.dalvanex.cgvyapamq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R

class MyAdapterAll(private val con: Context,var list:List<modalDataAll>) : RecyclerView.Adapter<MyAdapterAll.ViewHolder>(){

    /**
     * Must be set through setOnItemClickListener before the RecyclerView creates any holder,
     * because onCreateViewHolder reads it and an unset lateinit throws.
     */
    private lateinit var myListener : OnItemClickListener
    interface OnItemClickListener{
        fun onItemClicking(position: Int)
    }

    fun setOnItemClickListener(listener:OnItemClickListener){
        myListener = listener
    }

    class ViewHolder(v: View, listener: OnItemClickListener):RecyclerView.ViewHolder(v){
        var title:TextView
        var chapter:TextView

        init {
            title = v.findViewById(R.id.chapter_title)
            chapter = v.findViewById(R.id.RV_Image)

            v.setOnClickListener{
                // adapterPosition is read at tap time, so the reported index reflects later list
                // changes, not the position when the holder was created.
                listener.onItemClicking(adapterPosition)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.cgvyapamq_each_item, parent, false)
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
