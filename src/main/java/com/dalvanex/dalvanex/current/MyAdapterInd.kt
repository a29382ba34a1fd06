/*
 * Binds ModalDataInd items to rows inflated from current_central_each_item, showing title and
 * cdate and loading chapter into the row image with Glide. Row taps report the tapped position to
 * a listener. Each holder captures that listener when onCreateViewHolder creates it, so
 * setOnItemClickListener has to run before the RecyclerView asks for its first row.
 */
package com.dalvanex.dalvanex.current

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R

class MyAdapterInd(var con:Context,var list:List<ModalDataInd>) : RecyclerView.Adapter<MyAdapterInd.ViewHolder>() {
     /**
      * This is lateinit, so reading it before setOnItemClickListener throws
      * UninitializedPropertyAccessException.
      */
     private lateinit var myListener:OnItemClickListener

    interface OnItemClickListener{
         fun onItemClicking(position: Int)
     }

    fun setOnItemClickListener(listener:OnItemClickListener){
        myListener=listener
    }
    class ViewHolder(v:View,listener:OnItemClickListener) : RecyclerView.ViewHolder(v){
        var title = v.findViewById<TextView>(R.id.chapter_title)
        var img = v.findViewById<ImageView>(R.id.RV_Image)
        var cdate = v.findViewById<TextView>(R.id.current_date)

        init {
            v.setOnClickListener{
                // The position is read when the tap happens, not when the row is bound, so it
                // reflects the row's current place in the list.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapterInd.ViewHolder {
        val view: View =
            LayoutInflater.from(con).inflate(R.layout.current_central_each_item, parent, false)
        return ViewHolder(view,myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyAdapterInd.ViewHolder, position: Int) {
        holder.title.text = list[position].title
        holder.cdate.text = list[position].cdate
        Glide.with(con)
            .load(list[position].chapter).into(holder.img)
    }
}
