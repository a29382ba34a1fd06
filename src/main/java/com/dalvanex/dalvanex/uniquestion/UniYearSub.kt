/*
 * Lists the subjects for one university course and year, and opens the question screen for the one
 * that is tapped. onCreate reads the three extras set by UniYear and requests the list only when
 * all three are present; otherwise nothing is shown. The callback builds the adapter from the
 * returned list and uses a single-column layout. A tap starts UniYearSubQ with the shared id as
 * "quesId" and the tapped row's title and url.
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

class UniYearSub : AppCompatActivity() {
    lateinit var recyclerView : RecyclerView
    lateinit var myAdapter: MyAdapterSubj
    private val apiyearsub = BackendHost.or("https://api.example") + "/appcon/uquestion/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setTitle("Select Subject")
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(R.layout.activity_uni_year_sub)
        recyclerView = findViewById(R.id.recyclerView)
        val  retrofit = Retrofit.Builder()
            .baseUrl(apiyearsub)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val  apiInterfaceSub = retrofit.create(ApiInterfaceCourseSub::class.java)
        val id = intent.getStringExtra("uniid")
        val courseName1 = intent.getStringExtra("courseName")
        val yearName = intent.getStringExtra("yearName")
        // If any extra is missing, data is null, so the enqueue call below is skipped.
        val data = if (id != null && courseName1 != null && yearName != null) {
            // The arguments are passed as id, yearName, courseName1, which is not the order in
            // which the extras were read.
            apiInterfaceSub.getData(id,yearName,courseName1)
        } else {
            null
        }

        data?.enqueue(object : Callback<List<modalDataCourseSub>> {

            override fun onResponse(call: Call<List<modalDataCourseSub>>, response: Response<List<modalDataCourseSub>>) {

                // A null body, such as from an error response, ends the callback without attaching
                // an adapter.
                val responseSub =  response.body() ?: return
                myAdapter = MyAdapterSubj(this@UniYearSub,responseSub)
                recyclerView.adapter = myAdapter
                recyclerView.layoutManager = LinearLayoutManager(this@UniYearSub)

                myAdapter.setOnItemClickListener(object : MyAdapterSubj.onItemClickListener {
                    override fun onItemClicking(position: Int) {

                            val title = responseSub[position].title
                            val url = responseSub[position].url
                        val intent = Intent(this@UniYearSub,UniYearSubQ::class.java)
                        // "quesId" carries the same id that arrived as "uniid", not a value from
                        // the tapped row.
                        intent.putExtra("quesId",id)
                        intent.putExtra("title",title)
                        intent.putExtra("url",url)
                        startActivity(intent)
                    }
                })

            }

            override fun onFailure(call: Call<List<modalDataCourseSub>>, t: Throwable) {

            }

        })



    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
