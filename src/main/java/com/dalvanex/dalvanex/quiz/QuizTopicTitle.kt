/*
 * Shows the topics for one subject and category as a list, fetched from the quiz backend, with a
 * shimmer placeholder while loading. onCreate reads the title, cid and subId extras, sets up the
 * list and action bar, then calls allData, which sends the request through Retrofit. A successful
 * reply fills the list and attaches a click handler that opens QuizTopicTestItem for the tapped
 * topic. The shimmer is stopped and hidden when a reply arrives, whether or not it has a body, and
 * also when the request fails.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Intent
import android.os.Bundle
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

class QuizTopicTitle : AppCompatActivity() {
    lateinit var myAdapterTop: MyAdapterTop
    /**
     * The path ends in a slash because Retrofit requires a base URL that ends with one.
     */
    var apiUrl: String = BackendHost.or("https://app-backend.example") + "/appcon/quiz/"
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    lateinit var rvMainTop: RecyclerView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_topic_title)

        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        val linearLayoutManager = LinearLayoutManager(this)
        rvMainTop.layoutManager = linearLayoutManager


        val intent = intent
        val title = intent.getStringExtra("title")
        val cid = intent.getStringExtra("cid")
        val subId = intent.getStringExtra("subId")

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = title
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true) // Add back button
        }
        // Both ids are passed through unchanged so the click handler can forward them to the next
        // screen.
        allData(cid, subId)
    }

    private fun allData(cid: String?, subId: String?) {
        shimmerFrameLayout.startShimmer()
        var resukt: Call<List<ModalDataTop>>? = null
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val resultInterface = retrofit.create(
            ApiInterfaceSubTopNme::class.java
        )
        // The request is sent only when both extras are present; otherwise resukt stays null and
        // the enqueue block below is skipped.
        if (cid != null && subId != null) {
            resukt = resultInterface.getData(cid, subId)
        }
        if (resukt != null) {
            // enqueue runs the request in the background, and Retrofit delivers these callbacks on
            // the Android main thread, so they can update views directly.
            resukt.enqueue(object : Callback<List<ModalDataTop>> {
                override fun onResponse(
                    call: Call<List<ModalDataTop>>,
                    response: Response<List<ModalDataTop>>
                ) {
                    // Retrofit leaves the body null for an unsuccessful HTTP status or an empty
                    // reply, so that case only removes the placeholder and leaves the list without
                    // an adapter.
                    val modalListTop = response.body()
                    if (modalListTop == null) {
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                        return
                    }
                    myAdapterTop = MyAdapterTop(this@QuizTopicTitle, modalListTop)
                    rvMainTop.adapter = myAdapterTop
                    // The listener receives the tapped position, which indexes the same list the
                    // adapter was built from.
                    myAdapterTop.setOnItemClickListener { i ->
                        val title = modalListTop[i].title
                        val id = modalListTop[i].id
                        // An entry with an empty id is not opened.
                        if (id != "") {
                            val intent = Intent(this@QuizTopicTitle, QuizTopicTestItem::class.java)
                            intent.putExtra("title", title)
                            intent.putExtra("topId", id)
                            intent.putExtra("cid", cid)
                            intent.putExtra("subId", subId)
                            startActivity(intent)
                        }
                    }
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }

                override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            })
        }
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
