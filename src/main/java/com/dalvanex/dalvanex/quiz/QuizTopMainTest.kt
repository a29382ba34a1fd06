/*
 * Loads one timed test by the test and top ids passed in the launching intent, shows the first
 * returned entry's three options and section labels, then counts down its duration and ends with a
 * time-up dialog. The Retrofit callback hands the list to loadQuestions, which fills the views,
 * stores the duration in the shared time field and starts the timer. When the timer runs out,
 * finishQuiz shows a dialog whose button closes the activity, and onDestroy cancels any timer
 * still running.
 */
package com.dalvanex.dalvanex.quiz

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.QuizScoreDialogBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class QuizTopMainTest : AppCompatActivity() {
    private var currentQuestionIndex = 0
    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var part1Section: TextView
    private lateinit var part2Section: TextView
    private lateinit var part3Section: TextView
    private lateinit var questionIndicatorTextView: TextView
    private lateinit var questionProgressIndicator: LinearProgressIndicator
    lateinit var timerIndicatorTextview: TextView
    private var countDownTimer: CountDownTimer? = null
    /**
     * The appended path ends in a slash, which Retrofit's baseUrl requires.
     */
    private var apiUrl = BackendHost.or("https://api.example") + "/appcon/quiz/"

    companion object {
        /**
         * Companion fields are shared by every instance and outlive the activity; each successful
         * fetch replaces them.
         */
        var questionModelList: List<ModalDataTop> = listOf()
        var time: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_top_main_test)

        questionTextView = findViewById(R.id.questionTextView)
        option1TextView = findViewById(R.id.option1TextView)
        option2TextView = findViewById(R.id.option2TextView)
        option3TextView = findViewById(R.id.option3TextView)
        part1Section = findViewById(R.id.part1_section)
        part2Section = findViewById(R.id.part2_section)
        part3Section = findViewById(R.id.part3_section)
        questionIndicatorTextView = findViewById(R.id.question_indicator_textview)
        questionProgressIndicator = findViewById(R.id.question_progress_indicator)
        timerIndicatorTextview = findViewById(R.id.timer_indicator_textview)

        // A missing extra comes back as null and reaches the request as the text "null" through
        // toString.
        val title = intent.getStringExtra("title")
        val testId = intent.getStringExtra("testId")
        val topId = intent.getStringExtra("topId")
        val actionBar = supportActionBar
        actionBar?.title = title
        actionBar?.setDisplayHomeAsUpEnabled(true)
        fetchData(testId, topId)
    }


    private fun fetchData(testId: String?, subId: String?) {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiInterfaceTopMainQues::class.java)
        val call = apiService.getData(testId.toString(), subId.toString())

        // Retrofit on Android delivers these callbacks on the main thread, so the views can be set
        // directly.
        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                val data = response.body()
                // A null body (error status or unreadable reply) or an empty list leaves the views
                // empty and never starts the timer.
                if (data != null && data.isNotEmpty()) {
                    questionModelList = data
                    loadQuestions()
                }
            }

            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
            }
        })
    }

    private fun loadQuestions() {

        // currentQuestionIndex stays at 0 in this class, so only the first entry is shown;
        // onResponse guarantees the list is not empty.
        val currentQuestion = questionModelList[currentQuestionIndex]

        // Load the current question and its options
        questionTextView.text = ""
        // Options may hold HTML markup, which is rendered as styled text rather than shown as raw
        // tags.
        option1TextView.text = HtmlCompat.fromHtml(currentQuestion.opt1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option2TextView.text = HtmlCompat.fromHtml(currentQuestion.opt2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option3TextView.text = HtmlCompat.fromHtml(currentQuestion.opt3, HtmlCompat.FROM_HTML_MODE_LEGACY)
        part1Section.text = currentQuestion.optId1
        part2Section.text = currentQuestion.optId2
        part3Section.text = currentQuestion.optId3

        // The id field carries the test duration in minutes
        time = currentQuestion.id
        // Must run after time is set, because startTimer reads it.
        startTimer()
    }

    /**
     * The dialog cannot be cancelled, so its finish button is the only way out, and it closes the
     * whole activity.
     */
    internal fun finishQuiz() {
        val dialogBinding = QuizScoreDialogBinding.inflate(layoutInflater)

        dialogBinding.apply {
            scoreProgressIndicator.progress = 100
            scoreProgressText.text = getString(R.string.score_progress)
            scoreTitle.text =getString(R.string.score_title_time_up)
            scoreTitle.setTextColor(Color.RED)
            scoreSubtitle.text  = getString(R.string.scoreSubtitleString)

            finishBtn.setOnClickListener {
                finish()
            }
        }

        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }

    private fun startTimer() {

        // The text must parse as a whole number, or toInt throws. For example, "45" gives 45 * 60
        // = 2700, then times 1000L is 2,700,000 ms as a Long.
        val totalTimeInMillis = time.toInt() * 60 * 1000L
        countDownTimer = object : CountDownTimer(totalTimeInMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // 61,500 ms left gives 61 whole seconds, so 1 minute and 1 second, shown as
                // "01:01"; ticks come about once a second.
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = (millisUntilFinished / 1000) % 60
                timerIndicatorTextview.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                finishQuiz()
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling first keeps onFinish from opening a dialog on a destroyed activity; a null
        // timer, when no data arrived, is skipped.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow acts exactly like the back button.
        onBackPressed()
        return true
    }
}
