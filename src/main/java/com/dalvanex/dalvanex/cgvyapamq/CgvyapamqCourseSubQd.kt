/*
 * Shows the items that courseSub.php returns for the course id passed in, and keeps the yearId
 * chosen on the previous screen. onCreate reads the cid, cTitle and yearId extras, sets up the
 * action bar, RecyclerView and shimmer, and then calls allData. allData queues the request. On a
 * successful response it binds the list and a click listener, and it hides the shimmer whatever
 * the outcome. A tap opens CgvyapamqCourseSubQdl with the item id as subId plus the stored yearId,
 * the same pair of parameters that courseQues.php takes.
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

class CgvyapamqCourseSubQd : AppCompatActivity() {
    lateinit var myAdapterAll: MyAdapterAll
    lateinit var rvMainAll: RecyclerView

    private val apiUrl = BackendHost.or("https://app.example") + "/appcon/cgvyapamq/"
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * This is empty until onCreate fills it from the intent. The click listener reads it later, so
     * it is kept as a field and not a local.
     */
    var yearId : String = ""
    override fun onSupportNavigateUp(): Boolean {
        //returns to the previous activity
        onBackPressed()
        return true
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cgvyapamq_course_sub_qd)
        val bundle: Intent? = intent
        val cid : String? = bundle!!.getStringExtra("cid")
        val cTitle : String? = bundle.getStringExtra("cTitle")
       // toString on a null extra gives the text "null", so a missing yearId is passed on as that
       // string and not as null.
       yearId = bundle.getStringExtra("yearId").toString()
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
        // This runs last, once the views it touches are assigned. A null cid means no request is
        // made and the shimmer keeps running.
        allData(cid)
    }


    private fun allData(cid: String?) {
        shimmerFrameLayout.startShimmer()
        val retrofit= Retrofit.Builder().baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(ApiInterfaceSub::class.java)
        // Only cid is sent here, so the returned list does not depend on yearId.
        val retrofitData : Call<List<modalDataAll>?>? =cid?.let { retrofit.getData(it) }
        retrofitData?.enqueue(object : Callback<List<modalDataAll>?> {
            override fun onResponse(call: Call<List<modalDataAll>?>, response: Response<List<modalDataAll>?>) {
                val modalDataAllList: List<modalDataAll>? = response.body()
                // An unsuccessful status or a null body hides the placeholder and leaves the list
                // empty.
                if (!response.isSuccessful || modalDataAllList == null) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                // The adapter and listener are rebuilt from this response's list, so the positions
                // a tap receives index into this same list.
                myAdapterAll= MyAdapterAll(baseContext, modalDataAllList)
                rvMainAll.setAdapter(myAdapterAll)

                myAdapterAll.setOnItemClickListener(object : MyAdapterAll.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        val s = modalDataAllList[position].id
                        // An item whose id is empty does nothing. The id must not be null here.
                        if (s!!.isNotEmpty()) {
                            val cTitle: String = modalDataAllList[position].title
                            val intent = Intent(
                                this@CgvyapamqCourseSubQd, CgvyapamqCourseSubQdl::class.java
                            )
                            intent.putExtra("cTitle", cTitle)
                            // The tapped id becomes subId, and the stored yearId goes with it; cid
                            // is not passed on to the next screen.
                            intent.putExtra("subId",s)
                            intent.putExtra("yearId",yearId)
                            startActivity(intent)
                        }
                    }
                })

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // On failure, only the placeholder is removed.
            override fun onFailure(call: Call<List<modalDataAll>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }
    /**
     * The shimmer animation runs again whenever the activity resumes, and onPause stops it.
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
