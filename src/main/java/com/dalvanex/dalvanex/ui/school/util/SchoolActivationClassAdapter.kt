/*
 * Lists attendance classes by class and section name and reports taps by position to a listener
 * the caller supplies. setOnItemClickListener must be called before the RecyclerView creates any
 * holder, because onCreateViewHolder reads the lateinit listener and hands it to each new holder.
 * Each holder's click handler keeps that listener for as long as the holder lives.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceClass

class SchoolActivationClassAdapter(
    private val context: Context,
    private val classList: List<AttendanceClass>
) :
    RecyclerView.Adapter<SchoolActivationClassAdapter.AttendanceViewHolder>() {

    // ViewHolder
    inner class AttendanceViewHolder(itemView: View, listener: OnItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        val classTextView: TextView = itemView.findViewById(R.id.textViewClassGrade)
        val sectionTextView: TextView = itemView.findViewById(R.id.textViewSection)

        init {
            // Handle item click here directly
            itemView.setOnClickListener {
                // Reports the holder's position at the moment of the tap, not the position it was
                // bound at. This is RecyclerView.NO_POSITION (-1) while the item is being removed
                // or the data has changed without a new layout, so a listener that indexes a list
                // with it must allow for -1.
                listener.onItemClicking(adapterPosition)
            }
        }
    }

    // Item Click Listener Interface
    interface OnItemClickListener {
        fun onItemClicking(position: Int)
    }

    // Declare a variable to hold the listener
    private lateinit var myListener: OnItemClickListener

    // Method to set the listener for item clicks
    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Replacing the listener only affects holders created after this call; holders that
        // already exist keep the listener they were given.
        myListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.school_attendance_class_item, parent, false)
        // This throws UninitializedPropertyAccessException if setOnItemClickListener has not been
        // called before the first holder is created.
        return AttendanceViewHolder(view, myListener)
    }

    override fun getItemCount(): Int = classList.size

    override fun onBindViewHolder(holder: AttendanceViewHolder, position: Int) {
        val ac = classList[position]
        // Binding only changes the two texts. The click listener was attached once in the holder's
        // init, so recycled holders do not gain extra listeners.
        holder.classTextView.text = ac.className
        holder.sectionTextView.text = ac.sectionName
    }
}
