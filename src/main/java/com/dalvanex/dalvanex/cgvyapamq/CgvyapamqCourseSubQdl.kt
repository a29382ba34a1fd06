/*
 * Shows the records for one subject and year. onCreate reads the subId, cTitle and yearId extras,
 * titles the action bar, and prepares the RecyclerView and shimmer placeholder. It then calls
 * allData, which fetches the list from the backend asynchronously. When a list comes back, it
 * becomes a MyAdapterVyaQues on the RecyclerView. Success and failure both stop the shimmer and
 * hide it, while onResume and onPause start and stop the animation with the activity's lifecycle.
 */
package com.dalvanex.dalvanex.cgvyapamq

import android.annotation.SuppressLint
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

class CgvyapamqCourseSubQdl : AppCompatActivity() {
    lateinit var rvMainPre: RecyclerView
    lateinit var myAdapterVya: MyAdapterVyaQues

    @SuppressLint("NotifyDataSetChanged")
    private lateinit  var shimmerFrameLayout: ShimmerFrameLayout

    /**
     * Retrofit requires a base URL that ends in a slash, so this one keeps its trailing slash;
     * getData's relative path is resolved against it.
     */
    private var apiUrl: String = BackendHost.or("https://api.example") + "/appcon/cgvyapamq/"

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgvyapamq_course_sub_qdl)

        val subId = intent.getStringExtra("subId")
        val chapterTitle = intent.getStringExtra("cTitle")
        val yearId = intent.getStringExtra("yearId")

        supportActionBar?.title = chapterTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rvMainPre = findViewById(R.id.rec_view_pre)
        rvMainPre.layoutManager = LinearLayoutManager(this)

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)

        allData(subId, yearId)
    }

    private fun allData(subId: String?, yearId: String?) {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder().baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(ApiInterfaceVyaQues::class.java)
        // toString turns a missing extra into the literal text "null", so the request is still
        // sent instead of failing here.
        val call = api.getData(subId.toString(), yearId.toString())
        call.enqueue(object : Callback<List<ModalDataVyaQues>> {
            @SuppressLint("NotifyDataSetChanged", "LogNotTimber")
            override fun onResponse(
                call: Call<List<ModalDataVyaQues>>,
                response: Response<List<ModalDataVyaQues>>
            ) {
                // body() is null for a non-2xx status. In that case no adapter is set and the list
                // stays blank, but the shimmer is still hidden below.
                val data = response.body()
                Log.d("vyaQues", "onResponse: $data")
                if (data != null) {
                    myAdapterVya = MyAdapterVyaQues(baseContext, data)
                    rvMainPre.adapter = myAdapterVya
                }
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<ModalDataVyaQues>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    /**
     * Restarting on each resume pairs with the stop in onPause, so the shimmer does not animate
     * while the activity is in the background.
     */
    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()

    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
