package com.dalvanex.dalvanex.ui.school.notification

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotificationImageViewBinding

/**
 * Full-screen view of one picture. Started with the picture's address under "IMAGE_URL" (notices,
 * notes, homework, gallery, job alerts, syllabus); the PhotoView lets the user zoom and pan.
 */
class SchoolNotificationImageView : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolNotificationImageViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotificationImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val actionBar = supportActionBar
        actionBar?.title = "Image"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val imageUrl = intent.getStringExtra("IMAGE_URL")
        // Without an address there is nothing to show; the screen stays empty rather than asking
        // Glide to load null.
        if (imageUrl.isNullOrEmpty()) {
            Toast.makeText(this, "No image to show", Toast.LENGTH_SHORT).show()
            return
        }
        Glide.with(this).load(imageUrl).into(binding.notificationPhotoView)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like back and returns to the screen that opened the picture.
        onBackPressed()
        return true
    }
}
