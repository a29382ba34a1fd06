/*
 * A fragment that fetches the full quiz list from the backend each time its view is created and
 * shows it in a vertical RecyclerView, with a shimmer placeholder running while it waits.
 * onCreateView sets up the views and then calls allData. allData builds a Retrofit client and
 * queues the request, and when a body arrives it creates MyAdapterAll and attaches a click
 * handler. Tapping a row opens QuizAllTestItem with that item's title and id. The shimmer is
 * hidden on every finished request path except the one where the fragment no longer has a context.
 */
package com.dalvanex.dalvanex.quiz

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

class QuizAll : Fragment() {

    lateinit var myAdapterAll: MyAdapterAll
    lateinit var rvMainAll: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * The URL ends with a slash, which Retrofit's baseUrl requires.
     */
    var apiUrl: String = BackendHost.or("https://api.example") + "/appcon/quiz/"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView:View = inflater.inflate(R.layout.fragment_quiz_all, container, false)
        rvMainAll = rootView.findViewById(R.id.rec_view_all)
        shimmerFrameLayout = rootView.findViewById(R.id.shimmer_view_container)
        rvMainAll.layoutManager = LinearLayoutManager(requireContext())


        // This runs only after the fields above are assigned, because the request callbacks use
        // shimmerFrameLayout and rvMainAll.
        allData()
        return rootView
    }


    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterface = retrofit.create(ApiInterfaceAll::class.java)

        val call: Call<List<ModalDataAll>> = apiInterface.getData()

        call.enqueue(object : Callback<List<ModalDataAll>> {
            override fun onResponse(call: Call<List<ModalDataAll>>, response: Response<List<ModalDataAll>>) {
                // The response can arrive after the fragment has been detached, and in that case
                // returning here stops an adapter from being built with no context.
                val ctx = context ?: return
                // isSuccessful is not checked, and Retrofit returns a null body for non-2xx
                // responses as well. Both cases only hide the placeholder and leave the list
                // empty.
                val dataList: List<ModalDataAll> = response.body() ?: run {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                myAdapterAll = MyAdapterAll(ctx, dataList)
                rvMainAll.adapter = myAdapterAll

                myAdapterAll.setOnItemClickListener(object : MyAdapterAll.OnItemClickListener{
                    override fun onItemClicking(position: Int) {

                    // The title and id come from the dataList captured here, so the position
                    // indexes the same response that built the rows.
                    val tittle: String = dataList[position].title
                        val cId: String = dataList[position].id

                        val intent = Intent(requireContext(), QuizAllTestItem::class.java)
                        intent.putExtra("title",tittle)
                        intent.putExtra("cId",cId)
                        startActivity(intent)

                    }

                })

                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<ModalDataAll>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    /**
     * onResume and onPause tie the shimmer animation to the fragment's foreground lifecycle.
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
