/*
 * Runs a timed multiple-choice test. On create it reads a test id and a minute count from the
 * launching intent, starts a countdown and requests the question list through Retrofit. On success
 * the list is stored in the shared companion field and the first question is drawn. A tap on an
 * option colours it, reveals the right answer and scores only the first tap on each question.
 * Submit clears the colours, advances the index and redraws. When the index reaches the list size,
 * or the countdown ends, finishQuiz stops the timer and shows a score dialog that cannot be
 * cancelled; its button closes the screen.
 */
package com.dalvanex.dalvanex.quiz

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import android.widget.Toast
import android.view.View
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

class QuizAllTest : AppCompatActivity() {

    /**
     * Retrofit needs a base URL that has a path to end in a slash, which the appended
     * "/appcon/quiz/" provides.
     */
    private var apiUrl = BackendHost.or("https://quiz-portal.example") + "/appcon/quiz/"
    private lateinit var questionTextView: TextView
    private lateinit var option1TextView: TextView
    private lateinit var option2TextView: TextView
    private lateinit var option3TextView: TextView
    private lateinit var option4TextView: TextView
    private lateinit var questionIndicatorTextView: TextView
    private lateinit var questionProgressIndicator: LinearProgressIndicator
    lateinit var timerIndicatorTextview: TextView
    /**
     * This is the position in questionModelList of the question on screen. loadQuestions treats a
     * value equal to the list size as the end of the test.
     */
    private var currentQuestionIndex = 0
    private var score = 0
    /**
     * This holds the 1-based option number of the last tap, or null. The next tap uses it to undo
     * that option's highlight.
     */
    private var selectedAnswerIndex: Int? = null
    /**
     * This is the index of the last question that got any tap, compared with currentQuestionIndex
     * to detect a first tap. It starts at -1 so that no real index matches it.
     */
    private var answeredQuestionIndex = -1
    /**
     * The timer is kept so that finishQuiz and onDestroy can cancel it.
     */
    private var quizTimer: CountDownTimer? = null
    /**
     * These values live on the class, not the instance. startTimer reads the minute string from
     * time.
     */
    companion object{
        var questionModelList: List<ModalDataTop> = listOf()
        var time = ""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_all_test)

        // Initialize views
        questionTextView = findViewById(R.id.questionTextView)
        option1TextView = findViewById(R.id.option1TextView)
        option2TextView = findViewById(R.id.option2TextView)
        option3TextView = findViewById(R.id.option3TextView)
        option4TextView = findViewById(R.id.option4TextView)
        questionIndicatorTextView = findViewById(R.id.question_indicator_textview)
        questionProgressIndicator = findViewById(R.id.question_progress_indicator)
        timerIndicatorTextview = findViewById(R.id.timer_indicator_textview)
        // fetchData only queues the request, so the countdown starts before any question is shown.
        // The initial progress of 40 stays until loadQuestions overwrites it.
        val testitem = intent.getStringExtra("testId")
         time = intent.getStringExtra("testTime").toString()


        // Load questions from the server
        fetchData(testitem)

        // Set progress indicator
        questionProgressIndicator.setProgressCompat(40, true)

        // Start the timer
        startTimer()


