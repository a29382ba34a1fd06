/*
 * Shows one gallery category's images in a vertical list. onCreate reads a category name and an
 * image array from the launching intent, sets the action bar title to the capitalized name, and
 * passes the images to an ImageAdapter. Missing extras fall back to an empty title and an empty
 * list.
 */
package com.dalvanex.dalvanex.ui.school.gallery

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.ImageAdapter
import com.dalvanex.dalvanex.ui.school.message.ImageItem
import java.util.Locale
import kotlin.text.capitalize

class SchoolCatImages : AppCompatActivity() {
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_cat_images)

        recyclerView = findViewById(R.id.categoryImagesRecyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Capitalizes using the root locale, so "sports" becomes "Sports"; a missing extra gives
        // an empty title.
        val category = intent.getStringExtra("CATEGORY")?.capitalize(Locale.ROOT) ?: ""
        // An absent extra, or one that is not an ImageItem array, becomes an empty array instead
        // of a cast failure.
        val images = (intent.getSerializableExtra("IMAGES") as? Array<ImageItem>) ?: emptyArray()

        supportActionBar?.apply {
            title = category
            setDisplayHomeAsUpEnabled(true)
        }

        displayImages(images)
    }

    private fun displayImages(images: Array<ImageItem>) {
        imageAdapter = ImageAdapter(this, images.toList())
        recyclerView.adapter = imageAdapter
    }

    /**
     * The Up arrow behaves like Back, returning to the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
