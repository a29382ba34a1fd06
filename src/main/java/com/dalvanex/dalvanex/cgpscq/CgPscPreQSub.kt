/*
 * Middle screen of the chain: it receives cid and cTitle from CgPscPreQ, fetches the ModalDataPre
 * list for that cid and shows it with MyAdapterPre. onCreate sets up the action bar and the views
 * before calling allData, whose callback builds the adapter, attaches a click listener and hides
 * the shimmer. Tapping a row opens CgPscPreQDet with the row's id and title plus this screen's
 * cid, so the detail screen receives ids from two levels of the list.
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

class CgPscPreQSub : AppCompatActivity() {

    lateinit var rvMainPre: RecyclerView
    lateinit var myAdapterPre: MyAdapterPre

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    private var apiUrl: String = BackendHost.or("https://dalvanex.com") + "/appcon/cgpscq/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cg_psc_preq_sub)
        val id = intent.getStringExtra("cid")
        val cTitle = intent.getStringExtra("cTitle")

        supportActionBar?.title = cTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rvMainPre = findViewById(R.id.rec_view_pre)
        rvMainPre.layoutManager = LinearLayoutManager(this)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)


        allData(id)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun allData(cid: String?) {

        shimmerFrameLayout.startShimmer()
        val retro = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterfacePreSub::class.java)

        // When cid is null, the safe-call chain skips both getData and enqueue, so no request is
        // made and neither callback runs.
        cid?.let { retro.getData(it) }?.enqueue(object : Callback<List<ModalDataPre>> {
            override fun onResponse(
                call: Call<List<ModalDataPre>>,
                response: Response<List<ModalDataPre>>
            ) {
                // The return inside run leaves onResponse itself, not only the run block, so no
                // adapter is ever built from a missing body.
                val responseBody = response.body() ?: run {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }

                myAdapterPre = MyAdapterPre(baseContext, responseBody)
                rvMainPre.adapter = myAdapterPre


                myAdapterPre.setOnItemClickListener(object : MyAdapterPre.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        // Example: tapping row 2 reads responseBody[2], so that row's id and
                        // title, not this screen's own, become the next screen's cid and cTitle.
                        val id = responseBody[position].id
                        val cTitle = responseBody[position].title

                        val intent = Intent(this@CgPscPreQSub, CgPscPreQDet::class.java)
                        intent.putExtra("cTitle", cTitle)
                        intent.putExtra("cid", id)
                        // this screen's own id is handed on as the year id
                        intent.putExtra("yearId", cid)
                        startActivity(intent)
                    }

                })



                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<ModalDataPre>>, t: Throwable) {

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        });

    }

    override fun onResume() {
        super.onResume()
        // Restarts the animation after a pause; once the layout is GONE this has no visible
        // effect.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
