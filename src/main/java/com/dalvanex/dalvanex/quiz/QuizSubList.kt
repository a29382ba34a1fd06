/*
 * Loads a list of entries for the id received in the intent and shows it in a RecyclerView, with a
 * shimmer placeholder running until the request answers or fails. The Retrofit call is made
 * asynchronously in allData, and its callback builds the adapter from the response body. Tapping
 * an entry with a non-empty id opens QuizSubTestItem, passing that entry's title, the incoming id
 * as "cid" and the entry's id as "subId".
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

class QuizSubList : AppCompatActivity() {
    /**
     * Retrofit requires a base URL that ends in "/", which the appended path provides; the
     * relative path for each request comes from ApiInterfaceSubList.
     */
    private var apiUrl = BackendHost.or("https://quiz-api.example") + "/appcon/quiz/"
    private lateinit var rvMainTop: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Assigned only when a response arrives with a non-null body, so it must not be read before
     * then.
     */
    lateinit var myAdapterTop: MyAdapterTop
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_sub_list)
        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        rvMainTop.layoutManager = LinearLayoutManager(this)
        // Both extras can be null if the launching intent did not set them.
        val title = intent.getStringExtra("title")
        val id = intent.getStringExtra("id")
        supportActionBar?.title = title
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        allData(id)
    }

    /**
     * Builds a new Retrofit client on every call and starts the shimmer before the request is
     * sent.
     */
    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        val apiInterface = retrofit.create(ApiInterfaceSubList::class.java)
        // A null id leaves call null, so nothing is enqueued and neither callback runs.
        val call: Call<List<ModalDataTop>>? = cid?.let { apiInterface.getData(it) }
        call?.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                    call: Call<List<ModalDataTop>?>,
                    response: Response<List<ModalDataTop>?>
            ) {
                val temps = response.body()
                Log.d("day", "onResponse: $temps")
                // Retrofit returns a null body for unsuccessful HTTP responses, so this also
                // covers error status codes; the placeholder is hidden and no adapter is set.
                if (temps == null) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                myAdapterTop = MyAdapterTop(this@QuizSubList, temps)
                rvMainTop.adapter = myAdapterTop
                myAdapterTop.setOnItemClickListener(object : MyAdapterTop.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        val temp = temps!![position].title
                        val ti = temps[position].id
                        // Entries whose id is an empty string ignore taps.
                        if (ti != "") {
                            val intent = Intent(this@QuizSubList, QuizSubTestItem::class.java)
                            intent.putExtra("title", temp)
                            // The id this screen was opened with is forwarded unchanged alongside
                            // the tapped entry's id.
                            intent.putExtra("cid", cid)
                            intent.putExtra("subId", ti)
                            startActivity(intent)
                        }
                    }
                })
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // Network or conversion errors only hide the placeholder and log, leaving the list
            // empty.
            override fun onFailure(call: Call<List<ModalDataTop>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                Log.d("day", "onFailure: $t")
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
