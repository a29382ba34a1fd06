package com.dalvanex.dalvanex.ui.school.message

import android.content.Context

import com.dalvanex.dalvanex.ui.school.notes.SchoolNotesUpdateView
import com.dalvanex.dalvanex.ui.school.util.ApiClient

/**
 * The user's notes of one class (SchoolNotesUpdate), rows as HomeWorkAdapterUpdate shows them: Edit
 * opens SchoolNotesUpdateView, Delete calls deleteNotes.
 */
class NotesAdapterUpdate(context: Context, notesList: MutableList<HomeWorkList>) :
    HomeWorkAdapterUpdate(context, notesList, SchoolNotesUpdateView::class.java, ApiClient.apiServiceNotes::deleteNotes)
