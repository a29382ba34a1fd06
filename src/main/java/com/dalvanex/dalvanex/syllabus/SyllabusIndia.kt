/*
 * Loads and shows the second syllabus list in a fragment that follows the same flow as the Cg tab
 * but requests cid "2" and tags clicks with type "India". onCreateView binds the RecyclerView and
 * shimmer and calls allData. allData issues one asynchronous Retrofit call, and on a successful
 * non-null body it installs a MyAdapterCg whose clicks open SyllabusView with the entry's fields.
 * Shimmer start and stop follow onResume and onPause.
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

class SyllabusIndia : Fragment() {

    /**
     * Loading placeholder; it must be bound in onCreateView before any lifecycle callback or
     * network reply uses it.
     */
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    lateinit var rvMainAll: RecyclerView
    lateinit var myAdapterCg: MyAdapterCg
    /**
     * Must end in '/' for Retrofit.Builder.baseUrl to accept it; the relative path
     * syllabusList.php is resolved against it.
     */
    var apiUrl = BackendHost.or("https://app-backend.example") + "/appcon/syllabus/"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_syllabus_india, container, false)

        rvMainAll = view.findViewById(R.id.rec_view_top)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)

        val layoutManager = LinearLayoutManager(requireContext())
        rvMainAll.layoutManager = layoutManager

        // Runs on each view creation, so the list is refetched whenever the view is rebuilt.
        allData(cid)
        return view
    }

    private fun allData(cId: String) {
        // Start shimmer effect
        shimmerFrameLayout.startShimmer()
        // Building the client per call keeps no shared Retrofit state between loads; Gson maps the
        // JSON array to List<ModalDataCg>.
        val retrofitBuilderTopTen = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterfaceSyllabus::class.java)

        // With cid "2" the request goes to apiUrl + "syllabusList.php?cid=2".
        val retrofitDataTopTen = retrofitBuilderTopTen.getData(cId)

        // Callbacks run on Android's main thread after the asynchronous request, so view changes
        // inside them need no thread switch.
        retrofitDataTopTen.enqueue(object : Callback<List<ModalDataCg>?> {
            override fun onResponse(
                call: Call<List<ModalDataCg>?>,
                response: Response<List<ModalDataCg>?>
            ) {
                // Checked first: if the fragment is no longer attached, nothing is touched,
                // because requireContext below would throw.
                if (!isAdded) return
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                // Unsuccessful responses and null bodies fall through with the shimmer already
                // hidden and an empty list.
                if (response.isSuccessful) {
                    val resultTopTen = response.body()

                    if (resultTopTen != null) {
                        // resultTopTen is captured by both the adapter and the click listener, so
                        // the click position maps to the displayed entry.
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

                                // Extras carry the entry under fixed keys; the second cImg put
                                // stores chapter, replacing title, and type "India" marks the
                                // sending tab.
                                val i = Intent(requireContext(), SyllabusView::class.java)
                                i.putExtra("cTitle", title)
                                i.putExtra("cId", cId)
                                i.putExtra("author", cAuthor)
                                i.putExtra("cImg", title)
                                i.putExtra("cDesc", cDesc)
                                i.putExtra("cDate", cDate)
                                i.putExtra("cTime", cTime)
                                i.putExtra("cImg", chapter)
                                i.putExtra("cLink", cLink)
                                i.putExtra("syllabusLink", syllabusLink)
                                i.putExtra("youtubeLink", youtubeLink)
                                i.putExtra("typeText", typeText)
                                i.putExtra("type", "India")
                                startActivity(i)
                            }
                        })

                        // Stop shimmer effect
                        shimmerFrameLayout.stopShimmer()
                        shimmerFrameLayout.visibility = View.GONE
                    }
                }
            }

            // Failure only hides the placeholder; nothing retries, so the list stays empty until
            // the view is recreated.
            override fun onFailure(p0: Call<List<ModalDataCg>?>, p1: Throwable) {
                // Stop shimmer effect on failure
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    companion object {
        /**
         * Shared by all SyllabusIndia instances through the companion and read at each view
         * creation.
         */
        var cid: String = "2"
    }

    override fun onResume() {
        super.onResume()
        // The shimmer is bound by now because onCreateView runs before onResume.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        // Halts the animation before the superclass pause, while the fragment leaves the
        // foreground.
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
