/*
 * Shows a list fetched over HTTP. onCreateView inflates the layout, gives the RecyclerView a
 * vertical linear layout and calls allData. allData runs a shimmer placeholder while Retrofit
 * fetches ModalDataCsat items in the background. When a response body arrives, it builds an
 * adapter from that list. Clicking an item with a non-empty id opens CgPscCsatSub, passing the
 * item's title and id as extras. onResume and onPause start and stop the shimmer as the screen is
 * shown and hidden.
 */
package com.dalvanex.dalvanex.cgpscq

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

class CgPscCsatQ : Fragment() {
    lateinit var myAdapterCsat: MyAdapterCsat
    lateinit var rvMainCsat: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Retrofit requires a base URL that ends in a slash, so relative paths such as
     * courseListCsat.php resolve under it.
     */
    private var apiUrl = BackendHost.or("https://app-host.example") + "/appcon/cgpscq/"
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cg_psc_csatq, container, false)
        rvMainCsat = view.findViewById(R.id.rec_view_csat)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        // Layout Manager
        val manager = LinearLayoutManager(requireContext())
        rvMainCsat.layoutManager = manager
        // This must run after both views are bound, because the callbacks use rvMainCsat and
        // shimmerFrameLayout.
        allData()
        return view
    }

    private fun allData() {
        // Start shimmer animation
        shimmerFrameLayout.startShimmer()
        // Creating an Instance
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val apiInterface = retrofit.create(ApiInterfaceCsat::class.java)
        val call = apiInterface.getData()
        call.enqueue(object : Callback<List<ModalDataCsat>> {
            override fun onResponse(
                call: Call<List<ModalDataCsat>>,
                response: Response<List<ModalDataCsat>>
            ) {
                // The callback can arrive after the fragment is detached, when requireContext
                // would throw, so the response is dropped.
                if (!isAdded) return
                val list = response.body()
                if (list != null) {
                    //pass data to Adapter class
                    myAdapterCsat = MyAdapterCsat(requireContext(),list)
                    rvMainCsat.adapter = myAdapterCsat
                    // set item click listener
                    myAdapterCsat.setOnItemClickListener(object : MyAdapterCsat.OnItemClickListener {
                        override fun onItemClicking(position: Int) {
                            val id = list[position].id
                            // Items with an empty id are ignored, so clicking them opens nothing.
                            if (id.isNotEmpty()) {
                                val title = list[position].title
                                val intent = Intent(requireContext(), CgPscCsatSub::class.java)
                                intent.putExtra("cTitle",title)
                                // The id is sent under the key cid, the same name
                                // ApiInterfaceCsatSub uses for its query parameter.
                                intent.putExtra("cid",id)
                                startActivity(intent)
                            }
                        }
                    })
                    // Stop shimmer animation
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            }
            override fun onFailure(call: Call<List<ModalDataCsat>>, t: Throwable) {
                // Stop shimmer animation
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }
    override fun onResume() {
        super.onResume()
        // This restarts the animation when the screen returns, after onPause stopped it so it does
        // not run while the screen is hidden.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
