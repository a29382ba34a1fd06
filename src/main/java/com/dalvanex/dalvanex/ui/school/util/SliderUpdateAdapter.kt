/*
 * Adapts SchoolAchievement items to the shared update list, using the slider delete call. Fields
 * map one-to-one into Entry, and the non-null editIntent means tapping the edit icon always shows
 * the Edit/Delete menu.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent

import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolSliderUpdateView
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The admin's slider images (SchoolControlSliderUpdate): Edit opens SchoolSliderUpdateView, Delete calls deleteSlider.
 */
class SliderUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    /**
     * After a successful response, the base class removes the row and notifies the list of that
     * single removal.
     */
    override fun delete(id: Int) = ApiClient.apiServiceSlider.deleteSlider(id)

    override fun editIntent(entry: Entry): Intent = Intent(context, SchoolSliderUpdateView::class.java).withEntry(entry)
}
