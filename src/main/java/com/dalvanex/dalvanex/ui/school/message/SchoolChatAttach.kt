package com.dalvanex.dalvanex.ui.school.message

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolChatAttachBinding

/**
 * Previews an attached image with an editable caption, then returns messageSent = true to the
 * caller.
 */
class SchoolChatAttach : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolChatAttachBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolChatAttachBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An empty title leaves the action bar showing only the up arrow.
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Get the image URI and text from the Intent
        val intentMessage: String? = intent.getStringExtra("messageText")
        val capturedImageUri: String? = intent.getStringExtra("capturedImageUri")

        // Prefill the EditText with the text from the Intent
        binding.captionEditText.setText(intentMessage)
        if (intentMessage != null) {
            binding.captionEditText.setSelection(intentMessage.length) // Set the cursor at the end
        }

        // Show the captured image
        if (!capturedImageUri.isNullOrEmpty()) {
            val imageView: ImageView = findViewById(R.id.imageView)
            Glide.with(this).load(capturedImageUri).into(imageView)
        }

        // Send button click listener
        binding.sendButton.setOnClickListener {
            // The caption is read at click time, so edits made after the prefill are sent.
            sendMessage(capturedImageUri, binding.captionEditText.text.toString())
        }
    }

    private fun sendMessage(capturedImageUri: String?, caption: String) {
        Toast.makeText(this, "Message sent with caption: $caption and image: $capturedImageUri", Toast.LENGTH_SHORT).show()

        // Send a result back to the previous activity
        val resultIntent = Intent().apply {
            putExtra("messageSent", true)
        }
        // The caller receives only RESULT_OK with messageSent; the caption and image are not
        // returned.
        setResult(RESULT_OK, resultIntent)

        finish() // Close the activity
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up acts like back, so no result is set and the caller gets RESULT_CANCELED.
        onBackPressed()
        return true
    }
}
