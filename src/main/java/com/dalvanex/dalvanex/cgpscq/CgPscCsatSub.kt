/*
 * Loads and lists the entries of one category, chosen by the "cid" and "cTitle" intent extras,
 * from the backend through Retrofit, with a shimmer placeholder shown while the request runs.
 * onCreate reads the extras, sets the action bar title, gives the RecyclerView a vertical layout
 * manager and then calls allData. allData enqueues getData(cid) and, on a response, binds
 * MyAdapterCsat and a row click listener. A tap opens CgPscPreQDet with that row's id and title.
 * The shimmer is stopped and hidden on success, on an empty body and on failure.
 */
package com.dalvanex.dalvanex.cgpscq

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

class CgPscCsatSub : AppCompatActivity() {
    lateinit var rvMainCsat: RecyclerView
    /**
     * Assigned only inside onResponse, so reading it before the first successful response throws
     * for an uninitialized lateinit property.
     */
    lateinit var myAdapterCsat: MyAdapterCsat

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/cgpscq/"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cg_psc_csat_sub)

        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)

        // Null when the starting intent has no "cid" extra; allData then makes no request.
        val cId = intent.getStringExtra("cid")
        val cTitle = intent.getStringExtra("cTitle")

        supportActionBar?.title = cTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rvMainCsat = findViewById(R.id.rec_view_csat)
        rvMainCsat.setLayoutManager(LinearLayoutManager(this))
        allData(cId)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the action bar up arrow act exactly like the back button.
        onBackPressed()
        return true
    }

    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(
            GsonConverterFactory.create()).build()
        val api = retrofit.create(ApiInterfaceCsatSub::class.java)
        // With a null cid, call stays null, the block below is skipped, and the shimmer started
        // above keeps running.
        val call = cid?.let { api.getData(it) }

        if (call != null) {
            call.enqueue(object : Callback<List<ModalDataCsat>> {
                override fun onResponse(call: Call<List<ModalDataCsat>>, response: Response<List<ModalDataCsat>>) {
                    // Retrofit gives a null body for non-2xx responses; the placeholder is then
                    // hidden and no adapter is set, leaving the list empty.
                    val data = response.body() ?: run {
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                        return
                    }
                    myAdapterCsat = MyAdapterCsat(baseContext, data)
                    rvMainCsat.setAdapter(myAdapterCsat)
                    myAdapterCsat.setOnItemClickListener(object : MyAdapterCsat.OnItemClickListener {
                        override fun onItemClicking(position: Int) {
                            // position indexes the same list handed to the adapter, so row and
                            // data stay aligned.
                            val cId = data[position]!!.id
                            val cTitle = data[position]!!.title
                            val intent = Intent(this@CgPscCsatSub, CgPscPreQDet::class.java)
                            intent.putExtra("cTitle", cTitle)
                            intent.putExtra("cid", cId)
                            // The tapped row's id goes out as "cid", and this screen's own cid is
                            // passed on as "yearId".
                            intent.putExtra("yearId", cid)
                            startActivity(intent)

                        }


                    })
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }

                // Called for network or conversion errors; only the placeholder is cleared.
                override fun onFailure(call: Call<List<ModalDataCsat>>, t: Throwable) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            })
        }
    }

    // Shimmer
    override fun onResume() {
        super.onResume()
        // Also runs right after onCreate, while the request from allData may still be pending.
        shimmerFrameLayout.startShimmer()
    }


    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
