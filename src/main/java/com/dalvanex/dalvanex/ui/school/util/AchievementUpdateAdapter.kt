/*
 * Adapts SchoolAchievement items to the shared update list. Each item's fields are copied straight
 * into an Entry, and because editIntent never returns null, tapping a row's edit icon always
 * offers the Edit/Delete menu.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent

import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievementUpdateView
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The user's achievements (SchoolAchievementUpdate): Edit opens SchoolAchievementUpdateView,
 * Delete calls deleteAchievement.
 */
class AchievementUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    /**
     * The base class enqueues this call only after the user confirms, and drops the row only when
     * the response is successful.
     */
    override fun delete(id: Int) = ApiClient.apiServiceAchievement.deleteAchievement(id)

    /**
     * Returning a non-null Intent makes the base class offer the Edit/Delete menu instead of going
     * straight to the delete confirmation.
     */
    override fun editIntent(entry: Entry): Intent =
        Intent(context, SchoolAchievementUpdateView::class.java).withEntry(entry)
}
