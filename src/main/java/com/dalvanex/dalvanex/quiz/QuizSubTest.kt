/*
 * Runs a timed four-option quiz screen: the test id and time limit come from the launching intent,
 * and the question list is fetched from the backend with Retrofit. Questions and the time limit
 * live in the companion object, and currentQuestionIndex walks through the list. Picking an option
 * colours the answer and may add to the score. Submitting advances the index and reloads the view.
 * finishQuiz runs either when the index passes the last question or when the countdown ends, and
 * it shows a score dialog whose only way out is closing the activity.
 */
package com.dalvanex.dalvanex.quiz

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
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

class QuizSubTest : AppCompatActivity() {
    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var option4TextView: TextView
    private lateinit var testError: TextView
    /**
     * Retrofit requires a base URL ending in a slash, which this concatenation keeps.
     */
    private var apiUrl = BackendHost.or("https://quiz-portal.example") + "/appcon/quiz/";

    private lateinit var questionIndicatorTextView: TextView
    private lateinit var questionProgressIndicator: LinearProgressIndicator
    lateinit var timerIndicatorTextview: TextView

    companion object {
        /**
         * Shared state: fetchData replaces the list on each response, and loadQuestions,
         * onOptionSelected and finishQuiz all read it.
         */
        var questionModelList: List<ModalDataTop> = listOf()
        /**
         * Holds the time limit in minutes, as text; startTimer parses it.
         */
        var time: String = ""
    }

