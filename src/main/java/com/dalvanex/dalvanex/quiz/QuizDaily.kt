/*
 * Fragment that loads the list of daily quiz categories and opens the chosen one. onCreateView
 * inflates the layout, binds the list and the shimmer placeholder, then calls allData, which
 * starts an asynchronous Retrofit request. The callback hides the placeholder and fills the list.
 * A click starts QuizDailyDate with the row's title and its id under "cId", the key that activity
 * reads. onResume and onPause start and stop the shimmer animation so that it runs only while the
 * fragment is in the foreground.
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
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class QuizDaily : Fragment() {
    private lateinit var rvMainDaily :RecyclerView
    lateinit var myAdapterDaily :MyAdapterDaily
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * Base URL for the Retrofit request. It must end in "/" because Retrofit rejects a baseUrl
     * without a trailing slash.
     */
    var apiUrl = BackendHost.or("https://quizapp.example") + "/appcon/quiz/"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view =  inflater.inflate(R.layout.fragment_quiz_daily, container, false)

        rvMainDaily = view.findViewById(R.id.rec_view_all)
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)
        // requireContext() is valid here because onCreateView runs only while the fragment is
        // attached.
        val manager = LinearLayoutManager(requireContext())
        rvMainDaily.layoutManager = manager

        // Called after both views are bound, because the callback uses them.
        allData()
        return view
    }

    private fun allData() {
        shimmerFrameLayout.startShimmer()
        val baseUrl = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        baseUrl.create(ApiInterfaceDaily::class.java).getData().enqueue(object : retrofit2.Callback<List<ModalDataDaily>>{
            override fun onResponse(
                call: Call<List<ModalDataDaily>>,
                response: Response<List<ModalDataDaily>>
            ) {
                // The response can arrive after the fragment has been detached. Without this
                // check, requireContext() below would throw IllegalStateException.
                if (!isAdded) return
                // The placeholder is hidden whenever the server answers. onFailure hides it for
                // network errors.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                if (response.isSuccessful){
                    val responseBody = response.body()
                    if(responseBody!=null) {
                        // A null body on a successful response leaves the list empty, though the
                        // placeholder is already hidden.
                        myAdapterDaily = MyAdapterDaily(requireContext(), responseBody)
                        rvMainDaily.adapter = myAdapterDaily
                        myAdapterDaily.setOnItemClickListener(object : MyAdapterDaily.OnItemClickListener {
                            override fun onItemClicking(position: Int) {
                                val title = responseBody[position].title
                                val id = responseBody[position].id

                                val intent = Intent(requireContext(), QuizDailyDate::class.java)
                                intent.putExtra("title", title)
                                // The key "cId" has to match what QuizDailyDate reads in its
                                // onCreate.
                                intent.putExtra("cId", id)
                                startActivity(intent)
                            }

                        })
                    }
                }
            }

            override fun onFailure(call: Call<List<ModalDataDaily>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

        })
    }

    /**
     * Resumes the placeholder animation when the fragment returns to the foreground; visibility is
     * changed only in the callbacks.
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
