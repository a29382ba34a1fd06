package com.dalvanex.dalvanex.ui.school.util

import android.content.Context

import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The admin's about entries (SchoolControlAboutUpdate). The code holds no edit screen for
 * them, so a row only deletes (deleteAbout).
 */
class AboutUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    override fun delete(id: Int) = ApiClient.apiServiceAbout.deleteAbout(id)
}
