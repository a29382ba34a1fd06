/*
 * Loads a list of ModalDataPre items from the backend and shows them as a tappable list inside a
 * fragment, the first step of a chain that continues in CgPscPreQSub and then CgPscPreQDet.
 * onCreateView binds the RecyclerView and the shimmer placeholder, then allData starts one
 * asynchronous request whose callback builds the adapter and hides the shimmer. Tapping an item
 * hands its title and id to CgPscPreQSub as the extras cTitle and cid, the keys that activity
 * reads.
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

class CgPscPreQ : Fragment() {


    lateinit var rvMainPre: RecyclerView
    lateinit var myAdapterPre: MyAdapterPre
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    /**
     * Retrofit rejects a base URL that does not end in a slash, so the trailing slash on the path
     * is required.
     */
    private var apiUrl: String = BackendHost.or("https://dalvanex.com") + "/appcon/cgpscq/"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_cg_psc_preq, container, false)

        rvMainPre = view.findViewById(R.id.rec_view_pre)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        rvMainPre.layoutManager = LinearLayoutManager(requireContext())
        // Runs only after both views are bound, because allData and its callback write to the
        // shimmer and the RecyclerView.
        allData()
        return view
    }

    private fun allData() {

        shimmerFrameLayout.startShimmer()

        // A new Retrofit instance and service are built on every call; on Android the callback is
        // delivered on the main thread, so the views can be changed directly inside it.
        val retro = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiInterfacePre::class.java)

        retro.getData().enqueue(object : Callback<List<ModalDataPre>> {
            override fun onResponse(
                call: Call<List<ModalDataPre>>,
                response: Response<List<ModalDataPre>>
            ) {
                val responseBody = response.body()

                // isAdded is checked because requireContext throws once the fragment is detached,
                // which can happen before a slow response arrives.
                if (responseBody != null && isAdded) {
                    myAdapterPre = MyAdapterPre(requireContext(), responseBody)
                    rvMainPre.adapter = myAdapterPre

                    myAdapterPre.setOnItemClickListener(object : MyAdapterPre.OnItemClickListener {
                        override fun onItemClicking(position: Int) {
                            // Indexes the same list the adapter was built from, so a position
                            // always matches the row that was shown.
                            val id = responseBody[position].id

                            // Items with an empty id are ignored, so tapping them opens nothing.
                            if (id.isNotEmpty()) {
                                val cTitle = responseBody[position].title
                                val intent = Intent(requireContext(), CgPscPreQSub::class.java)
                                intent.putExtra("cTitle", cTitle)
                                intent.putExtra("cid", id)
                                startActivity(intent)
                            }

                        }

                    })
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            }

            override fun onFailure(call: Call<List<ModalDataPre>>, t: Throwable) {

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })

    }

    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
