/*
 * Shows a list fetched for the category id passed in the launching Intent and opens QuizTopicTitle
 * when a row is tapped. onCreate binds the RecyclerView, shimmer and action bar, then allData
 * sends one Retrofit request. Its callback builds a MyAdapterTop from the response and wires the
 * click listener, carrying the category id forward as cid. The shimmer runs from the start of the
 * request until the callback ends it, on success, null body or failure.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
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

class QuizTopicSub : AppCompatActivity() {
    lateinit var rvMainTop: RecyclerView
    lateinit var myAdapterTop: MyAdapterTop
    /**
     * Retrofit rejects a base URL that does not end in "/", which the trailing "/appcon/quiz/"
     * segment satisfies.
     */
    var apiUrl: String = BackendHost.or("https://quiz-host.example") + "/appcon/quiz/"
    private lateinit var shimmerFrameLayout : ShimmerFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_topic_sub)
        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        val layoutManagerTop = LinearLayoutManager(this)
        rvMainTop.layoutManager = layoutManagerTop

        val title = intent.getStringExtra("title")
        // A null id makes allData skip the request entirely.
        val id = intent.getStringExtra("id")

        // The local shadows the property, and both checks guard themes that have no action bar.
        val supportActionBar: ActionBar? = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = title
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        // Called last so the lateinit views are already bound when the request starts.
        allData(id)

    }

    /**
     * Handles the up arrow enabled in onCreate by delegating to back navigation, and returns true
     * to mark the event consumed.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Retrofit on Android delivers the callback on the main thread, so the list and shimmer can be
     * touched directly there.
     */
    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()

        val vk: ApiInterfaceSubNme = Retrofit.Builder().baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterfaceSubNme::class.java)

        // With a null cid no Call is created and the enqueue below is skipped.
        val topData: Call<List<ModalDataTop>>? = cid?.let { vk.getData(it) }

        if (topData != null) {
            topData.enqueue(object : Callback<List<ModalDataTop>> {
                override fun onResponse(
                    call: Call<List<ModalDataTop>>,
                    response: Response<List<ModalDataTop>>
                ) {
                    val responseBody: List<ModalDataTop>? = response.body()
                    // Retrofit returns a null body for non-2xx responses, which ends the loading
                    // state the same way a failure does.
                    if (responseBody == null) {
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                        return
                    }
                    myAdapterTop = MyAdapterTop(this@QuizTopicSub, responseBody)
                    rvMainTop.adapter = myAdapterTop

                    myAdapterTop.setOnItemClickListener(object : MyAdapterTop.OnItemClickListener {
                        override fun onItemClicking(position: Int) {


                            // position indexes the captured responseBody, the same list handed to
                            // the adapter.
                            var title = responseBody[position].title
                            var id = responseBody[position].id

                            // Rows with an empty id do nothing on click; otherwise the category id
                            // goes on as cid and the row id as subId.
                            if (id != "") {
                                val intent = Intent(this@QuizTopicSub, QuizTopicTitle::class.java)
                                intent.putExtra("title", title)
                                intent.putExtra("cid", cid)
                                intent.putExtra("subId", id)
                                startActivity(intent)
                            }
                        }
                    })


                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE

                }

                // Reached on network errors or conversion failures; no adapter is set and only the
                // loading state ends.
                override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {

                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }


            })

        }
    }

}