        val actionbar = supportActionBar
        actionbar?.let {
            it.title = ""
            // Tapping the up arrow reaches onSupportNavigateUp, which goes back like the back key.
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun fetchData(sub: String?) {
        val retrofit = Retrofit.Builder()
            .baseUrl(apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val api = retrofit.create(ApiInterfaceAllQues::class.java)
        val call = api.getData(sub.toString())
        // On Android, Retrofit delivers these callbacks on the main thread, so loadQuestions can
        // touch views directly.
        call.enqueue(object : Callback<List<ModalDataTop>> {
            override fun onResponse(call: Call<List<ModalDataTop>>, response: Response<List<ModalDataTop>>) {
                // body() is null for a non-2xx response. In that case no question is drawn and no
                // toast appears.
                val apiResponse = response.body()
                apiResponse?.let {
                    questionModelList = it
                    loadQuestions()
                }
            }

            override fun onFailure(call: Call<List<ModalDataTop>>, t: Throwable) {
                Toast.makeText(this@QuizAllTest, "Could not load questions", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun loadQuestions() {
        // With 5 questions, the fifth submit raises the index to 5, which equals the size and ends
        // the test. An empty list ends it at once.
        if (currentQuestionIndex == questionModelList.size) {
            finishQuiz()
            return
        }

        val currentQuestion = questionModelList[currentQuestionIndex]

        // Set question indicator text
        questionIndicatorTextView.text = getString(
            R.string.question_indicator, currentQuestionIndex + 1, questionModelList.size
        )

        // Calculate progress
        val progress = ((currentQuestionIndex.toFloat() / questionModelList.size) * 100).toInt()
        // Progress counts the questions before the current one, so index 2 of 5 gives 40. The
        // first question shows 0, and the bar never reaches 100 while a question is shown.
        questionProgressIndicator.progress = progress.coerceIn(0, 100)

        // Extract text from HTML format for question and options
        questionTextView.text = HtmlCompat.fromHtml(currentQuestion.title, HtmlCompat.FROM_HTML_MODE_LEGACY)

        // Titles and options arrive as HTML and are parsed into styled text.
        var option1 = HtmlCompat.fromHtml(currentQuestion.opt1, HtmlCompat.FROM_HTML_MODE_LEGACY)
        var option2 = HtmlCompat.fromHtml(currentQuestion.opt2, HtmlCompat.FROM_HTML_MODE_LEGACY)
        var option3 = HtmlCompat.fromHtml(currentQuestion.opt3, HtmlCompat.FROM_HTML_MODE_LEGACY)
        var option4 = HtmlCompat.fromHtml(currentQuestion.opt4, HtmlCompat.FROM_HTML_MODE_LEGACY)

// Set option texts using string resources
        option1TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix,"¼v½"), option1
        )
        // getString formats with String.format, which turns the parsed option into plain text, so
        // any HTML styling is dropped in the option views.
        option2TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix,"¼c½"), option2
        )
        option3TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix,"¼l½"), option3
        )
        option4TextView.text = getString(
            R.string.option_text_with_prefix,
            getString(R.string.option_prefix,"¼n½"), option4
        )

    }


    fun finishQuiz() {
        // Cancelling stops a later onFinish from calling finishQuiz a second time after the last
        // submit has already shown the dialog.
        quizTimer?.cancel()
        val totalQuestions = questionModelList.size
        // For example, 4 of 6 gives 66 and the congratulation message, while 3 of 5 gives exactly
        // 60 and the failure message, because the test is a strict greater-than. An empty list
        // gives NaN, which toInt() turns into 0.
        val percentage = ((score.toFloat() / totalQuestions) * 100).toInt()

        val dialogView = QuizScoreDialogBinding.inflate(layoutInflater)
        dialogView.apply {
            scoreProgressIndicator.progress = percentage
            scoreProgressText.text = getString(R.string.score_progress_placeholder, percentage)
            if (percentage > 60) {
                scoreTitle.text = getString(R.string.congrats_message)
                scoreTitle.setTextColor(Color.BLUE)
            } else {
                scoreTitle.text = getString(R.string.failed_message)
                scoreTitle.setTextColor(Color.RED)
            }
            scoreSubtitle.text = getString(R.string.score_subtitle, score, totalQuestions)
        }
        fun finishClick(){
            finish()
        }
        dialogView.finishBtn.setOnClickListener {
            finishClick()
        }

        val builder = AlertDialog.Builder(this)
        builder.setView(dialogView.root)
        // The dialog cannot be dismissed by back or outside taps, so finishBtn and its finish()
        // call are the only way out.
        builder.setCancelable(false)
        builder.show()
    }



    private fun startTimer() {
        // The minute string is converted to milliseconds, so "15" becomes 900000 ms, ticking once
        // per second.
        val durationInMillis = time.toInt() * 60 * 1000L // Convert minutes to milliseconds
        val countDownTimer = object : CountDownTimer(durationInMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For example, 125000 ms remaining becomes 2 minutes and 5 seconds, shown as
                // 02:05.
                val minutes = (millisUntilFinished / 1000) / 60
                val seconds = (millisUntilFinished / 1000) % 60
                timerIndicatorTextview.text = String.format("%02d:%02d", minutes, seconds)
            }

            override fun onFinish() {
                // When time runs out, the score covers only the taps made so far but is still
                // divided by the full question count.
                finishQuiz()
            }
        }
        countDownTimer.start()
        quizTimer = countDownTimer
    }

