/*
 * Adapts SchoolFacility items to the shared update list. Each facility's id, title, description
 * and imageUrl become the Entry shown in the row, and the non-null editIntent means tapping the
 * edit icon always shows the Edit/Delete menu.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.Intent

import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolFacilityUpdateView
import com.dalvanex.dalvanex.ui.school.message.SchoolFacility

/**
 * The admin's facilities (SchoolFacilityUpdate): Edit opens SchoolFacilityUpdateView, Delete calls deleteFacility.
 */
class FacilityUpdateAdapter(context: Context, list: MutableList<SchoolFacility>) :
    SchoolEntryUpdateAdapter<SchoolFacility>(context, list) {

    override fun entry(item: SchoolFacility) = Entry(item.id, item.title, item.description, item.imageUrl)

    /**
     * The base class enqueues this call after confirmation and removes the row once the response
     * is successful.
     */
    override fun delete(id: Int) = ApiClient.apiServiceFacility.deleteFacility(id)

    override fun editIntent(entry: Entry): Intent = Intent(context, SchoolFacilityUpdateView::class.java).withEntry(entry)
}
