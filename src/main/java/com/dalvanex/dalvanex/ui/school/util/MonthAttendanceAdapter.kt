/*
 * Shows one row per MonthAttendance: a heading with the month name and year above a nested grid of
 * that month's attendance records. onBindViewHolder hands the item at the position to
 * MonthViewHolder.bind. bind gives the inner RecyclerView a new six-column GridLayoutManager and a
 * new AttendanceCalenderAdapter built from the month's records, so a recycled row never keeps the
 * previous month's days.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.MonthAttendance

class MonthAttendanceAdapter(private val context: Context, private val monthAttendanceList: List<MonthAttendance>) :
    RecyclerView.Adapter<MonthAttendanceAdapter.MonthViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder {
        // The row is inflated from the Context given to the constructor rather than from
        // parent.context.
        val view = LayoutInflater.from(context).inflate(R.layout.school_attendance_month_item, parent, false)
        return MonthViewHolder(view)
    }

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.bind(monthAttendanceList[position])
    }

    override fun getItemCount(): Int = monthAttendanceList.size

    inner class MonthViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val monthTextView: TextView = itemView.findViewById(R.id.textViewMonth)
        private val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerViewDays)

        @SuppressLint("SetTextI18n")
        fun bind(monthAttendance: MonthAttendance) {
            // Set the month and year in the TextView
            monthTextView.text = "${monthAttendance.monthName} ${monthAttendance.year}"

            // Set up the nested RecyclerView for days
            recyclerView.layoutManager = GridLayoutManager(context, 6)
            val daysAdapter = AttendanceCalenderAdapter(context, monthAttendance.attendanceRecords)
            recyclerView.adapter = daysAdapter
        }
    }
}
