/*
 * Shows one calendar cell per attendance record in a RecyclerView, in list order. Each cell
 * displays the day of the month from the record's date and shows the present, absent and leave
 * markers according to the record's three flags.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceRecord
import java.text.SimpleDateFormat
import java.util.Locale

class AttendanceCalenderAdapter(
    private val context: Context,
    private val attendanceList: List<AttendanceRecord>
) : RecyclerView.Adapter<AttendanceCalenderAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.school_attendance_track_calender_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val attendanceRecord = attendanceList[position]
        holder.bind(attendanceRecord)
    }

    override fun getItemCount(): Int {
        return attendanceList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val dateTextView: TextView = itemView.findViewById(R.id.textViewDate)
        private val presentIndicator: View = itemView.findViewById(R.id.presentIndicator)
        private val absentIndicator: View = itemView.findViewById(R.id.absentIndicator)
        private val leaveIndicator: View = itemView.findViewById(R.id.leaveIndicator)

        /**
         * Parses the date as year-month-day and reformats it as a two-digit day, so a date ending
         * in -07 shows 07. Text that cannot be read with that pattern makes parse throw a
         * ParseException.
         */
        fun bind(attendanceRecord: AttendanceRecord) {
            // Handle date format and display
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                .parse(attendanceRecord.date)
            val formattedDate = SimpleDateFormat("dd", Locale.getDefault()).format(date!!)
            dateTextView.text = formattedDate

            // Set visibility of indicators based on attendance status
            presentIndicator.visibility = if (attendanceRecord.isPresent) View.VISIBLE else View.GONE
            // Each flag is applied on its own, so several markers or none can show. Every bind
            // sets all three visibilities, which stops a recycled cell from keeping the previous
            // record's markers.
            absentIndicator.visibility = if (attendanceRecord.isAbsent) View.VISIBLE else View.GONE
            leaveIndicator.visibility = if (attendanceRecord.isLeave) View.VISIBLE else View.GONE
        }
    }
}