    private var currentQuestionIndex = 0
    private var selectedAnswerIndex: Int? = null
    private var score = 0
    /**
     * Becomes true on the first pick for a question and is cleared by onSubmitClicked, so only a
     * first pick can add to the score.
     */
    private var answered = false
    private var timer: CountDownTimer? = null


    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_sub_test)

        questionTextView = findViewById(R.id.questionTextView)
        option1TextView = findViewById(R.id.option1TextView)
        option2TextView = findViewById(R.id.option2TextView)
        option3TextView = findViewById(R.id.option3TextView)
        option4TextView = findViewById(R.id.option4TextView)
        testError = findViewById(R.id.testError)

        //Progress bar implementation
        questionIndicatorTextView = findViewById(R.id.question_indicator_textview)
        questionProgressIndicator = findViewById(R.id.question_progress_indicator)

        timerIndicatorTextview = findViewById(R.id.timer_indicator_textview)


        val testId = intent.getStringExtra("testId")

        // This must be assigned before startTimer runs, because startTimer parses it.
        time = intent.getStringExtra("testTime").toString()
        // The fetch is asynchronous, so the timer below starts before any question is shown.
        fetchData(testId)


        // The bar shows 40 until loadQuestions sets it from the real index.
        questionProgressIndicator.setProgressCompat(40, true)
        startTimer()
        val actionBar = supportActionBar
        actionBar?.title = ""
        actionBar?.setDisplayHomeAsUpEnabled(true)


    }

    private fun fetchData(cid: String?) {
        val retrofit =
            Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(GsonConverterFactory.create())
                .build()

        val api = retrofit.create(ApiInterfaceTSubQues::class.java)


        api.getData(cid.toString()).enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>,
            ) {
                // A null body becomes an empty list, so getOrNull yields null and the error branch
                // runs with a null title.
                val dataList = response.body() ?: listOf()
                questionModelList = dataList


                val data = questionModelList.getOrNull(currentQuestionIndex)


                // If the first item has no id, its title is shown as the error text instead of
                // loading questions.
                if (data?.id.isNullOrEmpty()) {
                    testError.text = data?.title
                } else {
                    loadQuestions()
                }
            }

            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                testError.text = t.localizedMessage
            }
        })
    }
    private fun loadQuestions() {
        // Reaching size means every question has been submitted. With an empty list, this ends the
        // quiz immediately.
        if (currentQuestionIndex == questionModelList.size) {
            finishQuiz()
            return
        }

        val currentQuestion = questionModelList[currentQuestionIndex]
        questionIndicatorTextView.text = getString(R.string.question_indicator,currentQuestionIndex + 1,questionModelList.size)

        // The progress is the share of questions already passed. For example, index 2 of 5 gives
        // 2/5*100 = 40.
        val progress = ((currentQuestionIndex.toFloat() / questionModelList.size) * 100).toInt()
        questionProgressIndicator.setProgress(progress.coerceIn(0, 100))

        questionTextView.text = HtmlCompat.fromHtml(currentQuestion.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Convert HTML content and include option numbering
        val option1 = HtmlCompat.fromHtml(currentQuestion.opt1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val option2 = HtmlCompat.fromHtml(currentQuestion.opt2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val option3 = HtmlCompat.fromHtml(currentQuestion.opt3, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val option4 = HtmlCompat.fromHtml(currentQuestion.opt4, HtmlCompat.FROM_HTML_MODE_LEGACY)

        option1TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼v½"),
            option1
        )
        option2TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼c½"),
            option2
        )
        option3TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼l½"),
            option3
        )
        option4TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼n½"),
            option4
        )
    }


    /**
     * Cancelling the timer keeps onFinish from calling this again after the last question has
     * ended the quiz.
     */
    fun finishQuiz() {
        timer?.cancel()

        val totalQuestions = questionModelList.size
        val percentage = (score.toFloat() / totalQuestions * 100).toInt()

        val dialogBinding = QuizScoreDialogBinding.inflate(layoutInflater)
        dialogBinding.scoreProgressIndicator.progress = percentage
        dialogBinding.scoreProgressText.text =
            getString(R.string.score_progress_placeholder, percentage)

        // The threshold is strict. For example, 3 of 5 gives 60 and counts as failed, while 4 of 6
        // gives 66 and counts as passed.
        if (percentage > 60) {
            dialogBinding.scoreTitle.text = getString(R.string.congrats_message) // Show congrats
            dialogBinding.scoreTitle.setTextColor(Color.BLUE)
        } else {
            dialogBinding.scoreTitle.text = getString(R.string.failed_message) // Show fail
            dialogBinding.scoreTitle.setTextColor(Color.RED)
        }

        dialogBinding.scoreSubtitle.text =
            getString(R.string.score_subtitle, score, totalQuestions)
        dialogBinding.finishBtn.setOnClickListener {
            finish()
        }

        // The dialog is not cancelable, so the finish button is the only way out, and it closes
        // the activity.
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()

    }


    private fun startTimer() {
        // The minutes are converted to milliseconds, so "10" gives 600000.
        val timeLimit = time.toInt() * 60 * 1000L
        timer = object : CountDownTimer(timeLimit, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val minutes = millisUntilFinished / 1000 / 60
                // For example, 125000 ms left gives 2 minutes and 5 seconds, shown as "02:05".
                val seconds = millisUntilFinished / 1000 % 60
                timerIndicatorTextview.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                finishQuiz()
            }
        }.start()
    }

    fun onOptionSelected(view: View) {
        // Reset previously selected option
        selectedAnswerIndex?.let {
            resetOption(it)
        }

        // Set selected option
        val selectedOptionTextView = view as TextView
        // Option views map to 1-based numbers, matching the numbering that aOption uses.
        selectedAnswerIndex = when (selectedOptionTextView.id) {
            R.id.option1TextView -> 1
            R.id.option2TextView -> 2
            R.id.option3TextView -> 3
            R.id.option4TextView -> 4
            else -> null
        }

        // Update UI based on selection
        val currentQuestion = questionModelList.getOrNull(currentQuestionIndex) ?: return
        // aOption is parsed as the 1-based number of the correct option.
        val answerIndex = currentQuestion.aOption.toInt()
        val firstPick = !answered
        answered = true
        // On a wrong pick, the picked option turns red and the correct one turns green. For
        // example, picking 2 when aOption is "3" marks option2 red and option3 green.
        if (selectedAnswerIndex != answerIndex) {
            selectedOptionTextView.setBackgroundColor(Color.RED)
            val dbOption = when (answerIndex) {
                1 -> option1TextView
                2 -> option2TextView
                3 -> option3TextView
                4 -> option4TextView
                else -> null
            }
            dbOption?.setBackgroundColor(Color.GREEN)
        } else {
            selectedOptionTextView.setBackgroundColor(Color.GREEN)
            // The score rises only if the correct option is the first pick for this question.
            if (firstPick) score++
        }
    }

    private fun resetOption(index: Int) {
        val optionTextView = when (index) {
            1 -> option1TextView
            2 -> option2TextView
            3 -> option3TextView
            4 -> option4TextView
            else -> null
        }
        optionTextView?.let {


            // The colour is cleared first, and then the rounded_corner drawable becomes the final
            // background.
            it.setBackgroundColor(0)
            it.setBackgroundResource(R.drawable.rounded_corner)

        }
    }

    fun onSubmitClicked(view: View) {
        // The index advances before loadQuestions, which either shows the next question or
        // finishes once the index equals the list size.
        currentQuestionIndex++
        answered = false

        // Reset option backgrounds after moving to the next question
        option1TextView.setBackgroundColor(0)
        option1TextView.setBackgroundResource(R.drawable.rounded_corner)

        option2TextView.setBackgroundColor(0)
        option2TextView.setBackgroundResource(R.drawable.rounded_corner)

        option3TextView.setBackgroundColor(0)
        option3TextView.setBackgroundResource(R.drawable.rounded_corner)

        option4TextView.setBackgroundColor(0)
        option4TextView.setBackgroundResource(R.drawable.rounded_corner)



        loadQuestions()
    }

    override fun onDestroy() {
        // Cancelling here stops onFinish from opening the score dialog after the activity is
        // destroyed.
        timer?.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The toolbar up arrow goes through back handling, and returning true marks the event as
        // handled.
        onBackPressed()
        return true
    }


}
