/*
 * Shows gallery images with their description, time, date and publisher, and loads each picture
 * from its URL with Glide. onCreateViewHolder inflates the row, and the nested ViewHolder caches
 * its views. onBindViewHolder fills those views and makes the image open
 * SchoolNotificationImageView with that image's URL.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationImageView

class ImageAdapter(private val context: Context, private val images: List<ImageItem>) :
    RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.school_gallery_image_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val image = images[position]
        // Glide ties the request to the context's lifecycle and replaces any earlier request on
        // the same ImageView when a row is reused.
        Glide.with(context)
            .load(image.imageUrl)
            .into(holder.imageView)

        holder.dateAchievedTextView.text = image.date
        holder.timeAchievedTextView.text = image.time
        holder.descriptionTextView.text = image.description
        holder.publisherTextView.text = image.admin

        // The listener is reset on every bind, replacing the previous item's listener, so a
        // recycled row opens the image it now shows.
        holder.imageView.setOnClickListener {
            val intent = Intent(context, SchoolNotificationImageView::class.java)
            intent.putExtra("IMAGE_URL", image.imageUrl)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int  = images.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.imageViewEvent)
        val descriptionTextView: TextView = itemView.findViewById(R.id.textViewDescription)
        val timeAchievedTextView: TextView = itemView.findViewById(R.id.textViewTime)
        val dateAchievedTextView: TextView = itemView.findViewById(R.id.textViewDate)
        val publisherTextView: TextView = itemView.findViewById(R.id.textViewPublisher)
    }
}
