/*
 * Adapts SchoolAchievement items to the shared update list, using the activity delete call. Fields
 * map one-to-one into Entry, and the non-null editIntent means tapping the edit icon always shows
 * the Edit/Delete menu.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent

import com.dalvanex.dalvanex.ui.school.activity.SchoolUpdateView
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The user's activities (SchoolActivityUpdate): Edit opens SchoolUpdateView, Delete calls
 * deleteActivity.
 */
class ActivityUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    /**
     * The id comes from the base class, which converts Entry.id with toInt just before enqueuing
     * this call.
     */
    override fun delete(id: Int) = ApiClient.apiServiceActivity.deleteActivity(id)

    override fun editIntent(entry: Entry): Intent =
        Intent(context, SchoolUpdateView::class.java).withEntry(entry)
}
