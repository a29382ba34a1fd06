/*
 * Lists the subjects of one course. The course id and title come from the launching Intent,
 * Retrofit fetches the list for that id, and MyAdapterMains shows it in a RecyclerView. A shimmer
 * placeholder runs until a callback hides it, whether the reply has a body, has none or fails.
 * Tapping a row opens CgPscMainQTop with the course id, the row's title under "cTitle" and its id
 * under "subIds", the key that screen reads.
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

class CgPscMainSub : AppCompatActivity() {

    /**
     * Same base path as CgPscMainQTop; each activity builds its own Retrofit client from it.
     */
    private var apiUrl: String = BackendHost.or("https://app-backend.example") + "/appcon/cgpscq/"
    lateinit var myAdapterMains: MyAdapterMains
    lateinit var rvMainMains: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cg_psc_main_sub)
        // Left nullable, so a missing extra makes allData skip the request.
        val cid = intent.getStringExtra("cid")
        val cTitle = intent.getStringExtra("cTitle")
        val actionBar = supportActionBar

        //set title and back button
        actionBar?.setTitle(cTitle)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        rvMainMains = findViewById(R.id.rec_view_main)
        rvMainMains.layoutManager = LinearLayoutManager(this)
        shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        allData(cid)
    }
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
    private fun allData(cid : String?) {
        shimmerFrameLayout.startShimmer()
        val cgpscList = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(apiUrl)
            .build()
            .create(ApiInterfaceMainsSub::class.java)

        // Without a course id, no call is enqueued, so neither callback runs to stop the shimmer.
        val retrofitData = if (cid != null) {
            cgpscList.getData(cid)
        } else {
            null
        }

        retrofitData?.enqueue(object : Callback<List<ModalDataMains>?> {
            override fun onResponse(
                call: Call<List<ModalDataMains>?>,
                response: Response<List<ModalDataMains>?>
            ) {
                // A null body, as from a non-2xx reply, hides the placeholder and leaves the
                // callback early through the run block.
                val responseBody = response.body() ?: run {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                myAdapterMains = MyAdapterMains(baseContext, responseBody)
                rvMainMains.adapter = myAdapterMains
                myAdapterMains.setOnItemClickListener(object : MyAdapterMains.OnItemClickListener {
                    // The position indexes responseBody, the same list given to the adapter;
                    // unlike the topic screen, this opens the next screen without checking the id.
                    override fun onItemClicking(position: Int) {
                        val cTitle = responseBody[position].title
                        val subId = responseBody[position].id
                        val intent = Intent(this@CgPscMainSub, CgPscMainQTop::class.java)
                        intent.putExtra("cTitle", cTitle)
                        intent.putExtra("cid", cid)
                        intent.putExtra("subIds", subId)
                        startActivity(intent)
                    }
                })

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<ModalDataMains>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }
    /**
     * Resumes the shimmer on each return to the screen, pairing with the stop in onPause.
     */
    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
