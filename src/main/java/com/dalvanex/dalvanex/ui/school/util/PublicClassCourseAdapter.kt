/*
 * Shows each ClassCourse as a read-only card with the class name and the subjects, mediums,
 * sections and boards chosen for it. The list is fixed when the adapter is built:
 * onCreateViewHolder inflates the card layout, and onBindViewHolder passes the item at that
 * position to ClassViewHolder.bind, which fills the whole card. Each group is rebuilt as checked,
 * disabled checkboxes in its own GridLayout. A group shows only the selected values that also
 * appear among the values the class offers. Items that are not applicable are hidden, not dropped,
 * so they still count in getItemCount and keep their position.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.ClassCourse
import kotlin.text.toIntOrNull

class PublicClassCourseAdapter(private val classList: List<ClassCourse>) :
    RecyclerView.Adapter<PublicClassCourseAdapter.ClassViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.school_class_detail_public_item, parent, false)
        return ClassViewHolder(view)
    }

    override fun onBindViewHolder(holder: ClassViewHolder, position: Int) {
        holder.bind(classList[position])
    }

    override fun getItemCount(): Int = classList.size

    /**
     * Looks up the seven views once for each holder. Each property is declared non-null, so a
     * layout missing any of these ids fails with a NullPointerException when the holder is
     * created.
     */
    inner class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val textClassName: TextView = itemView.findViewById(R.id.textClassName)
        private val subjectsContainer: GridLayout = itemView.findViewById(R.id.subjectsContainer)
        private val mediumContainer: GridLayout = itemView.findViewById(R.id.mediumContainer)
        private val sectionsContainer: GridLayout = itemView.findViewById(R.id.sectionsContainer)
        private val boardContainer: GridLayout = itemView.findViewById(R.id.boardContainer)
        private val textSubjectsLabel: TextView = itemView.findViewById(R.id.textSubjectsLabel)
        private val itemContainer: ViewGroup = itemView.findViewById(R.id.cardViewContainer)

        fun bind(currentItem: ClassCourse) {
            if (currentItem.isApplicable) {
                // Visibility is set back to VISIBLE because a recycled holder may have last shown
                // an item that was not applicable, and that item left the card GONE.
                itemContainer.visibility = View.VISIBLE
                textClassName.text =
                    itemView.context.getString(R.string.class_name_format, currentItem.className)

                // Class names that are not numbers become 0 and fall outside 1..10. For example,
                // "5" hides subjects, "11" shows them, and "LKG" shows them too, provided the
                // subjects list is not empty.
                val className = currentItem.className.toIntOrNull() ?: 0
                textSubjectsLabel.visibility =
                    if (className in 1..10 || currentItem.subjects.isEmpty()) View.GONE else View.VISIBLE

                // Holders are reused, so the old checkboxes must be cleared first; otherwise the
                // previous item's subjects would pile up under this one.
                subjectsContainer.removeAllViews()
                // This is the same test used for the label, so the label and the grid are always
                // hidden or shown together.
                if (className in 1..10 || currentItem.subjects.isEmpty()) {
                    subjectsContainer.visibility = View.GONE
                } else {
                    subjectsContainer.visibility = View.VISIBLE
                    // Only selected subjects that the class still offers get a box, in the order
                    // they are selected. For example, selected ["Physics","Art"] with offered
                    // ["Physics"] yields one checked box.
                    currentItem.selectedSubjects.filter { currentItem.subjects.contains(it) }
                        .forEach {
                            val checkBox = CheckBox(itemView.context).apply {
                                text = it
                                isChecked = true
                                isEnabled = false
                                setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.black
                                    )
                                )
                            }
                            subjectsContainer.addView(checkBox)
                        }
                }

                mediumContainer.removeAllViews()
                // Uses the same rule as subjects: selected ["English","Hindi"] with offered
                // ["English"] shows only English. No check on class number applies here, and an
                // empty result simply leaves the grid empty.
                currentItem.selectedMedium.filter { currentItem.medium.contains(it) }.forEach {
                    val checkBox = CheckBox(itemView.context).apply {
                        text = it
                        isChecked = true
                        isEnabled = false
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                    }
                    mediumContainer.addView(checkBox)
                }

                sectionsContainer.removeAllViews()
                // Sections follow the selected-and-offered rule too, and they are shown for every
                // applicable class.
                currentItem.selectedSections.filter { currentItem.sections.contains(it) }.forEach {
                    val checkBox = CheckBox(itemView.context).apply {
                        text = it
                        isChecked = true
                        isEnabled = false
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                    }
                    sectionsContainer.addView(checkBox)
                }

                boardContainer.removeAllViews()
                // Boards use the same filtering, and the grid is cleared each time, as with the
                // other groups.
                currentItem.selectedBoard.filter { currentItem.board.contains(it) }.forEach {
                    val checkBox = CheckBox(itemView.context).apply {
                        text = it
                        isChecked = true
                        isEnabled = false
                        setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.black
                            )
                        )
                    }
                    boardContainer.addView(checkBox)
                }
            } else {
                // Only the container is hidden. The other views keep whatever the last applicable
                // bind put in them, and the next applicable bind restores visibility and
                // overwrites them.
                itemContainer.visibility = View.GONE
            }
        }
    }
}
