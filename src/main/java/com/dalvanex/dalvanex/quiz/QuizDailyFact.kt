/*
 * Shows one daily fact item whose fields arrive as intent extras from the list screen. The title
 * goes to both the action bar and a text view, and the date is formatted through a string
 * resource. Glide loads the image extra, and the description is rendered from HTML. The share
 * button sends the link extra as plain text through a system chooser. The up arrow goes back the
 * same way as the back button.
 */
package com.dalvanex.dalvanex.quiz

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R

class QuizDailyFact : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz_daily_fact)

        val actionBar: ActionBar? = supportActionBar
        val intent = intent
        val title = intent.getStringExtra("title")
        val img = intent.getStringExtra("fcImg")
        val desc = intent.getStringExtra("fcDesc")
        val date = intent.getStringExtra("fcDate")
        val link = intent.getStringExtra("fcLink")
        val cTitle = findViewById<TextView>(R.id.current_title)
        val cImg = findViewById<ImageView>(R.id.current_img)
        val cDesc = findViewById<TextView>(R.id.current_desc)
        val cDesc_date = findViewById<TextView>(R.id.current_desc_date)
        val shareBtn : Button = findViewById(R.id.alert_share)
        if (actionBar != null) {
            actionBar.title = title
        }
        actionBar?.setDisplayHomeAsUpEnabled(true)

        cTitle.text = title
        // The date extra is filled into the date_placeholder string resource rather than shown as
        // raw text.
        cDesc_date.text = getString(R.string.date_placeholder,date)

        // Glide loads asynchronously, and the request is tied to this activity's lifecycle.
        Glide.with(this).load(img).into(cImg)
        // The string template turns a missing description extra into the literal text "null".
        // Legacy mode separates block elements with blank lines.
        cDesc.text=HtmlCompat.fromHtml("$desc", HtmlCompat.FROM_HTML_MODE_LEGACY)

        // The listener captures the link read once in onCreate.
        shareBtn.setOnClickListener {
            shareContent(link)
        }


    }
    override fun onSupportNavigateUp(): Boolean {
        // Returning true marks the up navigation as handled.
        onBackPressed()
        return true
    }

    /**
     * If the link is null, tapping share does nothing at all.
     */
    private fun shareContent(alertLink: String?) {
        val url = alertLink

        // Check if the URL is not null
        if (url != null) {
            // Create a share message
            val shareMessage = "Check out this notification:\n$url"

            // Create an Intent to share the content
            val shareIntent = Intent(Intent.ACTION_SEND)
            // The plain-text type lets any app that accepts text appear in the chooser.
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

            // Start the activity to share the content
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }
}
