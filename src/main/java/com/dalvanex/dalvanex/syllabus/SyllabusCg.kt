/*
 * Shows one syllabus list in a fragment. onCreateView inflates the layout, gives the RecyclerView
 * a vertical LinearLayoutManager and calls allData with the shared cid. allData builds a Retrofit
 * client on apiUrl, requests syllabusList.php and shows a shimmer placeholder until the call ends.
 * On a successful non-null body it fills a MyAdapterCg and wires item clicks to open SyllabusView,
 * passing that entry's fields as extras. onResume and onPause start and stop the shimmer with the
 * fragment's lifecycle.
 */
package com.dalvanex.dalvanex.syllabus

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
import com.dalvanex.dalvanex.jobAlert.ModalDataCg
import com.dalvanex.dalvanex.jobAlert.MyAdapterCg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class SyllabusCg : Fragment() {
    /**
     * Placeholder shown while the request runs and hidden once the call ends; as a lateinit it
     * must be bound in onCreateView before onResume or onPause use it.
     */
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    lateinit var rvMainAll: RecyclerView
    lateinit var myAdapterCg: MyAdapterCg
    /**
     * Base URL for Retrofit, which rejects a base URL that does not end in '/', so the trailing
     * slash must stay; getData appends syllabusList.php to it.
     */
    var apiUrl = BackendHost.or("https://app-backend.example") + "/appcon/syllabus/"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_syllabus_cg, container, false)

        rvMainAll = view.findViewById(R.id.rec_view_top)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)

        val layoutManager = LinearLayoutManager(requireContext())
        rvMainAll.layoutManager = layoutManager

        // The load starts on every view creation, so a view rebuilt from the back stack fetches
        // the list again.
        allData(cid)
        return view
    }

    private fun allData(cId: String) {
        // Start shimmer effect
        shimmerFrameLayout.startShimmer()
        // A new Retrofit client is built for each load; the Gson converter turns the JSON array
        // reply into List<ModalDataCg>.
        val retrofitBuilderTopTen = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterfaceSyllabus::class.java)

        // With cid "1" this requests apiUrl + "syllabusList.php?cid=1".
        val retrofitDataTopTen = retrofitBuilderTopTen.getData(cId)

        // enqueue runs the request off the main thread, and Retrofit on Android delivers
        // onResponse or onFailure on the main thread, so the callbacks can touch views directly.
        retrofitDataTopTen.enqueue(object : Callback<List<ModalDataCg>?> {
            override fun onResponse(
                call: Call<List<ModalDataCg>?>,
                response: Response<List<ModalDataCg>?>
            ) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                // The reply can arrive after the fragment is detached, where requireContext would
                // throw; here the shimmer is stopped before this check, so it is hidden even then.
                if (!isAdded) return
                // A non-2xx response or a null body leaves the list empty with no message shown.
                if (response.isSuccessful) {
                    val resultTopTen = response.body()

                    if (resultTopTen != null) {
                        // The adapter and the click listener hold the same resultTopTen, so a
                        // clicked position indexes the list that is on screen.
                        myAdapterCg = MyAdapterCg(requireContext(), resultTopTen)
                        rvMainAll.adapter = myAdapterCg

                        myAdapterCg.setOnItemClickListener(object : MyAdapterCg.OnItemClickListener {
                            override fun onItemClicking(position: Int) {

                                val title = resultTopTen[position].title
                                val cId = resultTopTen[position].id
                                val cAuthor = resultTopTen[position].author
                                val cDate = resultTopTen[position].cDate
                                val cTime = resultTopTen[position].cTime
                                val chapter = resultTopTen[position].chapter
                                val cDesc = resultTopTen[position].cDes
                                val cLink = resultTopTen[position].cLink
                                val syllabusLink = resultTopTen[position].syllabusLink
                                val youtubeLink = resultTopTen[position].youtubeLink
                                val typeText = resultTopTen[position].typeText

                                // Each field goes into extras under a fixed key, with type "Cg"
                                // naming the source tab; cImg is put twice, so the later put with
                                // chapter replaces the title.
                                val intent = Intent(requireContext(), SyllabusView::class.java)
                                intent.putExtra("cTitle", title)
                                intent.putExtra("cId", cId)
                                intent.putExtra("author", cAuthor)
                                intent.putExtra("cImg", title)
                                intent.putExtra("cDesc", cDesc)
                                intent.putExtra("cDate", cDate)
                                intent.putExtra("cTime", cTime)
                                intent.putExtra("cImg", chapter)
                                intent.putExtra("cLink", cLink)
                                intent.putExtra("syllabusLink", syllabusLink)
                                intent.putExtra("youtubeLink", youtubeLink)
                                intent.putExtra("typeText", typeText)
                                intent.putExtra("type", "Cg")
                                startActivity(intent)
                            }
                        })
                        // Stop shimmer effect
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                    }
                }
            }

            // On a network or parsing failure only the shimmer is hidden; there is no retry, so
            // the list stays empty until the view is created again.
            override fun onFailure(p0: Call<List<ModalDataCg>?>, p1: Throwable) {
                // Stop shimmer effect on failure
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }


    companion object {
        /**
         * Kept in the companion, so every SyllabusCg instance shares it and reads it when its view
         * is created; a change affects only later loads.
         */
        var cid: String = "1"
    }

    override fun onResume() {
        super.onResume()
        // onResume follows onCreateView in the fragment lifecycle, so the lateinit shimmer is
        // already bound when it is restarted here.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        // Stopping before super.onPause halts the animation while the fragment is out of the
        // foreground.
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
