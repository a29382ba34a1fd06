/*
 * Maps each SchoolAchievement to the generic Entry of id, title, description and image address. It
 * supplies the about-specific deletion call and edit screen, whose intent carries the entry's
 * fields through withEntry.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent

import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolAboutUpdateView
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The admin's about entries (SchoolControlAboutUpdate): Edit opens SchoolAboutUpdateView, Delete calls deleteAbout.
 */
class AboutUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    override fun delete(id: Int) = ApiClient.apiServiceAbout.deleteAbout(id)

    override fun editIntent(entry: Entry): Intent = Intent(context, SchoolAboutUpdateView::class.java).withEntry(entry)
}
