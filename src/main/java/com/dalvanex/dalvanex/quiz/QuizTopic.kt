/*
 * Fragment that fetches the list of quiz topics and shows it in a RecyclerView, with a shimmer
 * placeholder running while the request is pending. onCreateView binds the views and starts the
 * request. The callback then either installs an adapter with a click listener or just hides the
 * placeholder. Tapping a row opens QuizTopicSub with that row's title and id. onResume and onPause
 * start and stop the shimmer animation along with the fragment's visibility.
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

class QuizTopic : Fragment() {
    lateinit var rvMainTop: RecyclerView
    lateinit var myAdapterTop: MyAdapterTop
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    var apiUrl = BackendHost.or("https://api.example") + "/appcon/quiz/"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_quiz_topic, container, false)

        rvMainTop = root.findViewById(R.id.rec_view_top)
        shimmerFrameLayout = root.findViewById(R.id.shimmer_view_container)
        val layoutManager = LinearLayoutManager(requireContext())
        rvMainTop.layoutManager = layoutManager
        // Runs each time the view is created, so returning to a recreated view fetches the list
        // again.
        allData()

        return root
    }

    private fun allData() {
        // The placeholder animates until one of the two callbacks hides it.
        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiInterfaceTop::class.java)
        val call = apiService.getData()

        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                val data = response.body()
                // A null body comes from an error status or unreadable reply; it is treated
                // like a failure, as is a reply that arrives after the fragment has left.
                if (data == null || !isAdded) {
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                    return
                }
                // requireContext throws when the fragment is detached, which the isAdded check
                // above rules out.
                myAdapterTop = MyAdapterTop(requireContext(), data)
                rvMainTop.adapter = myAdapterTop
                myAdapterTop.setOnItemClickListener(object : MyAdapterTop.OnItemClickListener {
                    override fun onItemClicking(position: Int) {
                        // position indexes the same list the adapter was built from, so the row
                        // and the extras match.
                        val title: String = data[position].title
                        val id: String = data[position].id
                        val intent = Intent(requireContext(), QuizTopicSub::class.java).apply {
                            putExtra("title", title)
                            putExtra("id", id)
                        }
                        startActivity(intent)
                    }
                })
                // The placeholder is hidden only after the adapter is in place, so the list
                // replaces it directly.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // A network or conversion failure leaves the list empty with the placeholder hidden.
            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Restarting is harmless after loading, since the layout is already GONE and stays unseen.
        shimmerFrameLayout.startShimmer()
    }

    override fun onPause() {
        shimmerFrameLayout.stopShimmer()
        super.onPause()
    }

}
