/*
 * Receives Firebase Cloud Messaging data messages and routes each one by its "key1" field. Chat
 * messages are rebroadcast inside the app, confirmed to the chat backend and, unless that
 * conversation is on screen, posted as a notification. Delivery and read updates are only
 * rebroadcast. Job alerts load an image with Glide before posting, and anything else becomes a
 * general notification. Broadcast action strings and extra names must match what the chat screen's
 * receivers expect. New FCM tokens are saved locally and, for a logged-in user, also sent to the
 * backend.
 */
package com.dalvanex.dalvanex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalvanex.dalvanex.jobAlert.JobAlert
import com.dalvanex.dalvanex.ui.school.message.Chat
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.accessControl.LogUtil.ApiClient as LogApiClient
import com.dalvanex.dalvanex.accessControl.LogUtil.SharedPreferencesHelper
import com.dalvanex.dalvanex.accessControl.LogUtil.UserData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyFirebaseMessagingService : FirebaseMessagingService() {



    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Handle incoming FCM message
        val remoteMessage1 = remoteMessage.data
        // An empty data map is only logged, so no broadcast or notification happens.
        if(!remoteMessage1.isEmpty()) {
            // A missing or unrecognised key1 falls to the else branch, so any data message without
            // it is shown as a general notification.
            when (remoteMessage.data["key1"]) {
                "Chat" -> {
                    handleChatNotification(remoteMessage.data)
                }
                "ChatDeliveryUpdate" -> {
                    handleChatDeliveryUpdate(remoteMessage.data)
                }
                "ChatDeliveryRead"-> {
                    handleChatDeliveryRead(remoteMessage.data)
                }
                "JobAlert" -> {
                    handleJobAlertNotification(remoteMessage.data)
                }
                else -> {
                    handleGeneralNotification(remoteMessage.data)
                }
            }

        } else {
            Log.d("JobAlertNotification", "No data found in remoteMessage")
        }
    }

    private fun handleChatNotification(data: Map<String, String>) {
        // Extract relevant data from the notification
        val title = data["username"]
        val message = data["message"]
        val userId = data["user_id"]
        val profileId = data["profile_id"]
        val userType = data["user_type"]
        val profileImage = data["profileUrl"]
        val messageId = data["messageId"]
        // profile_deliver is the id sent back as the deliverer when confirming delivery.
        val profileDeliver = data["profile_deliver"]

        // Send an intent to your Chat activity (if it's in the foreground)
        val intent = Intent("com.dalvanex.dalvanex.CHAT_MESSAGE")
        intent.putExtra("username", title)
        intent.putExtra("message", message)
        intent.putExtra("user_id", userId)
        intent.putExtra("profile_id", profileId)
        intent.putExtra("user_type", userType)
        intent.putExtra("messageId", messageId)

        // Use LocalBroadcastManager to send the intent
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        // Delivery is confirmed for every chat message received, even when the notification is
        // suppressed; an absent key becomes the text "null" through toString().
        updateMessageDeliveryStatus(messageId.toString(), profileDeliver.toString())
        // Show a notification unless this conversation is currently open
        if(!Chat.isActive || userId != Chat.currentChatUserId || profileId != Chat.currentChatUserProfileId) {
            // A notification appears when Chat is inactive or when either the user id or the
            // profile id differs from the open conversation.
            showNotification(title.toString(), message, Chat::class.java, userId, profileId, profileImage, userType, messageId)
        }
    }

    private fun  handleChatDeliveryUpdate(data: Map<String, String>) {
        val messageId = data["messageId"]
        // Send an intent to update the chat activity (delivery status)
        val intent = Intent("com.dalvanex.dalvanex.MESSAGE_DELIVERY_UPDATE")
        // Receivers identify the message by messageId alone, which is null if the key is absent.
        intent.putExtra("messageId", messageId)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    private fun  handleChatDeliveryRead(data: Map<String, String>) {
        val messageId = data["messageId"]
        Log.d("readCheck0", "handleChatDeliveryRead service: ${messageId}")
        // Send an intent to update the chat activity (read status)
        val intent = Intent("com.dalvanex.dalvanex.MESSAGE_DELIVERY_READ")
        intent.putExtra("messageId", messageId)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }


    /**
     * Any of the four fields may be null; they are passed on without checks.
     */
    private fun handleJobAlertNotification(data: Map<String, String>) {
        // Extract the title, description, image and job type from the 'data' field
        val title = data["title"]
        val descriptionData = data["description"]
        val imageUrl = data["image"]
        val jobType = data["jobType"]

        showJobAlertNotification(title, descriptionData, imageUrl, jobType)
    }


    /**
     * Posting is asynchronous: nothing appears until Glide finishes, and a load that never
     * completes posts nothing.
     */
    private fun showJobAlertNotification(title: String?, descriptionData: String?, imageUrl: String?, jobType: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // For Android 8.0 and higher, notification channels are required
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-creating an existing channel on each alert keeps its first importance; Android
            // updates only the name and description.
            val channel = NotificationChannel("job_alert_channel", "Job Alerts", NotificationManager.IMPORTANCE_HIGH)
            channel.description = "Notifications for job alerts"
            notificationManager.createNotificationChannel(channel)
        }

        // Create an intent to JobAlert activity
        val intent = Intent(this, JobAlert::class.java).apply {
            putExtra("jobType", jobType)  // Add jobType as an extra parameter
            // clickType is a fixed marker telling JobAlert that it was opened from a push.
            putExtra("clickType", "push")  // Add clickType = push
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The request code is jobType.hashCode(), which is 0 for null. Alerts of the same job type
        // therefore share one PendingIntent, and FLAG_UPDATE_CURRENT overwrites its extras, while
        // different types keep separate ones.
        val pendingIntent = PendingIntent.getActivity(
            this,
            jobType.hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Use Glide to load the image as a Bitmap
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                // Glide delivers the decoded bitmap on the main thread, and only then is the alert
                // posted.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    Log.d("JobAlertNotification", "Image loaded successfully")
                    showNotification(title, descriptionData, resource, notificationManager, "job_alert_channel", pendingIntent)
                }

                // The app icon stands in as the big picture, so a failed image still produces an
                // alert.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    Log.e("GlideError", "Image load failed: ${errorDrawable?.toString() ?: "Unknown error"}")
                    val defaultBitmap = BitmapFactory.decodeResource(resources, R.drawable.app_icon)
                    showNotification(title, descriptionData, defaultBitmap, notificationManager, "job_alert_channel", pendingIntent)
                }

                // No field holds the bitmap, so there is nothing to clear here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    /**
     * Shared poster for job-alert and general notifications. Collapsed, it shows the title and
     * text; expanded, it shows the bitmap with the description repeated as the summary.
     */
    private fun showNotification(title: String?, descriptionData: String?, bitmap: Bitmap?, notificationManager: NotificationManager, channelId: String, pendingIntent: PendingIntent) {
        val builder = NotificationCompat.Builder(this, channelId)
            .setContentTitle(title)
            .setContentText(descriptionData) // Plain text body
            .setSmallIcon(com.dalvanex.dalvanex.R.drawable.app_icon)
            .setContentIntent(pendingIntent) // Set the PendingIntent
            .setAutoCancel(true) // Dismiss the notification when tapped
            .setStyle(NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap) // Set the image here
                .setSummaryText(descriptionData))

        val notification = builder.build()
        // The id is the current millisecond count modulo 1000, e.g. 123456 → 456, so ids fall in
        // 0–999. Two posts whose times end in the same three digits replace each other; otherwise
        // each post stays.
        notificationManager.notify((System.currentTimeMillis() % 1000).toInt(), notification)
    }

    private fun handleGeneralNotification(data: Map<String, String>) {
        // Posted like a job alert; a tap opens NotificationView, whose Back restarts MainActivity.
        val title = data["title"]
        val body = data["body"]
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This channel is created without a description, unlike the job-alert channel.
            notificationManager.createNotificationChannel(NotificationChannel("general_channel", "General", NotificationManager.IMPORTANCE_HIGH))
        }
        val intent = Intent(this, NotificationView::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // The fixed request code 1 gives all general notifications one shared PendingIntent
        // without extras, so every tap opens the same screen.
        val pendingIntent = PendingIntent.getActivity(this, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        showNotification(title, body, BitmapFactory.decodeResource(resources, R.drawable.app_icon), notificationManager, "general_channel", pendingIntent)
    }

    /**
     * Chat poster: a tap opens activityClass with the sender's ids, image, user type and the
     * stored user token as extras.
     */
    private fun showNotification(title: String?, content: String?, activityClass: Class<*>, userId: String?, profileId: String?, profileUrl: String?,
                                 userType: String?, messageId: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel for Android 8.0 and higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "your_channel_id",
                "Your Channel Name",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = "Your Channel Description"
            notificationManager.createNotificationChannel(channel)
        }
        // This is null when no user token is stored, and the extra is then null too.
        val aUser = SharedPreferencesManager.getUserToken(this)
        val intent = Intent(this, activityClass).apply {
            putExtra("username", title)
            putExtra("userId", userId)
            putExtra("profileId", profileId)
            putExtra("messageId", messageId)
            putExtra("profileImage", profileUrl)
            putExtra("userType", userType)
            putExtra("aUser", aUser)
            // A fixed marker extra set only on this tap path.
            putExtra("tapNotification", "cb")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // Request code 0 with FLAG_UPDATE_CURRENT makes all chat notifications share one
        // PendingIntent, so the latest message's extras overwrite earlier ones.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, "your_channel_id")
            .setContentTitle(title)
            .setContentText(content)
            .setSmallIcon(com.dalvanex.dalvanex.R.drawable.app_icon)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 0 replaces any earlier chat notification, so only the newest chat message
        // is shown, whichever conversation it came from.
        notificationManager.notify(0, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Login sends the saved token; a logged-in user's new token reaches the backend at once.
        SharedPreferencesHelper.saveFCMToken(this, token)
        // Without a stored user token only the local save happens. The upload's response and
        // failure are both ignored, so nothing retries.
        SharedPreferencesManager.getUserToken(this)?.let { userId ->
            LogApiClient.apiServiceToken.getData(userId, token).enqueue(object : Callback<List<UserData>> {
                override fun onResponse(call: Call<List<UserData>>, response: Response<List<UserData>>) {}
                override fun onFailure(call: Call<List<UserData>>, t: Throwable) {}
            })
        }
    }

    /**
     * Confirms delivery to the chat backend asynchronously; the outcome is only logged and is
     * never retried.
     */
    private fun updateMessageDeliveryStatus(messageId: String, deliverId: String) {
        Log.d("updateMessageDelivery", "updateMessageDeliveryStatus: sender is= ${deliverId}")
        val call = ApiClient.apiServiceChat.updateMessageDeliveryConfirm(
            messageId,
            deliverId
        )

        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    Log.d("updateMessageDelivery", "Successfully updated message read status")
                } else {
                    Log.d("updateMessageDelivery", "Update failed: ${response.errorBody()?.string()}")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.d("updateMessageDelivery", "Server failure: $t")
            }
        })
    }
}
