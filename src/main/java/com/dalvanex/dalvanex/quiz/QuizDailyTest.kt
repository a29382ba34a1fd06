/*
 * Runs a timed multiple-choice quiz in one activity. It fetches the questions for the intent's
 * test id over Retrofit, shows them one at a time with four options, checks each tap and adds
 * correct picks to a score shown in a dialog. onCreate starts the fetch and the countdown
 * together, and the fetch callback fills the shared list and shows the first question. Option taps
 * compare the 1-based pick with the question's answer, and submit advances currentQuestionIndex
 * and reloads. The quiz ends either when the index passes the last question or when the timer runs
 * out, and both paths go through finishQuiz.
 */
package com.dalvanex.dalvanex.quiz

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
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

class QuizDailyTest : AppCompatActivity() {

    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var option4TextView: TextView
    private lateinit var questionIndicatorTextView: TextView
    private lateinit var questionProgressIndicator: LinearProgressIndicator
    lateinit var timerIndicatorTextview: TextView

    private var currentQuestionIndex = 0
    /**
     * 1-based number of the option tapped for the current question, or null before any tap; the
     * next tap uses it to clear the old highlight.
     */
    private var selectedAnswerIndex: Int? = null
    private var score = 0
    /**
     * Set by the first tap on a question so later taps can recolor but never add to the score;
     * onSubmitClicked clears it.
     */
    private var questionAnswered = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Ends in a slash, which Retrofit's builder requires for a base URL that has a path.
     */
    private val apiUrl = BackendHost.or("https://quizsite.example") + "/appcon/quiz/"


    /**
     * Kept in the companion, so every instance of this activity shares the list and time limit;
     * onCreate and the fetch callback overwrite them.
     */
    companion object {
        var questionModelList: List<ModalDataTop> = emptyList()
        var time: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_daily_test)

        questionTextView = findViewById(R.id.questionTextView)
        option1TextView = findViewById(R.id.option1TextView)
        option2TextView = findViewById(R.id.option2TextView)
        option3TextView = findViewById(R.id.option3TextView)
        option4TextView = findViewById(R.id.option4TextView)

        questionIndicatorTextView = findViewById(R.id.question_indicator_textview)
        questionProgressIndicator = findViewById(R.id.question_progress_indicator)
        timerIndicatorTextview = findViewById(R.id.timer_indicator_textview)

        val subjectId = intent.getStringExtra("testId")
        time = intent.getStringExtra("testTime").toString()
        // The fetch is asynchronous, so the timer below starts before any question is on screen.
        fetchData(subjectId);

        questionProgressIndicator.setProgressCompat(40, true);
        startTimer()

