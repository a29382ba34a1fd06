/*
 * Shows the India tab's job notifications, following the same load-and-open flow as JobAlertCg.
 * The companion's cid is sent through ApiInterfaceCg, the response list feeds a MyAdapterCg, and a
 * tap opens JobAlertView with type "India". The shimmer placeholder covers the list until the
 * request completes, and it follows the fragment's resume and pause.
 */
package com.dalvanex.dalvanex.jobAlert

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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

class JobAlertIndia : Fragment() {
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * The base URL ends in "/" as Retrofit requires, so the relative endpoint path appends
     * cleanly.
     */
    var apiUrl: String = BackendHost.or("https://jobs.example") + "/appcon/notification/"

    lateinit var myAdapterCg: MyAdapterCg
    lateinit var rvMainAll: RecyclerView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_job_alert_india, container, false)
        rvMainAll = view.findViewById<RecyclerView>(R.id.rec_view_top)
        shimmerFrameLayout = view.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
        val layoutManagerMainAll = LinearLayoutManager(requireContext())
        rvMainAll.layoutManager = layoutManagerMainAll

        // This call is placed after the view lookups because allData starts the shimmer
        // immediately and fills rvMainAll later.
        allData(cid)

        return view
    }
    private fun allData(coId: String) {
        shimmerFrameLayout.startShimmer()
        // Each call builds a fresh Retrofit instance with a Gson converter, which turns the JSON
        // array into List<ModalDataCg>.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        // This uses the same interface and "notList.php" endpoint as the Cg tab; only the cid
        // value, "2" here, distinguishes the request.
        val api = retrofit.create(ApiInterfaceCg::class.java)

        api.getData(coId).enqueue(object : Callback<List<ModalDataCg>> {
            override fun onResponse(
                call: Call<List<ModalDataCg>>,
                response: Response<List<ModalDataCg>>
            ) {
                if (response.isSuccessful) {
                    val dataList = response.body()

                    // A non-null body is needed to build the adapter, and isAdded keeps
                    // requireContext from throwing once the fragment has left its activity.
                    if (dataList != null && isAdded) {
                        // Set up RecyclerView adapter
                        myAdapterCg = MyAdapterCg(requireContext(), dataList)
                        rvMainAll.adapter = myAdapterCg

                        myAdapterCg.setOnItemClickListener(object : MyAdapterCg.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                // Reads from the captured response list, which is the adapter's
                                // data, so the tapped position maps to the matching item.
                                val cTitle: String =  dataList[position].title
                                val cId: String  = dataList[position].id
                                val cAuthor: String? = dataList[position].author
                                val cDate : String = dataList[position].cDate
                                val cTime : String = dataList[position].cTime
                                val cImg : String = dataList[position].chapter
                                val cDesc : String = dataList[position].cDes
                                val cLink : String = dataList[position].cLink
                                val c2Link : String = dataList[position].syllabusLink
                                val c3Link : String = dataList[position].youtubeLink
                                val cStatus : String = dataList[position].typeText

                                val intent = Intent(this@JobAlertIndia.requireContext(), JobAlertView::class.java)
                                intent.putExtra("cTitle", cTitle)
                                intent.putExtra("cId", cId)
                                intent.putExtra("author", cAuthor)
                                intent.putExtra("cImg", cTitle)
                                intent.putExtra("cDesc", cDesc)
                                intent.putExtra("cDate", cDate)
                                intent.putExtra("cTime", cTime)
                                intent.putExtra("cImg", cImg)
                                intent.putExtra("cLink", cLink)
                                intent.putExtra("syllabusLink", c2Link)
                                intent.putExtra("youtubeLink", c3Link)
                                intent.putExtra("typeText", cStatus)
                                // Marks the opened detail as coming from the India tab; every
                                // other extra is copied the same way as in JobAlertCg.
                                intent.putExtra("type" ,  "India")
                                startActivity(intent)
                            }


                        })

                        // Stops and hides the placeholder only after the adapter and click
                        // listener are in place.
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                    }
                }
            }

            // A failed request leaves the RecyclerView without an adapter, so the tab shows an
            // empty list once the shimmer is gone.
            override fun onFailure(call: Call<List<ModalDataCg>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })

    }
    override fun onResume() {
        super.onResume()
        // Restarting is harmless after a load, because the shimmer view is already GONE and draws
        // nothing.
        shimmerFrameLayout.startShimmer() // Restart the shimmer animation when the fragment is resumed
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer() // Stop the shimmer animation when the fragment is paused
        super.onPause()
    }
    companion object {
        /**
         * A mutable companion value shared by all JobAlertIndia instances and read once in each
         * onCreateView.
         */
        var cid="2"
    }
}
