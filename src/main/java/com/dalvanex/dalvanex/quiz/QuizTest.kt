/*
 * Runs a timed multiple-choice quiz in one activity. onCreate reads the test id and time from the
 * intent, starts the countdown and requests the question list through Retrofit; when the list
 * arrives, loadQuestions shows the question at currentQuestionIndex. The click handlers
 * onOptionSelected and onSubmitClicked mark answers, count the score and advance the index.
 * finishQuiz runs when the index reaches the list size or when the timer ends, and shows a score
 * dialog whose button closes the activity. The question list and time sit in the companion object,
 * so they are shared and are reset on each onCreate.
 */
package com.dalvanex.dalvanex.quiz

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.QuizScoreDialogBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.dalvanex.dalvanex.BackendHost

class QuizTest : AppCompatActivity() {

    companion object {
        /**
         * Emptied in onCreate before the fetch, so the handlers' index-against-size guards make
         * them do nothing until the new list arrives.
         */
        var questionModelList = emptyList<ModalDataTop>()
        /**
         * Test length in minutes, kept as text; startTimer parses it with toInt.
         */
        var time: String = ""
    }


    private var apiUrl = BackendHost.or("https://quizhost.example") + "/appcon/quiz/"

    private var currentQuestionIndex = 0
    private var score = 0
    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var option4TextView: TextView
    private lateinit var questionIndicatorTextView: TextView
    private lateinit var questionProgressIndicator: LinearProgressIndicator

    lateinit var timerIndicatorTextview: TextView





