package com.dalvanex.dalvanex.ui.school.util

import android.content.Context

import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The user's gallery images (SchoolGalleryUpdate). The code holds no edit screen for them, so a
 * row only deletes (deleteGallery).
 */
class GalleryUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    override fun delete(id: Int) = ApiClient.apiServiceGalleryImages.deleteGallery(id)
}
