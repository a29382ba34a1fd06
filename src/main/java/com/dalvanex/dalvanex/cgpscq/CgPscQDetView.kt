/*
 * Shows one question fetched for the year and topic ids passed in the launching intent, with the
 * passed title on the action bar. onCreate reads the extras and calls allData, which sends the
 * request asynchronously while a shimmer placeholder runs. On reply, the list goes into the shared
 * companion list and loadQuestions renders the entry at currentQuestionIndex as HTML.
 */
package com.dalvanex.dalvanex.cgpscq

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.dalvanex.dalvanex.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class CgPscQDetView : AppCompatActivity() {

    private var currentQuestionIndex = 0

    /**
     * Retrofit needs a base URL that ends in a slash, and this path keeps one.
     */
    private var apiUrl = BackendHost.or("https://quiz.example") + "/appcon/cgpscq/"
    private lateinit var mainsQuesDet: TextView
    private lateinit var shimmerFrameLayout: ShimmerFrameLayout

    companion object {
        /**
         * Held in the companion, so every instance shares it, and it keeps the last fetched list
         * after this screen closes.
         */
        var questionModelList: List<ModalDataMains> = emptyList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cg_psc_qdet_view)

        val ca = intent.getStringExtra("cid")
        val cTitle = intent.getStringExtra("cTitle")
        val topicid = intent.getStringExtra("topId")

        mainsQuesDet = findViewById(R.id.main_ques_det)
        val toolbar = supportActionBar
        toolbar?.title = cTitle
        toolbar?.setDisplayHomeAsUpEnabled(true)
        shimmerFrameLayout = findViewById(R.id.shimmer_view_container)

        allData(ca, topicid)
    }

    private fun allData(ca: String?, topid: String?) {


        shimmerFrameLayout.startShimmer()
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiInterfaceMainsTopQues::class.java)
        // A missing extra becomes the text "null" here, because toString on a null String? returns
        // that.
        val call = apiService.getData(yearId = ca.toString(), topicId = topid.toString())

        call.enqueue(object : Callback<List<ModalDataMains>> {
            override fun onResponse(
                call: Call<List<ModalDataMains>>,
                response: Response<List<ModalDataMains>>
            ) {
                // Retrofit returns a null body for unsuccessful responses, which leaves the
                // earlier list and text as they were.
                val newQuestions = response.body()

                if (newQuestions != null) {
                    questionModelList = newQuestions
                    loadQuestions()
                }

                // The placeholder goes away whether or not questions arrived. On Android, Retrofit
                // calls back on the main thread, so views can be changed here.
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }

            override fun onFailure(call: Call<List<ModalDataMains>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
            }
        })
    }

    private fun loadQuestions() {
        // Nothing here changes the index, so the first question is shown. An empty list returns
        // without touching the view.
        val questionModel = questionModelList.getOrNull(currentQuestionIndex) ?: return

        val supportId = questionModel.id.length

        // Both branches set the same HTML text. An empty id, such as "" with length 0, also resets
        // the typeface to the default.
        if (supportId > 0) {

            mainsQuesDet.text = HtmlCompat.fromHtml(questionModel.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        } else {
            mainsQuesDet.typeface = Typeface.DEFAULT
            mainsQuesDet.text = HtmlCompat.fromHtml(questionModel.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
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