    /**
     * The 1-based number of the option last picked for the current question, or null, so the next
     * pick can clear its highlight first.
     */
    private var selectedAnswerIndex: Int? = null
    /**
     * Becomes true on the first pick of a question, so only that pick can add to score;
     * onSubmitClicked sets it back to false.
     */
    private var answered = false
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_test)

        questionTextView = findViewById(R.id.questionTextView)
        option1TextView = findViewById(R.id.option1TextView)
        option2TextView = findViewById(R.id.option2TextView)
        option3TextView = findViewById(R.id.option3TextView)
        option4TextView = findViewById(R.id.option4TextView)
        questionIndicatorTextView = findViewById(R.id.question_indicator_textview)
        questionProgressIndicator = findViewById(R.id.question_progress_indicator)
        timerIndicatorTextview = findViewById(R.id.timer_indicator_textview)

        val testTime = intent.getStringExtra("testTime")
        val testId = intent.getStringExtra("testId")
        questionModelList = emptyList()
        time = testTime.toString()
        // The timer is started right after the request is queued, so the countdown already runs
        // while the questions are loading.
        fetchData(testId)
        startTimer()
        // loadQuestions overwrites this value once the first question is shown.
        questionProgressIndicator.setProgressCompat(40, true)

        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    private fun fetchData(topId: String?) {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        val apiService = retrofit.create(ApiInterfaceTopQues::class.java)

        val call = apiService.getData(topId.toString())

        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so loadQuestions can update views directly.
        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                val dataList = response.body()
                // When the body is null, the list stays empty and no question is shown; onFailure
                // only logs.
                if (dataList != null) {
                    questionModelList = dataList
                    loadQuestions()
                }
            }

            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                Log.e("QuizView", "API call failed: ${t.message}")
            }
        })
    }

    private fun loadQuestions() {
        if (currentQuestionIndex == questionModelList.size) {
            finishQuiz()
            return
        }

        val question = questionModelList[currentQuestionIndex]

        questionIndicatorTextView.text = getString(R.string.question_indicator, currentQuestionIndex + 1, questionModelList.size)

        // Share of questions already passed, for example index 2 of 5 gives 2 / 5 * 100 = 40. The
        // first question shows 0, and 100 is never shown here because index == size goes to
        // finishQuiz instead.
        val progress = (currentQuestionIndex.toFloat() / questionModelList.size.toFloat() * 100).toInt()

        questionProgressIndicator.progress = progress.coerceIn(0, 100)

        // Titles and options are parsed as HTML, so markup in the data is rendered rather than
        // shown as text.
        questionTextView.text = HtmlCompat.fromHtml(question.title, FROM_HTML_MODE_LEGACY)

        val option1 = HtmlCompat.fromHtml(question.opt1, FROM_HTML_MODE_LEGACY)
        val option2 = HtmlCompat.fromHtml(question.opt2, FROM_HTML_MODE_LEGACY)
        val option3 = HtmlCompat.fromHtml(question.opt3, FROM_HTML_MODE_LEGACY)
        val option4 = HtmlCompat.fromHtml(question.opt4, FROM_HTML_MODE_LEGACY)

        // Each option line is assembled from two string resources: option_prefix builds the label,
        // and option_text_with_prefix joins it with the rendered option text.
        option1TextView.text = getString(R.string.option_text_with_prefix, getString(R.string.option_prefix, "\u00bcv\u00bd"), option1)
        option2TextView.text = getString(R.string.option_text_with_prefix, getString(R.string.option_prefix, "\u00bcc\u00bd"), option2)
        option3TextView.text = getString(R.string.option_text_with_prefix, getString(R.string.option_prefix, "\u00bcl\u00bd"), option3)
        option4TextView.text = getString(R.string.option_text_with_prefix, getString(R.string.option_prefix, "\u00bcn\u00bd"), option4)
    }


    fun finishQuiz() {
        // Cancelled so that onFinish cannot open a second dialog after the quiz has ended by
        // answering.
        countDownTimer?.cancel()
        val totalQuestions = questionModelList.size
        // For example, 7 right out of 10 gives 70, which takes the congrats branch; exactly 6 of
        // 10 gives 60 and takes the failed branch, because the test is strictly greater than 60.
        val percentage = (score.toFloat() / totalQuestions.toFloat() * 100).toInt()

        val dialogBinding = QuizScoreDialogBinding.inflate(layoutInflater)

        dialogBinding.scoreProgressIndicator.progress = percentage
        dialogBinding.scoreProgressText.text = getString(R.string.score_progress_placeholder, percentage)

        if(percentage > 60)
        {
            dialogBinding.scoreTitle.text = getString(R.string.congrats_message)
            dialogBinding.scoreTitle.setTextColor(Color.BLUE)
        } else {
            dialogBinding.scoreTitle.text = getString(R.string.failed_message)
            dialogBinding.scoreTitle.setTextColor(Color.RED)
        }

        dialogBinding.scoreSubtitle.text = getString(R.string.score_subtitle, score, totalQuestions)

        dialogBinding.finishBtn.setOnClickListener {
            finish()
        }

        // Not cancelable, so Back does not dismiss it; finishBtn is the only way out, and it
        // closes the activity.
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setCancelable(false)
            .show()
    }




    // Counts down the test time in mm:ss and ends the quiz when it runs out.
    private fun startTimer() {
        val totalTimeInMillis = time.toInt() * 60 * 1000L

        countDownTimer = object : CountDownTimer(totalTimeInMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // With 125000 ms left: 125 seconds, 2 minutes and 5 seconds, shown as "02:05";
                // onTick fires about once per second.
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60

                timerIndicatorTextview.text = String.format("%02d:%02d", minutes, remainingSeconds)
            }

            override fun onFinish() {
                finishQuiz()
            }
        }.start()
    }


    /**
     * Ignored once every question is passed. It maps the tapped view to option 1–4 and compares
     * that with aOption parsed as an int. A correct pick turns green; a wrong pick turns red and
     * the correct option also turns green. Further picks on the same question are still coloured
     * but never scored.
     */
    fun onOptionSelected(view: View) {
        if (currentQuestionIndex >= questionModelList.size) return
        selectedAnswerIndex?.let {
            resetOption(it)
        }

        val selectedTextView = view as TextView
        selectedAnswerIndex = when (selectedTextView.id) {
            R.id.option1TextView -> 1
            R.id.option2TextView -> 2
            R.id.option3TextView -> 3
            R.id.option4TextView -> 4
            else -> null
        }

        val correctAnswer = questionModelList[currentQuestionIndex].aOption.toInt()

        val firstPick = !answered
        answered = true
        if (selectedAnswerIndex == correctAnswer) {

            selectedTextView.setBackgroundColor(Color.GREEN)
            // For example, picking 2 (wrong) and then 3 (right) leaves the score unchanged,
            // because answered was already true.
            if (firstPick) score++
        } else {
            selectedTextView.setBackgroundColor(Color.RED)
            val correctOptionTextView = when (correctAnswer) {
                1 -> option1TextView
                2 -> option2TextView
                3 -> option3TextView
                4 -> option4TextView
                else -> null
            }
            correctOptionTextView?.setBackgroundColor(Color.GREEN)
        }
    }

    /**
     * Sets a transparent color and then the rounded_corner drawable to restore the normal look;
     * indices outside 1–4 change nothing.
     */
    private fun resetOption(optionIndex: Int) {
        val optionTextView = when (optionIndex) {
            1 -> option1TextView
            2 -> option2TextView
            3 -> option3TextView
            4 -> option4TextView
            else -> null
        }
        optionTextView?.setBackgroundColor(Color.TRANSPARENT)
        optionTextView?.setBackgroundResource(R.drawable.rounded_corner)
    }

    /**
     * Advances whether or not an option was picked. It clears all four highlights, including the
     * green set on the correct option after a wrong pick, then loadQuestions either shows the next
     * question or, after the last one, calls finishQuiz.
     */
    fun onSubmitClicked(view: View) {
        if (currentQuestionIndex >= questionModelList.size) return
        currentQuestionIndex++
        answered = false
        option1TextView.setBackgroundColor(Color.TRANSPARENT)
        option1TextView.setBackgroundResource(R.drawable.rounded_corner)
        option2TextView.setBackgroundColor(Color.TRANSPARENT)
        option2TextView.setBackgroundResource(R.drawable.rounded_corner)
        option3TextView.setBackgroundColor(Color.TRANSPARENT)
        option3TextView.setBackgroundResource(R.drawable.rounded_corner)
        option4TextView.setBackgroundColor(Color.TRANSPARENT)
        option4TextView.setBackgroundResource(R.drawable.rounded_corner)
        loadQuestions()

    }


    override fun onDestroy() {
        // Stops the countdown so that it does not call finishQuiz after the activity is destroyed.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Makes the action bar's up arrow behave like the Back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
