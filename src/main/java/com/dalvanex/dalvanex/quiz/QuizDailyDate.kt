/*
 * Shows the dated daily quizzes of one category, whose id ("cId") and title come from the
 * launching intent. onCreate binds the list and shimmer placeholder, sets the toolbar title and up
 * arrow, then calls allData. allData sends a request only when the category id is present, and its
 * callback fills the list and hides the placeholder. A click routes by category id: "1" opens
 * QuizDailyTest, "2" opens QuizDailyList, and any other id opens nothing. The title, category,
 * test id and duration are forwarded.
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
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class QuizDailyDate : AppCompatActivity() {
    private lateinit var rvMainAll :RecyclerView
    lateinit var myAdapterAll :MyAdapterDaily
    /**
     * The trailing "/" is needed because Retrofit rejects a baseUrl that lacks it.
     */
    private var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/quiz/"
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_daily_date)
        rvMainAll = findViewById(R.id.rec_view_all)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)

        rvMainAll.layoutManager = LinearLayoutManager(this)
        val title = intent.getStringExtra("title")
        // Read with the key "cId", the same key QuizDaily writes.
        val cid = intent.getStringExtra("cId")

        val actionBar = supportActionBar
        actionBar?.title = title
        actionBar?.setDisplayHomeAsUpEnabled(true)

        allData(cid)
    }

    /**
     * The shimmer starts before the null check, so it begins even when no request follows.
     */
    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()
        val baseUrl = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service =baseUrl.create(ApiInterfaceDailyDate::class.java)
        // With a null cid no Call is created and nothing is enqueued, so no callback ever stops
        // the shimmer started above.
        val callData = cid?.let { service.getData(it) }
        if (callData != null) {
            callData.enqueue(object : retrofit2.Callback<List<ModalDataDaily>>{
                override fun onResponse(
                    call: Call<List<ModalDataDaily>>,
                    response: Response<List<ModalDataDaily>>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if(responseBody!=null) {
                            Log.d("DailyData", "onResponse: $responseBody")
                            // The adapter is shared with QuizDaily because both lists hold
                            // ModalDataDaily rows; the listener below captures this responseBody
                            // for index lookups.
                            myAdapterAll = MyAdapterDaily(this@QuizDailyDate,responseBody)
                            rvMainAll.adapter = myAdapterAll
                            myAdapterAll.setOnItemClickListener(object :MyAdapterDaily.OnItemClickListener{
                                override fun onItemClicking(position: Int) {
                                    val title = responseBody[position].title
                                    val id = responseBody[position].id
                                    val dur = responseBody[position].dur
                                    // A row with an empty id ignores clicks.
                                    if(id.isNotEmpty()){
                                        val intent: Intent
                                        // cid is compared as text. For example, "1" opens
                                        // QuizDailyTest and "2" opens QuizDailyList.
                                        if (cid == "1"){
                                            intent = Intent(this@QuizDailyDate, QuizDailyTest::class.java)
                                        }else if(cid == "2"){
                                            intent = Intent(this@QuizDailyDate, QuizDailyList::class.java)
                                        }else{
                                            // Leaves only onItemClicking, so a click in any other
                                            // category starts nothing.
                                            return
                                        }
                                        intent.putExtra("title", title)
                                        // This screen receives the key "cId" but forwards it under
                                        // lowercase "cid"; the target screens must read "cid".
                                        intent.putExtra("cid", cid)
                                        intent.putExtra("testId", id)
                                        // The row's dur is forwarded as "testTime", the same key
                                        // QuizAllTestItem uses for its qTime.
                                        intent.putExtra("testTime", dur)
                                        startActivity(intent)
                                    }
                                }

                            })
                        }
                    }
                    // Runs after both successful and unsuccessful responses, so any server answer
                    // hides the placeholder.
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }

                // Network or conversion errors hide the placeholder and leave the list empty.
                override fun onFailure(call: Call<List<ModalDataDaily>>, t: Throwable) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            })
        }
    }
    /**
     * The up arrow acts as a back press; returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
