/*
 * Fetches a list from the appcon/current endpoint, shows it in a RecyclerView and opens
 * currentView for a tapped row. onCreateView binds the list and the shimmer placeholder, then
 * allData enqueues the ApiInterfaceCg request. Retrofit runs the callback on the main thread. On
 * success the callback sets a MyAdapterCg and wires row clicks to Intent extras. The shimmer is
 * hidden on success, on a null body and on failure.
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

class CurrentCg : Fragment() {
    lateinit var rvMainCg: RecyclerView
    lateinit var myAdapterCg: MyAdapterCg
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * With prefix P the request URL becomes P/appcon/current/currlist.php; Retrofit's baseUrl
     * requires the trailing slash.
     */
    var apiUrl = BackendHost.or("https://content-host.example") + "/appcon/current/"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_currrent_cg, container, false)
        rvMainCg = view.findViewById(R.id.rec_view_cg)
        rvMainCg.layoutManager = LinearLayoutManager(requireContext())
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        // Runs after rvMainCg and shimmerFrameLayout are assigned, since the callback uses both.
        allData()
        return view
    }

    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterfaceCg::class.java)

        val retrofitData = retrofit.getData()
        retrofitData.enqueue(object : Callback<List<ModalDataCg>?> {
            override fun onResponse(
                call: Call<List<ModalDataCg>?>,
                response: Response<List<ModalDataCg>?>
            ) {
                // The reply can arrive after the fragment is detached, when requireContext would
                // throw, so the reply is dropped.
                if (!isAdded) return
                val data = response.body()
                // Retrofit also returns a null body for non-2xx replies; in that case only the
                // placeholder is hidden and no adapter is set.
                if (data == null) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }

                myAdapterCg = MyAdapterCg(requireContext(), data)
                rvMainCg.adapter = myAdapterCg

                myAdapterCg.setOnItemClickListener(object : MyAdapterCg.OnItemClickListener {
                    // position indexes the same data list that was given to the adapter.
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
                        // Marks which tab the item came from; CurrentIndia sends "India" instead.
                        intent.putExtra("tab", "Cg")
                        startActivity(intent)
                    }
                });

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // On a network or conversion error the placeholder is hidden and the list stays empty.
            override fun onFailure(call: Call<List<ModalDataCg>?>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Restarts the animation stopped in onPause, even if the shimmer was already hidden.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
