/*
 * Shows the topics of one subject. It reads the course id, title and subject id from the launching
 * Intent, fetches that subject's list with Retrofit and shows it in a RecyclerView through
 * MyAdapterMains. A shimmer placeholder runs from the request until a callback hides it, whether
 * the reply has a body, has none or fails. Tapping a row with a non-empty id opens CgPscQDetView
 * with the course id, the subject id, and that row's id and title.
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

class CgPscMainQTop : AppCompatActivity() {
    /**
     * Retrofit requires its base URL to end in a slash, so the relative paths on the API interface
     * resolve under this folder.
     */
    private var apiUrl: String = BackendHost.or("https://app-backend.example") + "/appcon/cgpscq/"
    lateinit var myAdapterMains: MyAdapterMains
    lateinit var rvMainMains: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Held as a field because the click listener, created later inside the callback, forwards it
     * to the next screen.
     */
    lateinit var cid : String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cg_psc_mainq_det)

        // Calling toString on the nullable result turns a missing extra into the text "null"
        // rather than null.
        cid = intent.getStringExtra("cid").toString()
        val cTitle = intent.getStringExtra("cTitle")
        val subId = intent.getStringExtra("subIds")
        val actionBar = supportActionBar

        //set title and back button
        actionBar?.setTitle(cTitle)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        rvMainMains = findViewById(R.id.rec_view_main)
        rvMainMains.layoutManager = LinearLayoutManager(this)
        shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        allData(subId)
    }
    private fun allData(subject : String?) {
        shimmerFrameLayout.startShimmer()
        val retrofitBuilder = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(apiUrl)
            .build()
            .create(ApiInterfaceMainsTopList::class.java)

        // With no subject id, no call is enqueued and neither callback runs, so the shimmer
        // started above keeps running.
        val retrofitData = if (subject != null) {
            retrofitBuilder.getData(subject)
        } else {
            null
        }

        retrofitData?.enqueue(object : Callback<List<ModalDataMains>?> {
            override fun onResponse(
                call: Call<List<ModalDataMains>?>,
                response: Response<List<ModalDataMains>?>
            ) {
                // Retrofit gives a null body for replies outside the 2xx range; the placeholder is
                // then hidden and the list stays empty.
                val responseBody = response.body()
                if (responseBody == null) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }

                // The listener captures responseBody, so the adapter's position indexes the same
                // list the adapter was built from.
                myAdapterMains = MyAdapterMains(baseContext, responseBody)
                rvMainMains.adapter = myAdapterMains
                myAdapterMains.setOnItemClickListener(object : MyAdapterMains.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        val topic = responseBody[position].id
                        // Rows with an empty id do nothing, so the detail screen never opens
                        // without a topic id.
                        if (topic.isNotEmpty()) {
                            val cTitle = responseBody[position].title
                            val intent = Intent(this@CgPscMainQTop, CgPscQDetView::class.java)
                            intent.putExtra("cTitle", cTitle)
                            intent.putExtra("cid", cid)
                            intent.putExtra("subId", subject)
                            intent.putExtra("topId", topic)
                            startActivity(intent)
                        }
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
     * Restarts the animation each time the screen returns, even after the placeholder has been
     * hidden.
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
