/*
 * Shows the courses of one university in a two-column grid and opens the year screen for the
 * course that is tapped. onCreate reads the university id from the "uniid" extra and hands it to
 * allData. allData sends an asynchronous Retrofit request and, when a body comes back, builds the
 * adapter and its click listener from that same list. The tapped item's id is passed on under the
 * same "uniid" key, with its title as "courseName".
 */
package com.dalvanex.dalvanex.uniquestion

import android.content.Intent
import android.os.Bundle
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

class UniCourse : AppCompatActivity() {
    /**
     * Retrofit requires the base URL to end in "/", and the appended path ensures it does.
     */
    var api_url: String = BackendHost.or("https://api.example") + "/appcon/uquestion/"
    lateinit var rvMain : RecyclerView
    lateinit var myAdapter: MyAdapterCourse

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setTitle("Select Course")
        actionBar?.setDisplayHomeAsUpEnabled(true)

        setContentView(R.layout.activity_uni_course)

        rvMain = findViewById(R.id.rec_view_course)
        rvMain.layoutManager = GridLayoutManager(this,2)
        val uniid = intent.getStringExtra("uniid")
        allData(uniid)
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun allData(uniid: String?) {

        val retrofit = Retrofit.Builder()
            .baseUrl(api_url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterface = retrofit.create(ApiInterfaceCourse::class.java)
        // If the "uniid" extra is missing, data is null, so no request is sent and the grid stays
        // empty.
        val data = uniid?.let { apiInterface.getData(it) }
        data?.enqueue(object : Callback<List<modalDataCourse>> {

            override fun onResponse(call: Call<List<modalDataCourse>>, response: Response<List<modalDataCourse>>) {

                // body() is null for non-2xx responses, and returning here leaves the grid with no
                // adapter.
                val dataResponse =   response.body() ?: return
                val base = baseContext
                myAdapter = MyAdapterCourse(base,dataResponse)
                rvMain.adapter = myAdapter
                myAdapter.setOnItemClickListener(object : MyAdapterCourse.OnItemClickListener {
                    override fun onItemClicking(position: Int) {

                        // The listener indexes the same list that was given to the adapter, so a
                        // tapped position maps directly to its row.
                        val myid = dataResponse[position].id
                        val courseName = dataResponse[position].title
                        val intent = Intent(this@UniCourse,UniYear::class.java)
                        intent.putExtra("uniid",myid)
                        intent.putExtra("courseName",courseName)
                        startActivity(intent)
                    }
                })

            }

            override fun onFailure(call: Call<List<modalDataCourse>>, t: Throwable) {

            }

        })

    }
}
