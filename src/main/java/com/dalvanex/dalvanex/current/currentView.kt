/*
 * Shows one item in detail, using string extras from the launching intent. "tab" goes into the
 * action bar title. "cTitle" and "cDesc" go into text views. "cDate" is fed into a date format
 * string. "cimg" is loaded into the image view through Glide.
 */
package com.dalvanex.dalvanex.current

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R

class currentView : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_view)
        val intent = intent
        // getStringExtra returns null when the extra is absent, and the string template then
        // prints "Current Affairs null".
        val idTab = intent.getStringExtra("tab")
        supportActionBar?.title = "Current Affairs $idTab"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val cTitle = intent.getStringExtra("cTitle")
        val cimg = intent.getStringExtra("cimg")
        val cDesc = intent.getStringExtra("cDesc")
        val cDate = intent.getStringExtra("cDate")
        val currentTitle = findViewById<TextView>(R.id.current_title)
        val currentImage = findViewById<ImageView>(R.id.current_img)
        val currentContent = findViewById<TextView>(R.id.current_desc)
        val currentDate = findViewById<TextView>(R.id.current_desc_date)
        currentTitle.text = cTitle
        // date_placeholder is a format string resource, and cDate fills its argument.
        currentDate.text = getString(R.string.date_placeholder, cDate)
        Glide.with(this).load(cimg).into(currentImage)
        currentContent.text = cDesc
    }

    /**
     * The up arrow acts as back and finishes this detail screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
