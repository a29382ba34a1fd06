/*
 * Shows the tests under one subject. On creation it reads the title and subject id from the
 * launching intent, fetches a List<ModalDataTop> from the quiz endpoint with Retrofit, and fills a
 * RecyclerView while a shimmer placeholder plays. Tapping a row opens either QuizSubMainTest or
 * QuizSubTest, depending on that row's mType, and passes along the title, subject id, test id and
 * time. The shimmer is stopped and hidden on every reply or failure, so the placeholder is removed
 * even when no data arrives.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.facebook.shimmer.ShimmerFrameLayout
import com.dalvanex.dalvanex.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

@Suppress("DEPRECATION", "NAME_SHADOWING")
class QuizSubTestItem : AppCompatActivity() {
    /**
     * Assigned only after a successful, non-null response; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var myAdapterTop: MyAdapterTop
    lateinit var rvMainTop: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Retrofit needs a base URL that has a path to end with a slash, which this one does.
     */
    private var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/quiz/"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_sub_test_item)
        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        val layoutManager = LinearLayoutManager(this)
        rvMainTop.layoutManager = layoutManager
        val title = intent.getStringExtra("title")
        // The subject id is passed to allData and later forwarded unchanged to whichever test
        // screen is opened.
        val cId = intent.getStringExtra("subId")
        val actionBar = supportActionBar
        actionBar?.title = title
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The request runs asynchronously, so onCreate returns before any rows are shown.
        allData(cId)

    }

    private fun allData(subId: String?) {
        shimmerFrameLayout.startShimmer()
        // A new Retrofit instance is built on every call; the Gson converter turns the JSON array
        // into List<ModalDataTop>.
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val myApi = retrofit.create(ApiInterfaceSubTestItem::class.java)
        // toString() on a null id yields the text "null" rather than throwing here.
        val call = myApi.getData(subId.toString())
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so views are touched
        // directly inside them.
        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()
                    Log.d("serverTest", "onResponse: $data")

                    if (data != null) {
                        // The adapter and the click listener share the same data list, so a click
                        // position indexes the row that was shown.
                        myAdapterTop = MyAdapterTop(this@QuizSubTestItem, data)
                        rvMainTop.adapter = myAdapterTop

                        myAdapterTop.setOnItemClickListener(object :
                            MyAdapterTop.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                val title = data[position].title
                                val cId = data[position].id

                                val mType = data[position].mType
                                val qTime = data[position].qTime
                                // Rows with an empty id open nothing.
                                if (cId != "") {
                                    // mType 1 opens the main test screen, anything else the regular test
                                    val intent = if (Integer.parseInt(mType) == 1) {
                                        Intent(
                                            this@QuizSubTestItem,
                                            QuizSubMainTest::class.java
                                        )
                                    } else {
                                        Intent(this@QuizSubTestItem, QuizSubTest::class.java)
                                    }
                                    intent.putExtra("title", title)
                                    // subId comes from this screen's own intent, not from the
                                    // clicked row.
                                    intent.putExtra("subId", subId)
                                    intent.putExtra("testId", cId)
                                    intent.putExtra("testTime", qTime)
                                    startActivity(intent)
                                }
                            }
                        })

                    }
                } else {
                    Log.d("serverFailed", "onResponse: failed")
                }
                // Runs for both successful and unsuccessful HTTP statuses, so the placeholder
                // never stays after a reply.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // Network or conversion errors end here; only a log line is written and the list stays
            // empty.
            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                Log.d("serverTest", "onResponse: server failed")
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

        })
    }

    /**
     * Up navigation behaves like back, and returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
