/*
 * Runs a timed quiz screen. It fetches a question list for the "testId" and "subId" extras, shows
 * the options and labels of the entry at the current index, and starts a countdown whose length
 * comes from that entry. The steps run in a fixed order: fetchData's callback stores the list and
 * calls loadQuestions, which sets time and then startTimer. When the countdown ends, a
 * non-cancelable dialog is shown whose button closes the activity. The list and the duration live
 * in the companion object, so they are shared by every instance and persist after this activity is
 * gone.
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

class QuizSubMainTest : AppCompatActivity() {
    /**
     * Only read by loadQuestions; with the initial 0, the first entry of the fetched list is
     * shown.
     */
    private var currentQuestionIndex = 0
    private var apiUrl = BackendHost.or("https://quiz-api.example") + "/appcon/quiz/"
    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var part1Section: TextView
    private lateinit var part2Section: TextView
    private lateinit var part3Section: TextView
    private lateinit var questionIndicatorTextView: TextView
    private lateinit var questionProgressIndicator: LinearProgressIndicator
    private lateinit var timerIndicatorTextview: TextView
    /**
     * Nullable so a running timer can be cancelled before a new one starts and when the activity
     * is destroyed.
     */
    private var countDownTimer: CountDownTimer? = null

    companion object {
        /**
         * Overwritten on each successful fetch; any earlier value from another instance stays
         * until then.
         */
        var questionModelList: List<ModalDataTop> = listOf()
        var time: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_sub_main_test)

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

        val tempTitle = intent.getStringExtra("title")
        val tempId = intent.getStringExtra("testId")
        val tempSubId = intent.getStringExtra("subId")

        supportActionBar?.run {
            title = tempTitle
            setDisplayHomeAsUpEnabled(true)
        }

        fetchData(tempId, tempSubId)
    }

    private fun fetchData(tempId: String?, tempSubId: String?) {
        val retrofit = Retrofit.Builder()
                .baseUrl(apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val apiInterface = retrofit.create(ApiInterfaceSubMainQues::class.java)
        // A missing extra becomes the literal string "null" through Kotlin's toString on a null
        // String?.
        val call = apiInterface.getData(tempId.toString(), tempSubId.toString())

        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(call: Call<List<ModalDataTop>?>, response: Response<List<ModalDataTop>?>) {
                val temps = response.body()
                // With a null body, nothing is displayed and no timer starts.
                if (temps != null) {
                    questionModelList = temps
                    loadQuestions()
                }
            }

            // Failures are ignored, so the screen stays empty and no countdown runs.
            override fun onFailure(call: Call<List<ModalDataTop>?>, t: Throwable) {
            }
        })
    }

    private fun loadQuestions() {
        // Returns without setting time or starting the timer when the list is empty or shorter
        // than the index.
        val currentQuestion: ModalDataTop = questionModelList.getOrNull(currentQuestionIndex) ?: return
        questionTextView.text = ""
        // Options are parsed as HTML, so markup in the fetched text is rendered rather than shown
        // literally.
        option1TextView.text = HtmlCompat.fromHtml(currentQuestion.opt1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option2TextView.text = HtmlCompat.fromHtml(currentQuestion.opt2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option3TextView.text = HtmlCompat.fromHtml(currentQuestion.opt3, HtmlCompat.FROM_HTML_MODE_LEGACY)

        part1Section.text = currentQuestion.optId1
        part2Section.text = currentQuestion.optId2
        part3Section.text = currentQuestion.optId3

        // The question's id holds the test duration in minutes
        time = currentQuestion.id
        startTimer()
    }

    /**
     * Shows fixed resource strings and a full progress bar; nothing here depends on the answers.
     */
    fun finishQuiz() {
        val scoreDialogBinding = QuizScoreDialogBinding.inflate(layoutInflater)
        scoreDialogBinding.scoreProgressIndicator.progress = 100
        scoreDialogBinding.scoreProgressText.setText(R.string.scoreProgressString)
        scoreDialogBinding.scoreTitle.setText(R.string.scoreTitleString)
        scoreDialogBinding.scoreTitle.setTextColor(Color.RED)
        scoreDialogBinding.scoreSubtitle.setText(R.string.scoreSubtitleString)
        scoreDialogBinding.finishBtn.setOnClickListener {
            finish()
        }

        // Not cancelable, so back presses and outside taps cannot dismiss it; only finishBtn ends
        // the activity.
        AlertDialog.Builder(this)
                .setView(scoreDialogBinding.root)
                .setCancelable(false)
                .show()
    }

    private fun startTimer() {
        // Converts minutes to milliseconds, for example "30" gives 30 * 60 * 1000 = 1,800,000 ms.
        val totalTimeInMillis = time.toInt() * 60 * 1000L
        val countdownInterval = 1000L

        // Cancelling first ensures that only one countdown drives the timer text.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTimeInMillis, countdownInterval) {
            override fun onTick(remainingTimeInMillis: Long) {
                // For example, 125,000 ms left gives 125 s, so the minutes are 2 and the seconds
                // 5, shown as "02:05".
                val minutes = remainingTimeInMillis / 1000 / 60
                val seconds = (remainingTimeInMillis / 1000) % 60
                timerIndicatorTextview.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // The countdown can outlive a closing activity, and showing a dialog on a
                // finishing or destroyed activity would fail.
                if (isFinishing || isDestroyed) return
                finishQuiz()
            }
        }.start()
    }

    override fun onDestroy() {
        // Stops further onTick and onFinish callbacks, which would otherwise still touch this
        // activity's views after it is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    /**
     * Makes the action bar's up arrow behave like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
