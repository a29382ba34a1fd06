/*
 * Shows the years of a chosen course in a two-column grid and opens the subject screen for the
 * year that is tapped. All the work happens in onCreate. It builds the Retrofit client, reads the
 * course id from "uniid" and the course name from "courseName", and sends the request only when
 * the id is present. When a body comes back, the callback attaches the adapter and layout manager.
 * A tap passes the id and course name on unchanged, along with the tapped year's title as
 * "yearName".
 */
package com.dalvanex.dalvanex.uniquestion

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class UniYear : AppCompatActivity() {
    var api_year: String = BackendHost.or("https://api.example") + "/appcon/uquestion/"
    lateinit var recyclerView: RecyclerView
    lateinit var myAdapter: MyAdapterYear

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val actionBar: ActionBar? = supportActionBar
        actionBar?.setTitle("Select Year")
        actionBar?.setDisplayHomeAsUpEnabled(true)

        setContentView(R.layout.activity_uni_year)
        recyclerView = findViewById(R.id.recyclerView)


        val retrofit_year = Retrofit.Builder()
            .baseUrl(api_year)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterfaceYear = retrofit_year.create(ApiInterfaceCourseYear::class.java)
        val id = intent.getStringExtra("uniid")

        val courseName1 = intent.getStringExtra("courseName")
        // courseName1 is not sent to the server here; it is only logged and passed on.
        Log.d("courseName1", "onCreate: $courseName1")
        // If there is no "uniid" extra, data stays null and no request is made.
        val data = id?.let { apiInterfaceYear.getData(it) }

        data?.enqueue(object : Callback<List<modalDataCourseYear>> {

            override fun onResponse(call: Call<List<modalDataCourseYear>>, response: Response<List<modalDataCourseYear>>) {

                val responseYear = response.body() ?: return
                myAdapter = MyAdapterYear(this@UniYear, responseYear)
                recyclerView.adapter = myAdapter
                // The layout manager is set only after data arrives, so the RecyclerView has none
                // until then.
                recyclerView.layoutManager = GridLayoutManager(this@UniYear, 2)

                myAdapter.setOnItemClickListener(object : MyAdapterYear.onItemClickListener {

                    override fun onItemClicking(position: Int) {

                        // Only the year's title is passed on, not its id, and the next screen
                        // sends this title string in its request.
                        val yearName = responseYear[position].title
                        val intent = Intent(this@UniYear, UniYearSub::class.java)
                        intent.putExtra("uniid", id)
                        intent.putExtra("courseName", courseName1)
                        intent.putExtra("yearName", yearName)
                        startActivity(intent)
                    }
                })
            }

            override fun onFailure(call: Call<List<modalDataCourseYear>>, t: Throwable) {

            }

        })

    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
