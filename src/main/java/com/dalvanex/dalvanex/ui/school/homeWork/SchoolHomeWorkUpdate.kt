/*
 * Shows the homework of one class and section as a list, loaded from the homework service for the
 * school and profile kept in shared preferences. onCreate reads the class from the launching
 * intent, builds the adapter over homeWorkList and then requests data. onResume requests again, so
 * the list is refreshed whenever the screen comes back into view. Each reply either replaces the
 * shared list in place or swaps the list for a text message.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.HomeWorkAdapterUpdate
import com.dalvanex.dalvanex.ui.school.message.HomeWorkList
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolHomeWorkUpdate : AppCompatActivity() {
    /**
     * These ids are set in onCreate before any fetch. onResume reuses them, and the lifecycle
     * order of onCreate before onResume ensures they are assigned by then.
     */
    private lateinit var classId: String
    private lateinit var schoolId: String
    private lateinit var userId:String
    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than
     * reassigned. A new list would leave the adapter showing old data.
     */
    private val homeWorkList = mutableListOf<HomeWorkList>()
    private lateinit var homeWorkAdapter: HomeWorkAdapterUpdate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_home_work_update)
        // Missing extras become empty strings, so the request still goes out with an empty class
        // id and the title may be blank.
        classId = intent.getStringExtra("classId") ?: ""
        val className = intent.getStringExtra("className") ?: ""
        val sectionName = intent.getStringExtra("sectionName") ?: ""

        supportActionBar?.apply {
            title = "$className $sectionName"
            setDisplayHomeAsUpEnabled(true)
        }
        schoolId = SharedPreferencesManager.getSelectedSchoolId(this) ?: ""
        // The profile id is looked up per school, so the school id must be read first.
        userId=SharedPreferencesManager.selectedGetProfileId(this, schoolId)
        setUpRecyclerView()
        fetchHomeWork(schoolId, userId, classId)
    }
    override fun onResume() {
        super.onResume()
        fetchHomeWork(schoolId, userId, classId)
    }

    private fun fetchHomeWork(schoolId: String,userId: String, classId: String) {
        val call = ApiClient.getApiServiceHomeWork().getHomeWorkUpdate(schoolId,userId, classId)
        call.enqueue(object : Callback<List<HomeWorkList>> {
            override fun onResponse(call: Call<List<HomeWorkList>>, response: Response<List<HomeWorkList>>) {
                if (response.isSuccessful) {
                    val fetchedList = response.body()
                    // A null body and an empty list both lead to the not-found message. An
                    // unsuccessful response or a failure only logs and leaves whatever the screen
                    // already shows.
                    if (fetchedList != null && fetchedList.isNotEmpty()) {
                        homeWorkList.clear()
                        homeWorkList.addAll(fetchedList)
                        homeWorkAdapter.notifyDataSetChanged() // Ensure RecyclerView updates
                        findViewById<RecyclerView>(R.id.homeWorkRecyclerView).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.noticeNotFoundTextView).visibility = View.GONE
                    } else {
                        Log.d("fetchHomeWork1", "No homework found")
                        showHomeWorkNotFoundMessage()
                    }
                } else {
                    Log.d("fetchHomeWork1", "Unsuccessful response: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<List<HomeWorkList>>, t: Throwable) {
                Log.e("fetchHomeWork1", "Network error: ${t.message}", t)
            }
        })
    }

    private fun showHomeWorkNotFoundMessage() {
        val recyclerView: RecyclerView = findViewById(R.id.homeWorkRecyclerView)
        recyclerView.visibility = View.GONE
        val textView: TextView = findViewById(R.id.noticeNotFoundTextView)
        textView.visibility = View.VISIBLE
        textView.text = getString(R.string.homeWorkEmptyUpdate)
    }
    private fun setUpRecyclerView() {
        val recyclerView: RecyclerView = findViewById(R.id.homeWorkRecyclerView)
        homeWorkAdapter = HomeWorkAdapterUpdate(this, homeWorkList)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = homeWorkAdapter
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
