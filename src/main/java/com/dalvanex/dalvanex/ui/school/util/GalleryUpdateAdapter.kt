/*
 * Adapts SchoolAchievement items to the shared update list, using the gallery delete call. Fields
 * map one-to-one into Entry, and the non-null editIntent means tapping the edit icon always shows
 * the Edit/Delete menu.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent

import com.dalvanex.dalvanex.ui.school.gallery.SchoolGalleryUpdateView
import com.dalvanex.dalvanex.ui.school.message.SchoolAchievement

/**
 * The user's gallery images (SchoolGalleryUpdate): Edit opens SchoolGalleryUpdateView, Delete
 * calls deleteGallery.
 */
class GalleryUpdateAdapter(context: Context, list: MutableList<SchoolAchievement>) :
    SchoolEntryUpdateAdapter<SchoolAchievement>(context, list) {

    override fun entry(item: SchoolAchievement) = Entry(item.id, item.title, item.description, item.imageUrl)

    /**
     * The base class removes the row only if the item is still in the list when the successful
     * response arrives.
     */
    override fun delete(id: Int) = ApiClient.apiServiceGalleryImages.deleteGallery(id)

    override fun editIntent(entry: Entry): Intent =
        Intent(context, SchoolGalleryUpdateView::class.java).withEntry(entry)
}
