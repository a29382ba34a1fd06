/*
 * Shows the notes for one class: the class id, name and section arrive as intent extras, the
 * school id comes from SharedPreferencesManager, and one request is made from onCreate. When the
 * response arrives, fetchNotes builds the adapter and only then calls setUpRecyclerView to attach
 * it. An error status or missing data gives an empty adapter plus a "not found" message in place
 * of the list. HTTP errors and network failures are only logged, so the list stays blank.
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
import com.dalvanex.dalvanex.ui.school.message.HomeWorkResponse
import com.dalvanex.dalvanex.ui.school.message.NotesAdapter
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolNotesInfo : AppCompatActivity() {

    private lateinit var noticeAdapter: NotesAdapter
    private lateinit var classId: String
    private lateinit var schoolId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_notes_info)

        // Missing extras become empty strings, so the lateinit fields are set before fetchNotes
        // runs.
        val extraClassId = intent.getStringExtra("classId") ?: ""
        classId = extraClassId

        val className = intent.getStringExtra("className") ?: ""
        val sectionName = intent.getStringExtra("sectionName") ?: ""

        val actionBar = supportActionBar
        actionBar?.apply {
            title = "$className $sectionName"
            setDisplayHomeAsUpEnabled(true)
        }

        val sharedPreferencesManager = SharedPreferencesManager
        schoolId = sharedPreferencesManager.getSelectedSchoolId(this).toString()

        fetchNotes(schoolId, classId)
    }

    private fun fetchNotes(schoolId: String, classId: String) {
        val apiService = ApiClient.apiServiceNotes
        val call = apiService.getNotes(schoolId, classId)

        // Retrofit on Android delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        call.enqueue(object : Callback<HomeWorkResponse> {
            override fun onResponse(call: Call<HomeWorkResponse>, response: Response<HomeWorkResponse>) {
                if (response.isSuccessful) {
                    val homeWorkResponse = response.body()
                    Log.d("noticeboard", "onResponse: $homeWorkResponse")
                    // A null body makes the left side null, which is not equal to "success", so it
                    // goes to the else branch; once the check passes, smart casting lets the next
                    // line read data without a null check.
                    if (homeWorkResponse?.status == "success" && homeWorkResponse.data != null) {
                        val data = homeWorkResponse.data
                        // noticeAdapter is lateinit and is assigned only here or in the else
                        // branch, so setUpRecyclerView would throw if it ran before either.
                        noticeAdapter = NotesAdapter(this@SchoolNotesInfo, data)
                        setUpRecyclerView()
                    } else {
                        Log.d("notesError", "onResponse: ${homeWorkResponse?.message}")
                        noticeAdapter = NotesAdapter(this@SchoolNotesInfo, emptyList<HomeWorkList>())
                        setUpRecyclerView()
                        showHomeWorkNotFoundMessage()
                    }
                } else {
                    // This is only logged: no adapter is attached and no message is shown, and
                    // onFailure below does the same.
                    Log.d("notesServerError", "onResponse: response failed: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<HomeWorkResponse>, t: Throwable) {
                Log.d("notesNetworkError", "onFailure: ${t.message}")
            }
        })
    }

    private fun setUpRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.notesRecyclerView)
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = noticeAdapter
    }

    private fun showHomeWorkNotFoundMessage() {
        val recyclerView = findViewById<RecyclerView>(R.id.notesRecyclerView)
        recyclerView.visibility = View.GONE
        val textView = findViewById<TextView>(R.id.noticeNotFoundTextView)
        textView.visibility = View.VISIBLE
        textView.text = getString(R.string.notesEmpty)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returning true tells the framework that the Up press was handled.
        onBackPressed()
        return true
    }
}
