/*
 * Fetches the daily quiz items for the test id passed in the intent and shows them in a
 * RecyclerView. A shimmer placeholder runs while the request is pending. On a successful response
 * with a body, the list feeds an adapter. Tapping a row opens QuizDailyFact with that item's
 * fields as extras. On success, on an unsuccessful response and on failure alike, the shimmer is
 * stopped and hidden, so the list simply stays empty when no data arrives.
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

class QuizDailyList : AppCompatActivity() {

    private lateinit var rvMainAll: RecyclerView
    lateinit var myAdapterAll: MyAdapterDaily
    private lateinit var shimmerFrameLayout : ShimmerFrameLayout
    /**
     * Retrofit requires a base URL that ends in a slash. The appended path keeps that, so relative
     * endpoints in ApiInterfaceDailyList resolve under /appcon/quiz/.
     */
    private var apiUrl = BackendHost.or("https://quiz-api.example") + "/appcon/quiz/"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_daily_list)

        rvMainAll = findViewById(R.id.rec_view_all)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        rvMainAll.layoutManager = LinearLayoutManager(this)

        val intent = intent
        val title = intent.getStringExtra("title")
        val cId = intent.getStringExtra("testId")

        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.title = title
        }
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // The testId extra selects which items the request asks for.
        allData(cId)

    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * A new Retrofit client is built on every call.
     */
    private fun allData(cid:String?) {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterfaceDailyList::class.java)

        // If the id is null, no call is created, nothing is enqueued and neither callback runs.
        val retrofitData = cid?.let { retrofit.getData(it) }

        // The call runs in the background. On Android, Retrofit delivers these callbacks on the
        // main thread, so views are updated directly.
        retrofitData?.enqueue(object : Callback<List<ModalDataDaily>?> {
            override fun onResponse(
                call: Call<List<ModalDataDaily>?>,
                response: Response<List<ModalDataDaily>?>,
            ) {
                // A non-2xx status or a null body skips the adapter setup but still reaches the
                // shimmer cleanup below.
                if (response.isSuccessful){
                    val responseBody = response.body()
                    if (responseBody != null) {
                        myAdapterAll = MyAdapterDaily(this@QuizDailyList, responseBody)

                        // on below line we are setting adapter to our recycler view.
                        rvMainAll.adapter = myAdapterAll

                        // Click listener
                        myAdapterAll.setOnItemClickListener(object : MyAdapterDaily.OnItemClickListener {
                            // The position indexes the same responseBody list the adapter was
                            // given, so row positions match list entries.
                            override fun onItemClicking(position: Int) {
                                val fcTitle = responseBody[position].title
                                val fcId = responseBody[position].id
                                val fcImg = responseBody[position].img
                                val fcDesc = responseBody[position].desc
                                val fcDate = responseBody[position].cDate
                                val fcLink = responseBody[position].cLink

                                // Items whose id is empty open nothing when tapped.
                                if(fcId.isNotEmpty()){
                                    val intent = Intent(this@QuizDailyList, QuizDailyFact::class.java)
                                    intent.putExtra("title",fcTitle)
                                    // QuizDailyFact does not read the fcId extra.
                                    intent.putExtra("fcId",fcId)
                                    intent.putExtra("fcImg",fcImg)
                                    intent.putExtra("fcDesc",fcDesc)
                                    intent.putExtra("fcDate",fcDate)
                                    intent.putExtra("fcLink",fcLink)
                                    startActivity(intent)
                                }
                            }
                        })
                    }
                }
                // This runs after every response, successful or not.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // Network errors and body conversion errors arrive here, and the list stays empty.
            override fun onFailure(call: Call<List<ModalDataDaily>?>, t: Throwable) {
                // on a failed request just hide the loading placeholder
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }
}
