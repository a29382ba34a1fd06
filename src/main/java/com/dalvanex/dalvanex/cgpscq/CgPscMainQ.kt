/*
 * Fragment that fetches the top-level list from the backend with Retrofit and shows it in a
 * RecyclerView, with a shimmer placeholder while loading. onCreateView inflates the layout, finds
 * both views, sets a vertical layout manager and starts the request through allData. A successful
 * response binds MyAdapterMains. Tapping a row opens CgPscMainSub with that row's id and title as
 * "cid" and "cTitle". onResume and onPause start and stop the shimmer animation with the
 * lifecycle.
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

class CgPscMainQ : Fragment() {
    lateinit var rvMainMains: RecyclerView
    lateinit var myAdapterMains: MyAdapterMains

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    private var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/cgpscq/"
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_cg_psc_mainq, container, false)
        rvMainMains = view.findViewById(R.id.rec_view_mains)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)

        val layoutManager = LinearLayoutManager(requireContext())
        rvMainMains.layoutManager = layoutManager

        // Runs after both views are found, because the callbacks write to them.
        allData()
        return view
    }

    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder().baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create()).build()
        val api = retrofit.create(ApiInterfaceMains::class.java)
        // The request takes no parameters, so every instance of this fragment asks for the same
        // list.
        val call = api.getData()

        call.enqueue(object : Callback<List<ModalDataMains>> {
            override fun onResponse(call: Call<List<ModalDataMains>>,
                    response: Response<List<ModalDataMains>>) {
                val data = response.body()
                // The isAdded check keeps a late callback from calling requireContext after the
                // fragment is detached, since that would throw. If the body is null or the
                // fragment is detached, nothing here runs and the shimmer is left as it is.
                if (data != null && isAdded) {
                    myAdapterMains = MyAdapterMains(requireContext(), data)
                    rvMainMains.adapter = myAdapterMains
                    myAdapterMains.setOnItemClickListener(object : MyAdapterMains.OnItemClickListener {
                        override fun onItemClicking(position: Int) {
                            val cId = data[position]!!.id
                            // A row with an empty id ignores the tap and opens no screen.
                            if (cId.isNotEmpty()) {
                                val cTitle = data[position]!!.title
                                val intent = Intent(requireContext(), CgPscMainSub::class.java)
                                intent.putExtra("cTitle", cTitle)
                                intent.putExtra("cid", cId)
                                startActivity(intent)
                            }
                        }
                    })
                    shimmerFrameLayout.stopShimmer() // Stop and hide shimmer once data loaded
                    shimmerFrameLayout.visibility = View.GONE
                }
            }

            // On network or parse errors the list stays empty, and only the placeholder is
            // removed.
            override fun onFailure(call: Call<List<ModalDataMains>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer() // Stop shimmer even if error
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    // Shimmer
    override fun onResume() {
        super.onResume()
        shimmerFrameLayout.startShimmer()
    }


    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }
}
