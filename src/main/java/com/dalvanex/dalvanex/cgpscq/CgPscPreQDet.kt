/*
 * Shows the final list of ModalDataPreQues items for one pair of ids, opened from CgPscPreQSub
 * with the extras cid, cTitle and yearId. onCreate reads the extras, sets the action bar title and
 * up arrow, binds the views and then calls allData, which sends both ids in one asynchronous
 * request. The callback fills the RecyclerView with MyAdapterPreQues on success, and the shimmer
 * placeholder is hidden on success, on a null body and on failure alike.
 */
package com.dalvanex.dalvanex.cgpscq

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

class CgPscPreQDet : AppCompatActivity() {

    lateinit var rvMainPre: RecyclerView
    lateinit var myAdapterPre: MyAdapterPreQues
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    private var apiUrl: String = BackendHost.or("https://dalvanex.com") + "/appcon/cgpscq/"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cg_psc_preq_det)
        val id = intent.getStringExtra("cid")
        val cTitle = intent.getStringExtra("cTitle")
        // Each of these extras is null when the launching intent did not set it.
        val yearId = intent.getStringExtra("yearId")

        supportActionBar?.title = cTitle
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        rvMainPre = findViewById(R.id.rec_view_pre)
        rvMainPre.layoutManager = LinearLayoutManager(this)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)


        // Called last, after the views are bound, because the callback writes to rvMainPre and
        // shimmerFrameLayout.
        allData(id, yearId)
    }

    private fun allData(subId: String?, yearId: String?) {
        shimmerFrameLayout.startShimmer()

        // Calling toString on a null String? gives the text "null", so a missing extra is sent as
        // that literal instead of stopping the request.
        Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterfacePreQues::class.java).getData(
                subId.toString(), yearId.toString()
            ).enqueue(object : Callback<List<ModalDataPreQues>> {
                override fun onResponse(
                    call: Call<List<ModalDataPreQues>>,
                    response: Response<List<ModalDataPreQues>>
                ) {
                    val responseBody = response.body()
                    // A null body, as Retrofit returns for a non-2xx reply, still removes the
                    // placeholder and leaves the list empty.
                    if (responseBody == null) {
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                        return
                    }

                    myAdapterPre = MyAdapterPreQues(baseContext, responseBody)
                    rvMainPre.adapter = myAdapterPre


                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }

                override fun onFailure(call: Call<List<ModalDataPreQues>>, t: Throwable) {

                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            });
    }

    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the up arrow act like the back key; returning true marks the event as handled.
        onBackPressed()
        return true
    }
}
