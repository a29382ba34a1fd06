/*
 * Shows one quiz paper fetched from a backend and runs a countdown that ends in a score dialog.
 * onCreate binds the views, titles the action bar from the "subId" extra and passes both extras to
 * fetchData. fetchData enqueues a Retrofit call, and a non-empty response is stored in the
 * companion before loadQuestions fills the option views. loadQuestions sets the shared time string
 * and then calls startTimer, which parses it as minutes. When the timer finishes, finishQuiz opens
 * the dialog.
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

class QuizAllMainTest : AppCompatActivity() {
    companion object{
        /**
         * Companion fields belong to the class, not to one activity instance, so a later launch
         * sees the list and time left by an earlier one until a new response overwrites them.
         */
        var questionModelList:List<ModalDataTop> = listOf()
        /**
         * Holds minutes as text, and startTimer parses it with toInt, so it must hold digits
         * before the timer starts.
         */
        var time=""
    }
    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var part1Section:TextView
    private lateinit var part2Section:TextView
    private lateinit var part3Section:TextView
    private lateinit var questionIndicatorTextView:TextView
    private lateinit var questionProgressIndicator:LinearProgressIndicator
    lateinit var timerIndicatorTextview: TextView
    /**
     * loadQuestions indexes the list with this value, so at zero it shows the first entry.
     */
    private var currentQuestionIndex = 0
    /**
     * Kept so that onDestroy can cancel the countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Retrofit requires a base URL that ends in a slash, which the appended path provides.
     */
    private val apiUrl = BackendHost.or("https://api.example") + "/appcon/quiz/"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_all_main_test)


        // Initialize UI components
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

        // Retrieve testId and subId from intent
        val testId = intent.getStringExtra("testId")
        val subId = intent.getStringExtra("subId")

        val actionBar = supportActionBar
        var paperTitle = "Unknown Paper"

        // A missing subId, or any value outside "1" to "7", leaves the title as "Unknown Paper".
        if (subId != null) {
            paperTitle = when (subId) {
                "1" -> "Paper 1"
                "2" -> "Paper 2"
                "3" -> "Paper 3"
                "4" -> "Paper 4"
                "5" -> "Paper 5"
                "6" -> "Paper 6"
                "7" -> "Paper 7"
                else -> "Unknown Paper"
            }
        }

        actionBar?.title = paperTitle
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Fetch data using testId and subId
        fetchData(testId, subId)
    }

    // Fetch data from the API
    private fun fetchData(testId: String?, subId: String?) {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiInterface = retrofit.create(ApiInterfaceAllMainQues::class.java)
        // Calling toString on a null extra gives the text "null", so the request is still sent
        // with that value.
        val call = apiInterface.getData(testId.toString(), subId.toString())

        // On Android, enqueue runs the request off the main thread and delivers its callbacks on
        // the main thread, so onResponse can update views directly.
        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(call: Call<List<ModalDataTop>>, response: Response<List<ModalDataTop>>) {
                // Retrofit gives a null body for a non-2xx response, and the next check treats
                // that like an empty list.
                val dataList = response.body()
                // A null or empty body leaves the screen unfilled and no timer starts.
                if (!dataList.isNullOrEmpty()) {
                    questionModelList = dataList
                    // Load the first question
                    loadQuestions()
                }
            }

            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                // Failures are ignored
            }
        })
    }

    // Load questions and options from the previously stored model data list
    private fun loadQuestions() {
        val question = questionModelList[currentQuestionIndex]

        questionTextView.text = ""
        // The options are parsed as HTML in legacy mode, so tags in opt1 to opt3 render as styling
        // rather than as text.
        option1TextView.text = HtmlCompat.fromHtml(question.opt1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option2TextView.text = HtmlCompat.fromHtml(question.opt2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option3TextView.text = HtmlCompat.fromHtml(question.opt3, HtmlCompat.FROM_HTML_MODE_LEGACY)
        part1Section.text = question.optId1
        part2Section.text = question.optId2
        part3Section.text = question.optId3

        // The question's id becomes the timer length in minutes, and it must be stored before
        // startTimer reads it.
        time = question.id
        startTimer()
    }

    internal fun finishQuiz() {
        val dialogBinding = QuizScoreDialogBinding.inflate(layoutInflater)

        // The score is fixed, so the progress bar always shows 100 and the texts come from string
        // resources.
        val score = 100

        dialogBinding.scoreProgressIndicator.progress = score
        dialogBinding.scoreProgressText.text = getString(R.string.scoreProgressString)

        dialogBinding.scoreTitle.text = getString(R.string.scoreTitleString)
        dialogBinding.scoreTitle.setTextColor(Color.RED)
        dialogBinding.scoreSubtitle.text = getString(R.string.scoreSubtitleString)

        dialogBinding.finishBtn.setOnClickListener { finish() }

        // The dialog is not cancelable, so back presses and outside taps do not dismiss it, and
        // finishBtn is the only way to close the activity from here.
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }

    private fun startTimer() {
        // For a time of "2", this gives 2 * 60 * 1000 = 120000 ms, counted down in 1000 ms ticks.
        val timerDuration: Long = time.toInt() * 60 * 1000L  // Convert minutes to milliseconds
        countDownTimer = object : CountDownTimer(timerDuration, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With 125000 ms left, this gives 2 minutes and 5 seconds, shown as "02:05".
                val minutes = millisUntilFinished / 1000 / 60
                val seconds = millisUntilFinished / 1000 % 60
                timerIndicatorTextview.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                finishQuiz()
            }
        }.start()
    }
    override fun onDestroy() {
        // Cancelling before super stops further ticks, and it stops the onFinish dialog from
        // opening on a destroyed activity.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * The action bar's up button acts like the back button, and returning true marks the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
