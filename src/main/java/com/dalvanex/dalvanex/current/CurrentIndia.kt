/*
 * Loads the appcon/syllabus list through ApiInterfaceInd into a RecyclerView and opens currentView
 * with the tapped item's fields and the tab "India". onCreateView binds the views and calls
 * allData. allData starts the shimmer, builds a Retrofit client with a Gson converter and enqueues
 * the call. The main-thread callback installs MyAdapterInd and its click listener. The shimmer is
 * stopped and hidden whether the call succeeds, returns no body or fails.
 */
package com.dalvanex.dalvanex.current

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

class CurrentIndia : Fragment() {
    lateinit var rvMainInd: RecyclerView
    lateinit var myAdapterInd: MyAdapterInd
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Base URL for Retrofit; currlist.php is appended, giving prefix +
     * /appcon/syllabus/currlist.php.
     */
    var apiUrl = BackendHost.or("https://content-host.example") + "/appcon/syllabus/"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_current_india, container, false)
        rvMainInd = view.findViewById(R.id.rec_view_india)
        rvMainInd.layoutManager = LinearLayoutManager(requireContext())
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        // Called once per view creation, so a recreated view sends a fresh request.
        allData()
        return view
    }

    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterfaceInd::class.java)

        val retrofitData = retrofit.getData()
        retrofitData.enqueue(object : Callback<List<ModalDataInd>?> {
            override fun onResponse(
                call: Call<List<ModalDataInd>?>,
                response: Response<List<ModalDataInd>?>
            ) {
                // Skips the reply if the fragment is no longer attached, because requireContext
                // would throw.
                if (!isAdded) return
                // Because run is inline, the return inside exits onResponse itself, not only the
                // lambda. A null body, which Retrofit also gives for non-2xx replies, therefore
                // ends the callback with the placeholder hidden.
                val data = response.body() ?: run {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }

                myAdapterInd = MyAdapterInd(requireContext(), data)
                rvMainInd.adapter = myAdapterInd

                // Clicks map position back into data, the list the adapter was built from.
                myAdapterInd.setOnItemClickListener(object : MyAdapterInd.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        data[position].id
                        val displayTitle = data[position].title
                        val displayImg = data[position].chapter
                        val displayDes = data[position].cdes
                        val displayDate = data[position].cdate

                        val intent = Intent(
                            requireContext(),
                            currentView::class.java
                        )
                        intent.putExtra("cTitle", displayTitle)
                        intent.putExtra("cimg", displayImg)
                        intent.putExtra("cDesc", displayDes)
                        intent.putExtra("cDate", displayDate)
                        intent.putExtra("tab", "India")
                        startActivity(intent)
                    }
                });

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // There is no retry: a failed call leaves the list without an adapter.
            override fun onFailure(call: Call<List<ModalDataInd>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    /**
     * Stops the animation while the page is not resumed; the pager resumes only the visible tab.
     */
    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
