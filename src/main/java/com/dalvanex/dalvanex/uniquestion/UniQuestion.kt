/*
 * Lists universities in a single column and opens the course screen for the one that is tapped.
 * onCreate sets up the RecyclerView and calls allData, which fetches the list through Retrofit
 * with no parameters. When the result arrives, the enqueued callback builds the adapter and the
 * click listener over the returned list. Only the tapped item's id is passed on, as the "uniid"
 * extra that UniCourse reads.
 */
package com.dalvanex.dalvanex.uniquestion

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class UniQuestion : AppCompatActivity() {
    var api_url: String = BackendHost.or("https://api.example") + "/appcon/uquestion/"
    lateinit var rvMain : RecyclerView
    lateinit var myAdapter: MyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uni_question)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setTitle("Select University")
        actionBar?.setDisplayHomeAsUpEnabled(true)
        rvMain = findViewById(R.id.rec_view)
        rvMain.layoutManager = LinearLayoutManager(this)
        allData()
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun allData() {

        val retrofit = Retrofit.Builder()
            .baseUrl(api_url)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterface = retrofit.create(ApiInterface::class.java)

        // enqueue runs the call off the main thread and delivers the callback on the main thread,
        // so the adapter can be set directly here.
        apiInterface.getData().enqueue(object : Callback<List<modalData>> {

            override fun onResponse(call: Call<List<modalData>>, response: Response<List<modalData>>) {

                // A non-2xx reply gives a null body, so the method returns and the list stays
                // empty.
                val dataResponse =   response.body() ?: return
                val base = baseContext
                myAdapter = MyAdapter(base,dataResponse)
                rvMain.adapter = myAdapter
                myAdapter.setOnItemClickListener(object : MyAdapter.OnItemClickListener {
                    override fun onItemClicking(position: Int) {

                        val myid = dataResponse[position].id
                        val intent = Intent(this@UniQuestion,UniCourse::class.java)
                        intent.putExtra("uniid",myid)
                        startActivity(intent)
                    }
                })

            }

            override fun onFailure(call: Call<List<modalData>>, t: Throwable) {

            }

        })

    }


}
