/*
 * Shows the items that courseYear.php returns for the course id passed in through the intent, and
 * opens CgvyapamqCourseSubQd for the tapped item. onCreate reads the cid and cTitle extras, sets
 * the action bar title and prepares the RecyclerView and shimmer placeholder, then calls allData.
 * allData queues the request, and its callback binds the adapter and click listener. The shimmer
 * is hidden on success, on an unsuccessful or empty response, and on failure. Each tap carries the
 * item id forward as yearId, together with the original cid.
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

class CgvyapamqCourseSub : AppCompatActivity() {
    /**
     * This is assigned only inside the response callback, so reading it before a successful
     * response throws UninitializedPropertyAccessException.
     */
    lateinit var myAdapterAll: MyAdapterAll
    lateinit var rvMainAll: RecyclerView

    /**
     * Retrofit requires a base URL ending in "/", and relative endpoint paths such as
     * courseYear.php resolve beneath it.
     */
    private val apiUrl = BackendHost.or("https://app.example") + "/appcon/cgvyapamq/"
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    override fun onSupportNavigateUp(): Boolean {
        //returns to the previous activity
        onBackPressed()
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgvyapamq_course_sub)
        val bundle: Intent? = intent
        // The intent is forced non-null, but the extras may be missing; a null cid leads allData
        // to send no request.
        val cid : String? = bundle!!.getStringExtra("cid")
        val cTitle : String? = bundle.getStringExtra("cTitle")
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = cTitle
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        //main list
        rvMainAll = findViewById(R.id.rec_view_cgvyapam)
        rvMainAll.layoutManager= LinearLayoutManager(this)
//shimmer anim
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container);
        // This must run after rvMainAll and shimmerFrameLayout are assigned, because allData and
        // its callback use both.
        allData(cid)
    }

    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()
        val retrofit= Retrofit.Builder().baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiInterfaceYear::class.java)
        // When cid is null, let yields null, enqueue is skipped, and the shimmer keeps running
        // with no list.
        val retrofitData : Call<List<modalDataAll>?>? =cid?.let { retrofit.getData(it) }
        // On Android, Retrofit delivers these callbacks on the main thread, which is why they can
        // touch views directly.
        retrofitData?.enqueue(object : Callback<List<modalDataAll>?> {
            override fun onResponse(call: Call<List<modalDataAll>?>, response: Response<List<modalDataAll>?>) {
                val modalDataAllList: List<modalDataAll>? = response.body()
                // An error status or a missing body only removes the placeholder, so the list
                // stays empty.
                if (!response.isSuccessful || modalDataAllList == null) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                myAdapterAll= MyAdapterAll(baseContext, modalDataAllList)
                rvMainAll.setAdapter(myAdapterAll)

                myAdapterAll.setOnItemClickListener(object : MyAdapterAll.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        // The id is treated as non-null, and an item whose id is empty ignores the
                        // tap.
                        val s = modalDataAllList[position].id
                        if (s!!.isNotEmpty()) {
                            val cTitle: String = modalDataAllList[position].title
                            val intent = Intent(
                                this@CgvyapamqCourseSub, CgvyapamqCourseSubQd::class.java
                            )
                            intent.putExtra("cTitle", cTitle)
                            intent.putExtra("yearId",s)
                            // cid is forwarded because the next screen uses it to query
                            // courseSub.php.
                            intent.putExtra("cid",cid)
                            startActivity(intent)
                        }
                    }
                })

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // A network or parsing failure only hides the placeholder, and no message is shown.
            override fun onFailure(call: Call<List<modalDataAll>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }
    /**
     * The shimmer animation is restarted on each resume and stopped on each pause, matching the
     * activity's visible lifetime.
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
