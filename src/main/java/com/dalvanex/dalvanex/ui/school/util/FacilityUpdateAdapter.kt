package com.dalvanex.dalvanex.ui.school.util

import android.content.Context

import com.dalvanex.dalvanex.ui.school.message.SchoolFacility

/**
 * The user's facilities (SchoolFacilityUpdate). The code holds no edit screen for them, so a
 * row only deletes (deleteFacility).
 */
class FacilityUpdateAdapter(context: Context, list: MutableList<SchoolFacility>) :
    SchoolEntryUpdateAdapter<SchoolFacility>(context, list) {

    override fun entry(item: SchoolFacility) = Entry(item.id, item.title, item.description, item.imageUrl)

    override fun delete(id: Int) = ApiClient.apiServiceFacility.deleteFacility(id)
}
