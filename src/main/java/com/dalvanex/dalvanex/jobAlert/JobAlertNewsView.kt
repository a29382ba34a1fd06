/*
 * Shows one job alert news item passed in through string extras from JobAlertNews: title, author,
 * date, time, an image loaded with Glide and an HTML description. It also wires three actions: a
 * share button that sends the link as plain text through a chooser, a YouTube label that opens its
 * link with ACTION_VIEW, and an image tap that opens SchoolNotificationImageView with the image
 * URL. All setup happens once in onCreate, and the helper functions are local to it, capturing the
 * extras read there.
 */
package com.dalvanex.dalvanex.jobAlert

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationImageView

class JobAlertNewsView : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_alert_news_view)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = "Job Alert News"
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
        // find data from intent using get extra and assign it to variable
        val cTitle = intent.getStringExtra("cTitle")
        val cImg = intent.getStringExtra("cImg")
        val cDesc = intent.getStringExtra("cDesc")
        val cAuthor = intent.getStringExtra("author")
        val cDate = intent.getStringExtra("cDate")
        val cTime = intent.getStringExtra("cTime")
        val cLink = intent.getStringExtra("cLink")
        // Only these extras are read here; others that JobAlertNews sends, such as cId,
        // syllabusLink and typeText, go unused on this screen.
        val cYoutube = intent.getStringExtra("youtubeLink")

        //for textview and imageview variable
        val tvTitle = findViewById<TextView>(R.id.current_title)
        val ivImage = findViewById<ImageView>(R.id.current_img)
        val tvDescription = findViewById<TextView>(R.id.current_desc)
        val tvUserName = findViewById<TextView>(R.id.noticeUsername)
        val tvDate = findViewById<TextView>(R.id.noticeDate)
        val tvTime = findViewById<TextView>(R.id.noticeTime)
        val tvYoutube = findViewById<TextView>(R.id.view_youtube)
        val share = findViewById<Button>(R.id.alert_share)

        // set data to textview and imageview
        tvTitle.text = cTitle
        tvUserName.text = cAuthor
        tvDate.text = cDate
        tvTime.text = cTime
        // Glide loads cImg asynchronously into the ImageView, tied to this activity's lifecycle.
        Glide.with(this).load(cImg).into(ivImage)
        // The description is parsed as HTML in legacy mode, so markup such as paragraphs and bold
        // shows as formatted text.
        tvDescription.text = HtmlCompat.fromHtml(cDesc.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)

        // share link
        fun shareContent(alertLink: String?) {
            // With no link the share button does nothing.
            if (alertLink != null) {
                val shareBody = "Check out this notification:\n$alertLink"
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "text/plain"
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                startActivity(Intent.createChooser(sendIntent, "Share via"))
            }
        }

        share.setOnClickListener {
            shareContent(cLink)
        }

// view youtube link
        fun viewYoutube(youtubeLink: String?) {
            if (youtubeLink != null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink)))
            }
        }

        // With no YouTube link the label is removed from the layout and no listener is set, so
        // viewYoutube only runs with a non-empty link.
        if (cYoutube.isNullOrEmpty()) {
            tvYoutube.visibility = TextView.GONE
        } else {
            tvYoutube.setOnClickListener {
                viewYoutube(cYoutube)
            }
        }

        // image view
        ivImage.setOnClickListener {
            // The image URL is handed to SchoolNotificationImageView under the key IMAGE_URL.
            val intent = Intent(this, SchoolNotificationImageView::class.java)
            intent.putExtra("IMAGE_URL", cImg)
            startActivity(intent)
        }


    }

    /**
     * Acts like the back button, closing this screen; returning true marks the up action as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
