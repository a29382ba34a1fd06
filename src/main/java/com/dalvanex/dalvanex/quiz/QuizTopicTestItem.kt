/*
 * Lists the tests fetched for the topic id passed as the topId extra and opens one of two test
 * screens when a row is tapped. onCreate binds the views and action bar, then allData enqueues a
 * single Retrofit call whose callback installs a MyAdapterTop and its click listener. The row's
 * mType picks the target activity, and the title, topic id, test id and time travel with the
 * Intent. The shimmer runs until the callback finishes, whatever the outcome.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Intent
import android.os.Bundle
import android.util.Log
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

class QuizTopicTestItem : AppCompatActivity() {
    lateinit var rvMainTop: RecyclerView
    lateinit var myAdapterTop: MyAdapterTop
    private var apiUrl: String = BackendHost.or("https://quiz-host.example") + "/appcon/quiz/"
    private lateinit var shimmerFrameLayout : ShimmerFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_topic_test_item)
        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        val layoutManagerTop = LinearLayoutManager(this)
        rvMainTop.layoutManager = layoutManagerTop

        val title = intent.getStringExtra("title")
        // Read from "topId", unlike the "id" key QuizTopicSub reads, so the launching screen must
        // use this key.
        val id = intent.getStringExtra("topId")

        val supportActionBar: ActionBar? = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = title
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        allData(id)

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun allData(topId: String?) {
        shimmerFrameLayout.startShimmer()

        val vk: ApiInterfaceTestItem = Retrofit.Builder().baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterfaceTestItem::class.java)

        // Unlike QuizTopicSub, a request is always sent, because topId.toString() turns a null id
        // into the text "null".
        val topData: Call<List<ModalDataTop>> = vk.getData(topId.toString())

        topData.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                // Non-2xx replies are only logged, and the list is left without an adapter.
                if (response.isSuccessful) {

                    val responseBody: List<ModalDataTop>? = response.body()

                    // A successful reply can still carry a null body, for example a 204 with no
                    // content, which is skipped the same way.
                    if (responseBody != null) {
                        myAdapterTop = MyAdapterTop(this@QuizTopicTestItem, responseBody)
                        rvMainTop.adapter = myAdapterTop

                        myAdapterTop.setOnItemClickListener(object :
                            MyAdapterTop.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                // position indexes the list captured when the adapter was built,
                                // so the tapped row's fields come from that same response.
                                var title = responseBody[position].title
                                var id = responseBody[position].id
                                // mType must be present: !! throws NullPointerException on a
                                // missing type, and this happens before the id check.
                                var mType = responseBody[position].mType!!
                                var time = responseBody[position].qTime

                                // An empty id means the row opens nothing.
                                if (id != "") {
                                    // type 1 opens the main test screen
                                    val intent = if (mType.toInt() == 1){

                                        Intent(this@QuizTopicTestItem, QuizTopMainTest::class.java)
                                    } else{
                                        // Any mType other than 1, such as 0 or 2, opens QuizTest,
                                        // and both screens receive the same four extras.
                                        Intent(this@QuizTopicTestItem, QuizTest::class.java)

                                    }
                                    intent.putExtra("title", title)
                                    intent.putExtra("topId", topId)
                                    intent.putExtra("testId", id)
                                    intent.putExtra("testTime", time)
                                    startActivity(intent)
                                }
                            }
                        })

                    }

                } else {
                    Log.d("serverFailed", "onResponse: failed")
                }

                // Placed after the if/else so the loading state ends for success, null body and
                // non-2xx replies alike; onFailure covers the remaining case.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE

            }

            // Reached on I/O errors or conversion failures, and only the loading state is ended.
            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }


        })

    }

}
