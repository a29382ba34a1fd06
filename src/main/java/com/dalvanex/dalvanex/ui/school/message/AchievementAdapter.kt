/*
 * Feeds a RecyclerView with one row per SchoolAchievement, filling each row's title, date, time,
 * description and publisher text and loading its image with Glide. The view holder looks up the
 * six child views once, so binding only assigns values. Tapping a row's image opens
 * SchoolNotificationImageView and passes the image URL under the "IMAGE_URL" extra. The list is
 * only read by index and is never changed here.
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

class AchievementAdapter(private val context: Context, private val achievementList: List<SchoolAchievement>) :
    RecyclerView.Adapter<AchievementAdapter.AchievementViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies the layout params.
        val view = LayoutInflater.from(context).inflate(R.layout.school_achievement_item, parent, false)
        return AchievementViewHolder(view)
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        // RecyclerView supplies a position below getItemCount, so this index stays within the
        // list.
        val achievement = achievementList[position]
        holder.titleAchievedTextView.text = achievement.title
        holder.dateAchievedTextView.text = achievement.date
        holder.timeAchievedTextView.text = achievement.time
        holder.descriptionTextView.text = achievement.description

        // Set the admin's name in the publisher TextView
        holder.publisherTextView.text = achievement.admin

        // Load the image using Glide
        Glide.with(context)
            .load(achievement.imageUrl)
            .placeholder(R.color.w3_color_1)
            .error(R.color.w3_color_1)
            .into(holder.eventImageView)

        // Set the click listener on the event image view
        holder.eventImageView.setOnClickListener {
            // Each bind replaces the listener, so a recycled holder opens the image of the item it
            // was most recently bound to.
            val intent = Intent(context, SchoolNotificationImageView::class.java)
            intent.putExtra("IMAGE_URL", achievement.imageUrl)
            context.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        // The row count follows the list size, so an empty list shows no rows.
        return achievementList.size
    }

    inner class AchievementViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleAchievedTextView: TextView = itemView.findViewById(R.id.textViewTitle)
        val descriptionTextView: TextView = itemView.findViewById(R.id.textViewDescription)
        val eventImageView: ImageView = itemView.findViewById(R.id.imageViewEvent)
        val timeAchievedTextView: TextView = itemView.findViewById(R.id.textViewTime)
        val dateAchievedTextView: TextView = itemView.findViewById(R.id.textViewDate)
        val publisherTextView: TextView = itemView.findViewById(R.id.textViewPublisher)
    }
}
