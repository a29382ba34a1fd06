package com.dalvanex.dalvanex.cgpscq

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

class MyAdapterCsat(private val con: Context,
                    var list: List<ModalDataCsat>) : RecyclerView.Adapter<MyAdapterCsat.ViewHolder>() {
    /**
     * Must be set through setOnItemClickListener before the list creates its first row.
     * onCreateViewHolder reads it, and reading a lateinit property before it is assigned throws.
     */
    private lateinit var myListener: OnItemClickListener
    /*This is Click Lister Method inside Interface used below*/
    interface OnItemClickListener {

        fun onItemClicking(position: Int)
    }

    /*This is Click Event so we will pass via consturctor because class also get click*/
    fun setOnItemClickListener(listener: OnItemClickListener) {
        myListener = listener
    }

    /**
     * Each holder keeps the listener it was built with, so a listener set later only reaches
     * holders created after that.
     */
    class ViewHolder(v: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(v) {
        var title: TextView
        var chapter: TextView

        init {
            this.title = itemView.findViewById(R.id.chapter_title)
            this.chapter = itemView.findViewById(R.id.RV_Image)
            v.setOnClickListener {

                // adapterPosition is read when the row is tapped, so it gives the row's current
                // place and not the place it had when first bound.
                listener.onItemClicking(adapterPosition)
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con)
            .inflate(R.layout.cg_psc_csatq_each_item, parent, false)
        return ViewHolder(v, myListener) //here we will pass click listener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Showing data on the views
        holder.title.text = list[position].title
        holder.chapter.text = list[position].chapter
    }

}
