/*
 * Lists quiz subjects inside a fragment. onCreateView inflates the layout, sets up a vertical
 * RecyclerView and starts a Retrofit request for List<ModalDataSub>. When the body arrives and the
 * fragment is still attached, an adapter is built, and tapping a subject opens QuizSubList with
 * its title and id. A shimmer placeholder runs until any reply or failure, and onResume and
 * onPause start and stop its animation with the fragment's lifecycle.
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

@Suppress("DEPRECATION")
class QuizSubject : Fragment() {
    lateinit var myAdapterSub: MyAdapterSub
    lateinit var rvMainSub: RecyclerView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Public and mutable; allData reads it when it builds Retrofit, so changing it only has an
     * effect before the view is created.
     */
    var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/quiz/"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_quiz_subject, container, false)
        rvMainSub = v.findViewById(R.id.rec_view_sub)
        shimmerFrameLayout = v.findViewById(R.id.shimmer_view_container)
        val layoutManager = LinearLayoutManager(requireContext())
        rvMainSub.layoutManager = layoutManager
        // The request is fired before the view is returned; the callback fills rvMainSub later.
        allData()
        return v
    }

    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val myApi = retrofit.create(ApiInterfaceSub::class.java)
        // Takes no parameters, so the whole subject list is requested at once.
        val call = myApi.getData()
        call.enqueue(object : Callback<List<ModalDataSub>> {
            override fun onResponse(
                call: Call<List<ModalDataSub>>,
                response: Response<List<ModalDataSub>>
            ) {
                // Retrofit gives a null body for non-2xx replies, so those replies take the same
                // early exit as a missing list.
                val data = response.body()
                // isAdded guards the requireContext call below, which throws once the fragment is
                // detached; in every early exit only the placeholder is hidden.
                if (data == null || !isAdded) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                myAdapterSub = MyAdapterSub(
                    requireContext(), data
                )
                rvMainSub.adapter = myAdapterSub


                myAdapterSub.setOnItemClickListener(object :
                    MyAdapterSub.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        val title = data[position].title
                        val cId = data[position].id
                        val intent = Intent(requireContext(), QuizSubList::class.java)
                        intent.putExtra("title", title)
                        // Only the title and id are passed on, under the keys "title" and "id".
                        intent.putExtra("id", cId)
                        startActivity(intent)
                    }

                })

                // The placeholder is hidden only after the adapter is attached, so the list takes
                // its place.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE

            }

            override fun onFailure(call: Call<List<ModalDataSub>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // This restarts the animation after a pause; once data has loaded the layout is GONE, so
        // the animation is not seen.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        // The animation is stopped before super.onPause so that it does not run while the fragment
        // is out of the foreground.
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }

}
