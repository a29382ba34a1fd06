/*
 * Loads a list of entries from the backend and shows them in a RecyclerView, with a shimmer
 * placeholder while the request runs. onCreate binds the views and starts the request. The
 * Retrofit callback then builds the adapter and wires item clicks to open CgvyapamqCourseSub with
 * the entry's id and title. The callback hides the shimmer in each case: a list arrives, the body
 * is null, or the call fails. onResume and onPause start and stop the shimmer animation along with
 * the activity's lifecycle.
 */
package com.dalvanex.dalvanex.cgvyapamq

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

class cgvyapamq : AppCompatActivity() {

    lateinit var rvMainAll: RecyclerView
    /**
     * Assigned only in onResponse when a body arrives. Because it is lateinit, reading it before
     * then throws.
     */
    lateinit var myAdapterAll: MyAdapterAll
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Ends in a slash, which Retrofit's baseUrl requires, or building the client throws.
     */
    private var apiUrl = BackendHost.or("https://api.example") + "/appcon/cgvyapamq/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val actionBar = supportActionBar
        actionBar?.title = "CgVyapam Question"
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(R.layout.activity_cgvyapamq)

        rvMainAll = findViewById(R.id.rec_view_cgvyapam)
        rvMainAll.layoutManager = LinearLayoutManager(this)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)

        // Must run after the findViewById calls above, since allData uses both views.
        allData()

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val service = retrofit.create(ApiInterfaceAll::class.java)
        val call: Call<List<modalDataAll>?> = service.getData()
        call.enqueue(object : Callback<List<modalDataAll>?> {
            override fun onResponse(call: Call<List<modalDataAll>?>, response: Response<List<modalDataAll>?>) {
                // A null body, as with an error status, ends the load with the shimmer hidden and
                // no adapter set.
                val list = response.body() ?: run {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                myAdapterAll = MyAdapterAll(baseContext, list)
                rvMainAll.adapter = myAdapterAll

                myAdapterAll.setOnItemClickListener(object : MyAdapterAll.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        // Reads from the same list given to the adapter, so the clicked position
                        // indexes the row that was shown.
                        val cidD = list[position].id
                        val cTitleD = list[position].title
                        val intent = Intent(this@cgvyapamq, CgvyapamqCourseSub::class.java)
                        intent.putExtra("cTitle", cTitleD)
                        intent.putExtra("cid", cidD)
                        startActivity(intent)
                    }
                })
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // Network or parsing failures only hide the shimmer, and the list stays empty.
            override fun onFailure(call: Call<List<modalDataAll>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
