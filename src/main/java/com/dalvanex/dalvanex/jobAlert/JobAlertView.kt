/*
 * Shows one job alert detail from string extras, like JobAlertNewsView, but adds a syllabus label
 * and puts the type extra into the action bar title. The label shows the typeText extra and is
 * hidden when that extra is absent. Tapping the label routes by the cId extra: an id of 1 opens
 * SyllabusMain with the type, and any other id opens syllabusLink in Chrome when Chrome can handle
 * it, otherwise in any app that can view it. Share, YouTube and the image load work as on the
 * other detail screen, all set up once in onCreate.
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
import com.dalvanex.dalvanex.syllabus.SyllabusMain

class JobAlertView: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_alert_view)

        // type is used twice: in the action bar title and as the SYLLABUS_TYPE extra passed to
        // SyllabusMain.
        val type = intent.getStringExtra("type")
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = "Job Alert " + type.toString()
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
        val cYoutube = intent.getStringExtra("youtubeLink")
        val cSyllabus = intent.getStringExtra("syllabusLink")
        val cQualificationType = intent.getStringExtra("typeText")
        val cId = intent.getStringExtra("cId")

        //for textview and imageview variable
        val tvTitle = findViewById<TextView>(R.id.current_title)
        val ivImage = findViewById<ImageView>(R.id.current_img)
        val tvDescription = findViewById<TextView>(R.id.current_desc)
        val tvUserName = findViewById<TextView>(R.id.noticeUsername)
        val tvDate = findViewById<TextView>(R.id.noticeDate)
        val tvTime = findViewById<TextView>(R.id.noticeTime)
        val tvSyllabus = findViewById<TextView>(R.id.view_syllabus)
        val tvYoutube = findViewById<TextView>(R.id.view_youtube)
        val share = findViewById<Button>(R.id.alert_share)

        // set data to textview and imageview
        tvTitle.text = cTitle
        tvUserName.text = cAuthor
        tvDate.text = cDate
        tvTime.text = cTime
        Glide.with(this).load(cImg).into(ivImage)


        // Only a null extra hides the label; an empty string keeps it visible with no text.
        if (cQualificationType != null) {
            tvSyllabus.text = cQualificationType
        } else {
            tvSyllabus.visibility = TextView.GONE
        }
        tvDescription.text = HtmlCompat.fromHtml(cDesc.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)


        // share link
        fun shareContent(alertLink: String?) {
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

        // view syllabus link
        fun viewSyllabus(syllabusLink: String?, isSyllabus: String?, type: String?) {


            // The id arrives through toString, so a missing cId never equals "1" and falls to the
            // link branch. For example, cId "1" opens SyllabusMain, while cId "12" with a link
            // opens the browser.
            if (isSyllabus == "1"){
                val intent = Intent(this, SyllabusMain::class.java)
                intent.putExtra("SYLLABUS_TYPE", type)
                startActivity(intent)
            }

            else {

                // An empty or missing link ends the tap with nothing opened.
                if (!syllabusLink.isNullOrEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(syllabusLink))
                    // setPackage limits the intent to Chrome; resolveActivity returns null when no
                    // Chrome activity can take it, and then the same view intent is sent without a
                    // package.
                    intent.setPackage("com.android.chrome")
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(syllabusLink)))
                    }
                }
            }


        }
        tvSyllabus.setOnClickListener {
            viewSyllabus(cSyllabus, cId.toString(), type.toString())
        }

// view youtube link
        fun viewYoutube(youtubeLink: String?) {
            if (youtubeLink != null) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeLink)))
            }
        }

        // With no YouTube link the label is removed and no listener is set, so viewYoutube only
        // receives a non-empty link.
        if (cYoutube.isNullOrEmpty()) {
            tvYoutube.visibility = TextView.GONE
        } else {
            tvYoutube.setOnClickListener {
                viewYoutube(cYoutube)
            }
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
