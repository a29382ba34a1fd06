/*
 * Shows each ClassCourse as a card whose checkboxes change that item's selection collections
 * directly. onCreateViewHolder inflates one row layout per holder. onBindViewHolder passes the
 * item at that position to ClassViewHolder.bind. bind rebuilds the subject, medium, section and
 * board checkbox grids from the item's option lists. It wires each box to add or remove its label
 * in the matching selected collection, so the user's choices stay in the same ClassCourse objects
 * that were passed in.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.ClassCourse

/**
 * classList is kept by reference and read directly by position, so its size and order must match
 * what the RecyclerView was last told.
 */
class ClassCourseAdapter(private val classList: List<ClassCourse>) : RecyclerView.Adapter<ClassCourseAdapter.ClassViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        // attachToRoot is false so the row gets the parent's layout params while RecyclerView
        // attaches the view itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.school_class_detail_item, parent, false)
        return ClassViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        val currentItem = classList[position]
        holder.bind(currentItem)
    }

    override fun getItemCount(): Int = classList.size

    /**
     * Views are looked up once per inflated row, but bind runs again each time the row is reused,
     * so it must reset every view it touches.
     */
    inner class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textClassName: TextView = itemView.findViewById(R.id.textClassName)
        private val subjectsContainer: GridLayout = itemView.findViewById(R.id.subjectsContainer)
        private val mediumContainer: GridLayout = itemView.findViewById(R.id.mediumContainer)
        private val sectionsContainer: GridLayout = itemView.findViewById(R.id.sectionsContainer)
        private val boardContainer: GridLayout = itemView.findViewById(R.id.boardContainer)
        private val checkBoxApplicable: CheckBox = itemView.findViewById(R.id.checkBoxApplicable)
        private val textSubjectsLabel: TextView =itemView.findViewById(R.id.textSubjectsLabel)

        fun bind(currentItem: ClassCourse) {
            // Set class name
            textClassName.text = itemView.context.getString(R.string.class_name_format, currentItem.className)

            // Handle visibility for class 1-10
            val className = currentItem.className.toIntOrNull() ?: 0 // Safely parse className, default to 0 for non-numeric values
            // For example, "10" parses to 10 and counts as in range, "11" does not, and a
            // non-numeric name such as "LKG" becomes 0 and is treated like a higher class.
            val isClass1To10 = className in 1..10

            // Set the visibility of textSubjectsLabel based on class range or empty subjects
            textSubjectsLabel.visibility = if (isClass1To10 || currentItem.subjects.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // Clear and add subjects checkboxes (not for classes 1 to 10)
            subjectsContainer.removeAllViews()
            val subjectsVisibility = if (isClass1To10 || currentItem.subjects.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            subjectsContainer.visibility = subjectsVisibility

            if (!isClass1To10 && currentItem.subjects.isNotEmpty()) {
                for (subject in currentItem.subjects) {
                    // isChecked is set before the listener is attached, so restoring an earlier
                    // tick does not write back into the collection.
                    val checkBox = CheckBox(itemView.context).apply {
                        text = subject
                        isChecked = currentItem.selectedSubjects.contains(subject)
                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                currentItem.selectedSubjects.add(subject)
                            } else {
                                currentItem.selectedSubjects.remove(subject)
                            }
                        }
                    }
                    subjectsContainer.addView(checkBox)
                }
            }

            // Clear and add medium checkboxes
            mediumContainer.removeAllViews()
            // An empty medium list leaves this grid empty, but its visibility is not changed,
            // unlike the subjects grid.
            for (medium in currentItem.medium) {
                val checkBox = CheckBox(itemView.context).apply {
                    text = medium
                    isChecked = currentItem.selectedMedium.contains(medium)
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            currentItem.selectedMedium.add(medium)
                        } else {
                            currentItem.selectedMedium.remove(medium)
                        }
                    }
                }
                mediumContainer.addView(checkBox)
            }

            // Clear and add section checkboxes
            sectionsContainer.removeAllViews()
            for (section in currentItem.sections) {
                val checkBox = CheckBox(itemView.context).apply {
                    text = section
                    isChecked = currentItem.selectedSections.contains(section)
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            currentItem.selectedSections.add(section)
                        } else {
                            currentItem.selectedSections.remove(section)
                        }
                    }
                }
                sectionsContainer.addView(checkBox)
            }

            // Clear and add board checkboxes
            boardContainer.removeAllViews()
            for (board in currentItem.board) {
                val checkBox = CheckBox(itemView.context).apply {
                    text = board
                    isChecked = currentItem.selectedBoard.contains(board)
                    setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            currentItem.selectedBoard.add(board)
                        } else {
                            currentItem.selectedBoard.remove(board)
                        }
                    }
                }
                boardContainer.addView(checkBox)
            }

            // Set "Applicable" checkbox
            checkBoxApplicable.apply {
                // This checkbox is reused across binds, so the old listener is cleared first;
                // otherwise setting isChecked would fire it and overwrite isApplicable on the
                // previously bound item.
                setOnCheckedChangeListener(null) // Remove listener to prevent unwanted updates
                isChecked = currentItem.isApplicable
                // The new listener captures this bind's currentItem, so later taps only update the
                // item now shown in the row.
                setOnCheckedChangeListener { _, isChecked ->
                    currentItem.isApplicable = isChecked
                }
            }
        }
    }
}
