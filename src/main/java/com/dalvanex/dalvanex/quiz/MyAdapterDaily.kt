package com.dalvanex.dalvanex.quiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R

/**
 * Shared by the three daily lists (QuizDaily, QuizDailyDate, QuizDailyList): each row shows the
 * title and, where the row has one, its cDate.
 */
class MyAdapterDaily(private val con: Context, var list: List<ModalDataDaily>) :
    RecyclerView.Adapter<MyAdapterDaily.ViewHolder>() {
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
        val cDate: TextView = v.findViewById(R.id.current_date)

        init {
            v.setOnClickListener {
                // The position is read when the row is tapped, not when it was bound.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(con).inflate(R.layout.quiz_daily_each_item, parent, false)
        return ViewHolder(v, myListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = list[position].title
        // A row whose JSON has no cDate key leaves the date line empty (setText(null)).
        holder.cDate.text = list[position].cDate
    }
}
