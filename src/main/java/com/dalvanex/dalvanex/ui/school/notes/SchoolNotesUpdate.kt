/*
 * Shows the notes tied to a class and the current user's profile, and fetches the list again each
 * time the activity resumes. One mutable list, homeWorkList, is handed to NotesAdapterUpdate once
 * in setUpRecyclerView. Each successful fetch clears and refills that same list and calls
 * notifyDataSetChanged instead of building a new adapter. Because the callback uses notesAdapter,
 * setUpRecyclerView has to run before the first fetch. A null or empty result swaps the list for a
 * "not found" text, and a later non-empty result swaps it back.
 */
package com.dalvanex.dalvanex.ui.school.notes

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.HomeWorkList
import com.dalvanex.dalvanex.ui.school.message.NotesAdapterUpdate
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolNotesUpdate : AppCompatActivity() {

    /**
     * The adapter holds this list by reference, so it must be changed in place, never reassigned.
     */
    private val homeWorkList: MutableList<HomeWorkList> = mutableListOf()
    private lateinit var notesAdapter: NotesAdapterUpdate
    private lateinit var classId: String
    private lateinit var schoolId: String
    private lateinit var userId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_home_work_update)


        classId = intent.getStringExtra("classId") ?: ""
        val className = intent.getStringExtra("className") ?: ""
        val sectionName = intent.getStringExtra("sectionName") ?: ""

        val actionBar = supportActionBar
        actionBar?.title = "$className $sectionName"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        schoolId = SharedPreferencesManager.getSelectedSchoolId(this)?:""
        // The profile id is looked up per school, so schoolId has to be resolved first; a null
        // result becomes an empty string.
        userId = SharedPreferencesManager.selectedGetProfileId(this,schoolId) ?: ""

        setUpRecyclerView()
        // On first start, onResume follows onCreate, so two identical requests go out; each one
        // clears and refills the list, so the response that lands last is the one shown.
        fetchNotes(schoolId, userId, classId)
    }

    override fun onResume() {
        super.onResume()
        // Fetch notes whenever the activity resumes
        fetchNotes(schoolId, userId, classId)
    }

    private fun fetchNotes(schoolId: String, userId: String, classId: String) {
        val apiService = ApiClient.apiServiceNotes
        val call = apiService.getNotesUpdate(schoolId, userId, classId)

        call.enqueue(object : Callback<List<HomeWorkList>> {
            override fun onResponse(
                call: Call<List<HomeWorkList>>,
                response: Response<List<HomeWorkList>>
            ) {
                if (response.isSuccessful) {
                    val updatedNotesList = response.body()
                    // A null body gives null here, which is not equal to true, so it takes the
                    // empty branch just like an empty list.
                    if (updatedNotesList?.isNotEmpty() == true) {
                        homeWorkList.clear()
                        // Add new data to the list
                        homeWorkList.addAll(updatedNotesList)
                        // Notify the adapter of data changes
                        notesAdapter.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.homeWorkRecyclerView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.noticeNotFoundTextView).visibility = View.GONE
                    } else {
                        Log.d("fetchNotes", "Empty response body or empty list")
                        // The old items stay in homeWorkList on this path; they are only hidden
                        // along with the RecyclerView.
                        showNotesNotFoundMessage()
                    }
                } else {
                    // HTTP errors, and network failures below, are only logged and leave the
                    // screen as it was.
                    Log.d("fetchNotes", "Unsuccessful response: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<List<HomeWorkList>>, t: Throwable) {
                Log.e("fetchNotes", "Network error: ${t.message}", t)
            }
        })
    }


    private fun setUpRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.homeWorkRecyclerView)
        notesAdapter = NotesAdapterUpdate(this, homeWorkList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = notesAdapter
    }

    private fun showNotesNotFoundMessage() {
        val recyclerView = findViewById<RecyclerView>(R.id.homeWorkRecyclerView)
        recyclerView.visibility = View.GONE
        val textView = findViewById<TextView>(R.id.noticeNotFoundTextView)
        textView.visibility = View.VISIBLE
        textView.text = getString(R.string.notesEmptyUpdate)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
