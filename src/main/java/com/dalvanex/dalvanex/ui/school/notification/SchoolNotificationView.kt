/*
 * Shows one school notice passed in through intent extras and manages its optional attachment.
 * onCreate fills the text views and picks "pdf" or "image" from the URL's extension. It then looks
 * in the app's external Downloads folder for a file named after the URL's last path segment, and
 * shows either the view button or the download button. Downloading enqueues a Retrofit call,
 * streams the body into that folder, swaps the buttons and posts a notification that opens the
 * file. Opening a saved file builds a FileProvider content URI and hands it to whichever app
 * handles ACTION_VIEW for its MIME type.
 */
package com.dalvanex.dalvanex.ui.school.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotificationViewBinding
import com.dalvanex.dalvanex.ui.school.PdfView
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SchoolNotificationView : AppCompatActivity() {
    /**
     * Set in onCreate before any listener can fire, and read again by saveFileToDownloadsDirectory
     * when a download finishes.
     */
    private lateinit var binding: ActivitySchoolNotificationViewBinding

    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotificationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val title = intent.getStringExtra("TITLE")
        val description = intent.getStringExtra("DESCRIPTION")
        val admin = intent.getStringExtra("ADMIN")
        val time = intent.getStringExtra("TIME")
        val date = intent.getStringExtra("DATE")
        // May be null or empty when the notice has no attachment; the branches at the end of
        // onCreate hide the file icon in that case.
        val fileUrl = intent.getStringExtra("FILE_URL")

        val actionBar = supportActionBar
        actionBar?.title = "Notice Detail"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding.noticeTitle.text = title
        binding.noticeUsername.text = "BY- ${admin} |"
        binding.noticeDate.text = date
        binding.noticeTime.text = time
        binding.noticeDescription.text = description

        // Only the extension decides: ".../notice.PDF" gives "pdf", while ".../photo.jpg", a URL
        // with no extension or a null URL all give "image".
        val fileType =
            if (fileUrl?.endsWith(".pdf", ignoreCase = true) == true) "pdf" else "image"
        binding.fileIcon.setImageResource(
            if (fileType == "pdf") R.drawable.pdf else R.drawable.jpeg
        )

        // Opens the remote URL directly in the matching viewer activity, without saving anything
        // locally.
        binding.fileLayout.setOnClickListener {
            if (fileType == "pdf") {
                val intent = Intent(this, PdfView::class.java)
                intent.putExtra("PDF_URL", fileUrl)
                startActivity(intent)
            } else {
                val intent = Intent(this, SchoolNotificationImageView::class.java)
                intent.putExtra("IMAGE_URL", fileUrl)
                startActivity(intent)
            }
        }
        binding.viewFileButton.setOnClickListener {
            val fileName = fileUrl?.substringAfterLast("/")
            if (fileName != null && isFileDownloaded(fileName)) {
                Toast.makeText(this, "Opening downloaded file", Toast.LENGTH_SHORT).show()
                openDownloadedFile(fileName,fileUrl)
            } else {
                Toast.makeText(this, "File not yet downloaded", Toast.LENGTH_SHORT).show()
            }
        }


        // The isNotEmpty check matters: a URL ending in "/" gives "", and File(dir, "") names the
        // Downloads folder itself, which exists.
        val fileName = fileUrl?.substringAfterLast("/")
        if (fileName != null && fileName.isNotEmpty() && isFileDownloaded(fileName)){
            binding.viewFileButton.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.GONE
            binding.fileLayout.visibility = View.GONE

            // setOnClickListener replaces the listener set above, so when the file is already on
            // disk a tap opens it directly without the toast.
            binding.viewFileButton.setOnClickListener {
                Log.d("File","Opening downloaded file")
                openDownloadedFile(fileName,fileUrl)
            }
        }
        else{
            // No local copy yet; fileName is non-null here because fileUrl is, so downloadFile
            // saves under the same name isFileDownloaded checks.
            if (fileUrl != null && fileUrl.isNotEmpty()) {
                binding.fileIcon.visibility = View.VISIBLE

                binding.downloadButton.setOnClickListener {
                    Toast.makeText(this, "Download started...", Toast.LENGTH_SHORT).show()
                    downloadFile(fileUrl, fileName, fileType)
                }
            } else {
                binding.fileIcon.visibility = View.GONE
            }

        }
    }

    /**
     * Returns at once because the call is enqueued. On a successful response with a body, the
     * bytes go to saveFileToDownloadsDirectory. A non-success code or a transport failure is only
     * logged, so the screen keeps showing the download button.
     */
    private fun downloadFile(fileUrl: String, fileName: String?, fileType: String) {
        val call = ApiClient.apiServicePdf.downloadNoticePdf(fileUrl)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    response.body()?.let { body ->
                        saveFileToDownloadsDirectory(body, fileName ?: fileUrl.substringAfterLast("/"), fileType)
                    }
                } else {
                    Log.e("Download", "Failed to download file")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("Download", "Error: ${t.message}")
            }
        })
    }

    /**
     * Copies the body in 4096-byte chunks into the app-specific external Downloads folder under
     * fileName, overwriting any file of that name, then shows the finished state and posts the
     * notification. isFileDownloaded and openDownloadedFile look in the same folder under the same
     * name, so all three must agree.
     */
    private fun saveFileToDownloadsDirectory(body: ResponseBody, fileName: String, fileType: String) {
        try {
            val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            if (!downloadsDir!!.exists()) {
                downloadsDir.mkdirs()
            }

            val file = File(downloadsDir, fileName)
            body.byteStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    // read returns -1 at end of stream, and only bytesRead bytes are written per
                    // pass because the last chunk usually fills the buffer only partly.
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                    output.flush()
                    Toast.makeText(this@SchoolNotificationView, "Download completed", Toast.LENGTH_SHORT).show()
                    Log.d("Download", "File downloaded successfully")

                    // Matches the layout onCreate picks when the file already exists, so the
                    // screen looks the same after a reopen.
                    binding.fileLayout.visibility = View.GONE
                    binding.downloadButton.visibility = View.GONE
                    binding.viewFileButton.visibility = View.VISIBLE

                    showNotification(file, fileType)

                    binding.downloadFileIcon.visibility = View.VISIBLE
                }
            }
        } catch (e: IOException) {
            Log.e("Download", "Error saving file", e)
            // Removes a partly written file so isFileDownloaded will not later report an
            // incomplete download as present.
            File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).delete()
            Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Posts a tappable notification that opens the saved file in an external viewer, using the
     * same content URI scheme as openDownloadedFile.
     */
    private fun showNotification(file: File, fileType: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating one whose id already exists is allowed and
        // keeps the user's existing settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "download_channel",
                "File Downloads",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for file download notifications"
            }
            notificationManager.createNotificationChannel(channel)
        }

        // The authority must match a FileProvider declared for the package name plus
        // ".fileprovider", otherwise getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(applicationContext, "${applicationContext.packageName}.fileprovider", file)
        val intent = if (fileType == "pdf") {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // The read grant lets the receiving app open the content URI without broader
                // storage access.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "image/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every download reuse one PendingIntent,
        // refreshed to point at the newest file.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Build and send the notification
        val notification = NotificationCompat.Builder(this, "download_channel")
            .setContentTitle("Download Completed")
            .setContentText("Tap to view the document")
            .setSmallIcon(R.drawable.dalvanex_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // Fixed id 1, so a later download replaces the earlier notification instead of adding a
        // second one.
        notificationManager.notify(1, notification)
    }


    /**
     * Only existence is checked, not size or content.
     */
    private fun isFileDownloaded(fileName: String): Boolean {
        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadsDir, fileName)
        return file.exists()
    }

    private fun openDownloadedFile(fileName: String, fileUrl: String?) {
        // Retrieve the file from the app's external files directory
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)

        if (file.exists()) {
            Log.d("openDownloadedFile", "File exists: $file") // Log to verify file existence

            val fileUri: Uri
            try {
                // Use FileProvider to create a content:// URI for the file
                fileUri = FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".fileprovider",  // Make sure FileProvider is set up correctly
                    file
                )

                Log.d("uridata", "openDownloadedFile: $fileUri") // Log to verify URI

                // Create an intent to open the file
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(fileUri, if (fileUrl != null && fileUrl.endsWith(".pdf", ignoreCase = true)) "application/pdf" else "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                // Ensure there's an app that can handle the intent
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "No suitable app found", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Handle exceptions from FileProvider or Intent
                Log.e("openDownloadedFile", "Error opening file: ${e.message}", e)
                Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Up navigation behaves like back; returning true marks the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
