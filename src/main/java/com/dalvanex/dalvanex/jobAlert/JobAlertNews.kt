/*
 * Loads a list of notification items for the category id held in cid from a Retrofit endpoint and
 * shows them in a RecyclerView, opening a detail screen when a row is tapped. onCreateView
 * inflates the layout, sets a vertical LinearLayoutManager and calls allData, which starts the
 * shimmer placeholder and queues the request. The Gson-converted list feeds MyAdapterCg, and the
 * click handler reads fields from that same list by position and passes them as string extras to
 * JobAlertNewsView. Whatever the outcome, the callback stops and hides the shimmer, while onResume
 * and onPause restart and stop its animation with the fragment lifecycle.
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

class JobAlertNews : Fragment() {
    /**
     * Used as the Retrofit base URL, which Retrofit requires to end with a slash when it carries a
     * path, hence the trailing "/".
     */
    var apiUrl: String = BackendHost.or("https://notifications.example") + "/appcon/notification/"

    companion object{
        /**
         * As a companion property this id is shared by every JobAlertNews instance and is read
         * only when onCreateView runs, so a change made afterwards applies the next time the view
         * is created.
         */
        var cid:String="1"
    }
    lateinit var rvMainAll: RecyclerView
    lateinit var myAdapterCg: MyAdapterCg
    /**
     * Placeholder animation shown while the request is in flight; allData starts it and both
     * callback paths hide it.
     */
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_job_alert_news, container, false)

        rvMainAll=view.findViewById(R.id.rec_view_top) as RecyclerView
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        val manager: RecyclerView.LayoutManager =LinearLayoutManager(requireContext())
        rvMainAll.layoutManager=manager
        // Must come after the findViewById calls, because allData uses shimmerFrameLayout at once
        // and rvMainAll inside the callback.
        allData(cid)
        return view
    }


    /**
     * A new Retrofit instance and service are built on each call. On Android, enqueue runs the
     * request off the main thread and delivers the callback on the main thread, which is why the
     * views are touched directly there.
     */
    private fun allData(cid: String) {
        shimmerFrameLayout.startShimmer()
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(
            GsonConverterFactory.create()).build()
        val allInterfaceNews: ApiInterfaceNews = retrofit.create(ApiInterfaceNews::class.java)
        // cid is passed as the only argument to getData; how it shapes the request is defined by
        // ApiInterfaceNews.
        val call: Call<List<ModalDataCg>> = allInterfaceNews.getData(cid)
        call.enqueue(object : Callback<List<ModalDataCg>> {
            override fun onResponse(
                call: Call<List<ModalDataCg>>,
                response: Response<List<ModalDataCg>>
            ) {
                // A non-2xx status or a null body leaves the list without an adapter, so once the
                // shimmer is hidden the screen shows no rows.
                if (response.isSuccessful) {
                    val alldata: List<ModalDataCg>? = response.body()
                    if (alldata != null) {
                        // Each successful load builds a fresh adapter over the returned list and
                        // replaces any earlier one.
                        myAdapterCg= MyAdapterCg(rvMainAll.context,alldata)
                        rvMainAll.adapter=myAdapterCg
                        myAdapterCg.setOnItemClickListener(object : MyAdapterCg.OnItemClickListener{
                            override fun onItemClicking(position: Int) {

                                // position indexes the alldata list captured by this closure, the
                                // same list the adapter was built from, so it matches the tapped
                                // row; a tap on the third row gives position 2 and reads
                                // alldata[2].
                                val cTitle : String?= alldata[position].title
                                val cId : String?= alldata[position].id
                                val cAuthor : String?= alldata[position].author
                                val cDate : String?= alldata[position].cDate
                                val cTime : String?= alldata[position].cTime
                                val cImage : String?= alldata[position].chapter
                                val cDesc : String?= alldata[position].cDes
                                val cLink : String?= alldata[position].cLink
                                val cSylabus : String?= alldata[position].syllabusLink
                                val cYoutube : String?= alldata[position].youtubeLink
                                val cType : String?= alldata[position].typeText


                                // Each field travels as a nullable String extra that the detail
                                // activity reads back with getStringExtra under the same key, and
                                // "type" is always the fixed text Cg.
                                val intent = Intent(requireContext(), JobAlertNewsView::class.java)
                                // put your all data using put extra
                                intent.putExtra("cTitle", cTitle)
                                intent.putExtra("cId", cId)
                                intent.putExtra("author", cAuthor)
                                intent.putExtra("cImg", cTitle)
                                intent.putExtra("cDesc", cDesc)
                                intent.putExtra("cDate", cDate)
                                intent.putExtra("cTime", cTime)
                                intent.putExtra("cImg", cImage)
                                intent.putExtra("cLink", cLink)
                                intent.putExtra("syllabusLink", cSylabus)
                                intent.putExtra("youtubeLink", cYoutube)
                                intent.putExtra("typeText", cType)
                                intent.putExtra("type", "Cg")
                                startActivity(intent)
                            }

                        })
                    }
                }
                // The shimmer is hidden after the adapter, if any, is attached, so the loading
                // effect covers the wait for the first rows.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // A network or conversion failure only hides the shimmer; no message is shown and the
            // request is not retried.
            override fun onFailure(call: Call<List<ModalDataCg>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }
    /**
     * Restarts the shimmer animation whenever the fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    /**
     * Stops the animation before the fragment leaves the foreground, so it does not keep running
     * off screen.
     */
    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
