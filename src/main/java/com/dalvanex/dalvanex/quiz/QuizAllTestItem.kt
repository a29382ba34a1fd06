/*
 * Lists the tests that belong to one course, fetched from the quiz backend, and opens the chosen
 * test. onCreate reads the title and course id ("cId") from the launching intent, sets up the list
 * and toolbar, and then calls allData. allData shows the shimmer placeholder and starts an
 * asynchronous Retrofit request. Its callback builds the adapter from the returned list and hides
 * the placeholder. A click on a row picks the next screen from that row's mType and forwards the
 * title, test id, course id and time.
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

class QuizAllTestItem : AppCompatActivity() {
    lateinit var rvMainTop :RecyclerView
    lateinit var myAdapterTop :MyAdapterTop
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Retrofit's baseUrl rejects a URL that does not end in "/", so the "/appcon/quiz/" suffix
     * must keep its trailing slash for the endpoint paths to resolve under it.
     */
    private var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/quiz/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_all_test_item)
        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        val manager = LinearLayoutManager(this)
        rvMainTop.layoutManager = manager
        val title = intent.getStringExtra("title")
        // Null when the launcher supplied no "cId" extra; it is passed on unchanged.
        val cid = intent.getStringExtra("cId")

        val actionBar = supportActionBar
        actionBar?.setTitle(title)
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Runs last because the callback writes into rvMainTop and shimmerFrameLayout, which must
        // already be assigned.
        allData(cid)
    }

    /**
     * Builds a new Retrofit instance on each call; the response arrives later on the callback, not
     * as a return value.
     */
    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()
        val baseUrl = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // Kotlin's toString() on a null String? gives the text "null", so a missing course id is
        // still sent, as that literal text.
        baseUrl.create(ApiInterfaceAllTestItem::class.java).getData(cid.toString()).enqueue(object : retrofit2.Callback<List<ModalDataTop>>{
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                // On a non-2xx status no adapter is set, so the list stays empty, but the
                // placeholder is still hidden further down.
                if (response.isSuccessful) {
                    val responseBody = response.body()
                    Log.d("serverTest", "onResponse: $responseBody")
                    if(responseBody!=null) {
                        // The click listener captures this same responseBody, so a clicked
                        // position indexes the list that the adapter is showing.
                        myAdapterTop = MyAdapterTop(this@QuizAllTestItem,responseBody)
                        rvMainTop.adapter = myAdapterTop
                        myAdapterTop.setOnItemClickListener(object :MyAdapterTop.OnItemClickListener{
                            override fun onItemClicking(position: Int) {
                                val title = responseBody[position].title
                                val id = responseBody[position].id
                                val mType = responseBody[position].mType
                                val qTime = responseBody[position].qTime
                                // A row whose id is the empty string ignores clicks.
                                if(id!=""){
                                    val intent : Intent
                                    // Only an mType that converts with toInt() to 1 opens
                                    // QuizAllMainPap. For example, 1 goes there, while 0 or 2 open
                                    // QuizAllTest.
                                    if(mType.toInt()==1){
                                        intent = Intent(this@QuizAllTestItem, QuizAllMainPap::class.java)
                                    }else{
                                        intent = Intent(this@QuizAllTestItem, QuizAllTest::class.java)
                                    }
                                    intent.putExtra("title", title)
                                    intent.putExtra("testId", id)
                                    // The course id goes to the next screen under "course", which
                                    // may be null.
                                    intent.putExtra("course", cid)
                                    intent.putExtra("testTime", qTime)
                                    startActivity(intent)
                                }
                            }

                        })
                    }
                } else {
                    Log.d("serverFailed", "onResponse: failed")
                }
                // Reached after both successful and unsuccessful HTTP responses, so an answer from
                // the server always removes the placeholder.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // Called for network errors or a body that cannot be converted; only the placeholder
            // is cleared and the list stays empty.
            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                Log.d("serverTest", "onResponse: server failed")
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

        })
    }
    /**
     * Treats the toolbar up arrow as a back press; returning true marks the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