    override fun onDestroy() {
        // Cancelling stops callbacks from reaching views of a destroyed activity.
        quizTimer?.cancel()
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


// Function to handle option selection
fun onOptionSelected(view: View) {
    // Reset previous selection

    selectedAnswerIndex?.let {
        // Only the previous tap is restored, so a green correct option revealed earlier stays
        // coloured.
        resetOption(it)
    }

    // Highlight new selected option
    val selectedOption = view as TextView
    // Options are numbered 1 to 4, the same scale as aOption, so the two can be compared directly.
    val optionIndex = when (selectedOption.id) {
        R.id.option1TextView -> 1
        R.id.option2TextView -> 2
        R.id.option3TextView -> 3
        R.id.option4TextView -> 4
        else -> null
    }

    // Set new selected option
    selectedAnswerIndex = optionIndex

    // aOption carries the correct option's 1-based number as text and is parsed with toInt.
    val correctAnsStr = questionModelList[currentQuestionIndex].aOption
    val correctAns = correctAnsStr.toInt()
    // If a user taps wrong and then right on question 2, the first tap sets answeredQuestionIndex
    // to 2, so the later correct tap turns green but adds no point.
    val firstTap = answeredQuestionIndex != currentQuestionIndex
    answeredQuestionIndex = currentQuestionIndex



    if (selectedAnswerIndex == correctAns) {
        selectedOption.setBackgroundColor(Color.GREEN)
        if (firstTap) score++
    } else {
        //incorrect selection
        selectedOption.setBackgroundColor(Color.RED)
        val cc = correctAnsStr.toInt()

        // The right answer turns green beside the red choice. If correct is 3 and the user taps 2
        // and then 1, option 2 is reset, option 1 turns red and option 3 stays green.
        when (cc) {
            1 -> option1TextView.setBackgroundColor(Color.GREEN)
            2 -> option2TextView.setBackgroundColor(Color.GREEN)
            3 -> option3TextView.setBackgroundColor(Color.GREEN)
            4 -> option4TextView.setBackgroundColor(Color.GREEN)
        }
    }
}

// Function to reset a specific option
private fun resetOption(index: Int) {
    // An index outside 1 to 4 leaves option null, and nothing is restyled.
    var option: TextView? = null

    when (index) {
        1 -> option = option1TextView
        2 -> option = option2TextView
        3 -> option = option3TextView
        4 -> option = option4TextView
    }

    option?.let {
        it.setBackgroundColor(Color.TRANSPARENT) // Set default color
        // The drawable replaces the plain colour set just before, giving back the normal rounded
        // look.
        it.setBackgroundResource(R.drawable.rounded_corner) // Set default background drawable
    }
}

// Function for Submit button (dynamic question change)
fun onSubmitClicked(view: View) {
    // This guard makes submit a no-op until questions have loaded.
    if (questionModelList.isEmpty()) return
    // The index is advanced before the redraw, so loadQuestions shows the next question or ends
    // the test.
    currentQuestionIndex++

    option1TextView.setBackgroundColor(Color.TRANSPARENT)
    // All four options are reset, because a wrong answer colours two of them and resetOption would
    // restore only one.
    option1TextView.setBackgroundResource(R.drawable.rounded_corner)

    option2TextView.setBackgroundColor(Color.TRANSPARENT)
    option2TextView.setBackgroundResource(R.drawable.rounded_corner)

    option3TextView.setBackgroundColor(Color.TRANSPARENT)
    option3TextView.setBackgroundResource(R.drawable.rounded_corner)

    option4TextView.setBackgroundColor(Color.TRANSPARENT)
    option4TextView.setBackgroundResource(R.drawable.rounded_corner)

    loadQuestions()
}


}