        val actionBar: ActionBar? = supportActionBar
        actionBar?.title = ""
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun fetchData(subjectId: String?) {
        val retrofit =
            Retrofit.Builder().baseUrl(apiUrl).addConverterFactory(GsonConverterFactory.create())
                .build()
        val apiinterface = retrofit.create(ApiInterfaceDailyQues::class.java)
        val call = apiinterface.getData(subjectId.toString())
        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(
                call: Call<List<ModalDataTop>>,
                response: Response<List<ModalDataTop>>
            ) {
                // A response without a body, such as a non-success status, leaves the list
                // unchanged and loads nothing.
                response.body()?.let {
                    questionModelList = it
                    loadQuestions()
                }
            }

            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                Toast.makeText(this@QuizDailyTest, "Could not load questions", Toast.LENGTH_LONG).show()
                // Closing the activity here also runs onDestroy, which cancels the countdown.
                finish()
            }
        })
    }

    private fun loadQuestions() {
        // Reached when submit on the last question moves the index one past the end;
        // onSubmitClicked never raises it beyond size.
        if (currentQuestionIndex == questionModelList.size) {
            finishQuiz()
            return
        }

        val currentQuestion = questionModelList[currentQuestionIndex]

        questionIndicatorTextView.text = getString(
            R.string.question_indicator,
            (currentQuestionIndex + 1), questionModelList.size
        )
        // Counts questions already passed, so the first shows 0; index 2 of 5 gives 2 / 5 * 100 =
        // 40.
        val progress = ((currentQuestionIndex.toFloat() / questionModelList.size) * 100).toInt()
        questionProgressIndicator.setProgress(progress.coerceIn(0, 100))

        // The question and options are parsed as HTML in legacy mode, so markup from the backend
        // renders as styled text.
        questionTextView.text = HtmlCompat.fromHtml(currentQuestion.title, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val option1Text = HtmlCompat.fromHtml(currentQuestion.opt1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option1TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼v½"),
            option1Text
        )

        val option2Text = HtmlCompat.fromHtml(currentQuestion.opt2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option2TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼c½"),
            option2Text
        )

        val option3Text = HtmlCompat.fromHtml(currentQuestion.opt3, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option3TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼l½"),
            option3Text
        )

        val option4Text = HtmlCompat.fromHtml(currentQuestion.opt4, HtmlCompat.FROM_HTML_MODE_LEGACY)
        option4TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix, "¼n½"),
            option4Text
        )

    }

    /**
     * Reached from both loadQuestions and the timer's onFinish; it cancels the countdown first so
     * the timer cannot call it again, then builds the result dialog.
     */
    fun finishQuiz() {
        countDownTimer?.cancel()
        val totalQuestions = questionModelList.size
        // Truncated integer percentage: 3 of 5 gives 60, which takes the failed branch because the
        // test is strictly greater than 60, while 4 of 5 gives 80 and congratulates.
        val percentage = ((score.toFloat() / totalQuestions) * 100).toInt()
        val binding = QuizScoreDialogBinding.inflate(layoutInflater)

        binding.scoreProgressIndicator.setProgress(percentage)
        binding.scoreProgressText.text =
            getString(R.string.score_progress_placeholder, percentage)

        if (percentage > 60) {
            binding.scoreTitle.text = getString(R.string.congrats_message)
            binding.scoreTitle.setTextColor(Color.BLUE)
        } else {
            binding.scoreTitle.text = getString(R.string.failed_message)
            binding.scoreTitle.setTextColor(Color.RED)
        }

        binding.scoreSubtitle.text = getString(
            R.string.score_subtitle,
            score,
            totalQuestions
        )
        binding.finishBtn.setOnClickListener {
            finish()
        }

        // Not cancelable, so the finish button, which closes the activity, is the only way out.
        AlertDialog.Builder(this)
            .setView(binding.root)
            .setCancelable(false)
            .show()
    }

    private fun startTimer() {
        // A blank time creates no timer, so the quiz runs untimed and the null-safe cancel calls
        // skip it.
        if (time.isNotBlank()) {
            // Converts minutes to milliseconds: "15" gives 15 * 60 * 1000 = 900000.
            val totalTimeInMillis = time.toInt() * 60 * 1000L

            countDownTimer = object : CountDownTimer(totalTimeInMillis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // Floors the remaining time to whole seconds and splits it, e.g. 125400 ms
                    // gives 125 s, shown as 02:05.
                    val seconds = millisUntilFinished / 1000
                    val minutes = seconds / 60
                    val remainingSeconds = seconds % 60
                    timerIndicatorTextview.text =
                        String.format("%02d:%02d", minutes, remainingSeconds)
                }

                override fun onFinish() {
                    finishQuiz()
                }
            }.start()
        }
    }

    fun onOptionSelected(view: View) {
        // Restores the previously tapped option's background before the new one is marked.
        selectedAnswerIndex?.let { resetOption(it) }

        val selectedOption = view as TextView
        selectedAnswerIndex = when (selectedOption.id) {
            R.id.option1TextView -> 1
            R.id.option2TextView -> 2
            R.id.option3TextView -> 3
            R.id.option4TextView -> 4
            else -> null
        }

        // aOption holds the 1-based number of the right option as text, compared with
        // selectedAnswerIndex.
        val correctAnswerIndex = questionModelList[currentQuestionIndex].aOption.toInt()

        // A wrong pick turns red and reveals the right option in green. A later tap on the right
        // one turns green but adds nothing, because questionAnswered is already true.
        if (selectedAnswerIndex != correctAnswerIndex) {
            selectedOption.setBackgroundColor(Color.RED)
            when (correctAnswerIndex) {
                1 -> option1TextView
                2 -> option2TextView
                3 -> option3TextView
                4 -> option4TextView
                else -> null
            }?.setBackgroundColor(Color.GREEN)
        } else {
            selectedOption.setBackgroundColor(Color.GREEN)
            if (!questionAnswered) score++
        }
        questionAnswered = true
    }

    /**
     * Maps a 1-based number to its option view and restores the rounded default background;
     * numbers outside 1..4 do nothing.
     */
    private fun resetOption(index: Int) {
        val option = when (index) {
            1 -> option1TextView
            2 -> option2TextView
            3 -> option3TextView
            4 -> option4TextView
            else -> null
        }
        option?.apply {
            setBackgroundColor(Color.TRANSPARENT)
            setBackgroundResource(R.drawable.rounded_corner)
        }
    }

    fun onSubmitClicked(view: View) {
        // Keeps the index from passing size, so extra submits after the end never read past the
        // list.
        if (currentQuestionIndex >= questionModelList.size) return
        currentQuestionIndex++
        questionAnswered = false

        // Clears the marks from all four options, including the revealed correct answer, which
        // resetOption does not touch.
        listOf(option1TextView, option2TextView, option3TextView, option4TextView).forEach {
            it.apply {
                setBackgroundColor(Color.TRANSPARENT)
                setBackgroundResource(R.drawable.rounded_corner)
            }
        }

        loadQuestions()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        // Stops the countdown so onFinish cannot open a dialog for a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }
}
