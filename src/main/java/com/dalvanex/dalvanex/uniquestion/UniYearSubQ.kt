/*
 * Shows a detail screen for one item: the launching intent supplies a title and a link, the title
 * is shown in the layout, and tapping the download button hands the link to another app.
 */
package com.dalvanex.dalvanex.uniquestion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvanex.dalvanex.R

class UniYearSubQ : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_uni_year_sub_q)

        val title = intent.getStringExtra("title")
        // This is null if the launching intent did not set this extra.
        val url = intent.getStringExtra("url")

        val actionBar = supportActionBar
        actionBar?.title = "Detail"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val subName = findViewById<TextView>(R.id.sub_name)
        val downloadBtn = findViewById<Button>(R.id.download_paper_btn)

        subName.text = getString(R.string.sub_name, title)

        downloadBtn.setOnClickListener {
            downloadFile(url)
        }
    }
    private fun downloadFile(url: String?) {
        // ACTION_VIEW lets the system choose an installed app to open the parsed link.
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        startActivity(i)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation acts like the back button and closes this screen.
        onBackPressed()
        return true
    }
}
