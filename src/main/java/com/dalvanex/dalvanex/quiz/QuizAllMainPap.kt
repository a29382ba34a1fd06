/*
 * An activity that lists the ModalDataTop entries for one course, named by intent extras, and
 * opens a test screen for the entry the user picks. onCreate sets the action bar title from the
 * title extra, sets up the RecyclerView, and passes the course and testId extras to allData.
 * allData queues a Retrofit request. On a successful response with a non-null body, it builds
 * MyAdapterTop with a click listener, and it hides the shimmer whether the request completes or
 * fails. Tapping an entry with a non-empty id starts QuizAllMainTest with that entry's title, its
 * id as subId, and the testId this activity received.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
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

class QuizAllMainPap : AppCompatActivity() {

    private lateinit var rvMainTop: RecyclerView
    lateinit var myAdapterTop: MyAdapterTop
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * The base matches QuizAll's, and the trailing slash is required by Retrofit's baseUrl.
     */
    private var apiUrl: String = BackendHost.or("https://api.example") + "/appcon/quiz/"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_all_main_pap)

        rvMainTop = findViewById(R.id.rec_view_top)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)
        rvMainTop.layoutManager = LinearLayoutManager(this)

        val passTitle = intent.getStringExtra("title")
        val cId = intent.getStringExtra("course")
        val testId = intent.getStringExtra("testId")

        supportActionBar?.title = passTitle
        // This shows the up arrow, which onSupportNavigateUp turns into back navigation.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        allData(cId, testId)

    }

    private fun allData(cId: String?, testId: String?) {

        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterface1 = retrofit.create(ApiInterfaceAllMainItem::class.java)

        // Calling Kotlin's toString on a null String? returns the text "null", so a missing course
        // extra is sent as that literal instead of throwing.
        val call: Call<List<ModalDataTop>> = apiInterface1.getData(cId.toString())

        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(call: Call<List<ModalDataTop>>, response: Response<List<ModalDataTop>>) {
                // Only 2xx responses reach the adapter. Other responses are logged and then still
                // fall through to hide the shimmer below.
                if(response.isSuccessful){

                    val dataList = response.body()
                    Log.d("serverTest", "onResponse: " + dataList)

                    if (dataList != null) {
                        myAdapterTop = MyAdapterTop(this@QuizAllMainPap, dataList)
                        rvMainTop.adapter = myAdapterTop

                        // testId is captured from allData's parameter, so every click passes on
                        // the value the activity was started with.
                        myAdapterTop.setOnItemClickListener(object : MyAdapterTop.OnItemClickListener{
                            override fun onItemClicking(position: Int) {
                                val tittle: String = dataList[position].title
                                val cId1: String = dataList[position].id
                                // Items without an id do not open a test
                                if(cId1 != ""){
                                    val intent = Intent(this@QuizAllMainPap, QuizAllMainTest::class.java)
                                    intent.putExtra("title",tittle)
                                    intent.putExtra("subId",cId1)
                                    intent.putExtra("testId",testId)
                                    startActivity(intent)
                                }

                            }

                        })

                    }
                }else{
                    Log.d("serverFailed", "onResponse: failed")
                }
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            // Network and response-conversion errors arrive here, and in that case the list stays
            // empty and only the placeholder is removed.
            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                Log.d("serverTest", "onResponse: server failed")
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    /**
     * This hands off to back navigation so that up and back behave the same, and returning true
     * tells the framework the up action was handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
