package com.dalvanex.dalvanex.ui.school.timeTable

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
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
import com.dalvanex.dalvanex.databinding.ActivitySchoolTimeViewBinding
import com.dalvanex.dalvanex.ui.school.PdfView
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotificationImageView
import com.dalvanex.dalvanex.ui.school.util.ApiClient

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolTimeView : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolTimeViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolTimeViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Get the notice details from Intent
        val title = intent.getStringExtra("TITLE")
        val description = intent.getStringExtra("DESCRIPTION")
        val admin = intent.getStringExtra("ADMIN")
        val time = intent.getStringExtra("TIME")
        val date = intent.getStringExtra("DATE")
        val pdfUrl = intent.getStringExtra("PDF_URL")

        supportActionBar?.title = "Time Table Detail"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set the data to views
        binding.noticeTitle.text = title
        binding.noticeUsername.text = "BY- $admin |"
        binding.noticeDate.text = date
        binding.noticeTime.text = time
        binding.noticeDescription.text = description

        // Handle file icon display and download functionality
        val fileType = if (pdfUrl?.endsWith(".pdf", true) == true) "pdf" else "image"
        binding.fileIcon.setImageResource(
            if (fileType == "pdf") R.drawable.pdf else R.drawable.jpeg
        )

        // Open file on click
        binding.fileLayout.setOnClickListener {
            if (fileType == "pdf") {
                val intent = Intent(this, PdfView::class.java)
                intent.putExtra("PDF_URL", pdfUrl)
                this.startActivity(intent)
            } else {
                val intent = Intent(this, SchoolNotificationImageView::class.java)
                intent.putExtra("IMAGE_URL", pdfUrl)
                this.startActivity(intent)
            }
        }

        binding.viewFileButton.setOnClickListener {
            // The last path segment is used as the local file name, e.g. ".../notices/tt.pdf"
            // gives "tt.pdf". A URL with no '/' is used whole.
            val fileUrl = pdfUrl?.substringAfterLast('/')
            if (fileUrl != null && isFileDownloaded(fileUrl)) {
                Toast.makeText(this, "Opening downloaded file", Toast.LENGTH_SHORT).show()
                openDownloadedFile(fileUrl, pdfUrl)
            } else {
                Toast.makeText(this, "File not yet downloaded", Toast.LENGTH_SHORT).show()
            }
        }


        val fileUrl = pdfUrl?.substringAfterLast('/')
        // The listener set here replaces the one above. The earlier listener stays only when the
        // file was absent at start, so it still opens a file downloaded later in this session.
        if (!fileUrl.isNullOrEmpty() && fileUrl != null && isFileDownloaded(fileUrl)) {
            // If the file is downloaded, show the "View File" button and hide the download icon
            binding.viewFileButton.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.GONE
            binding.fileLayout.visibility = View.GONE
            binding.viewFileButton.setOnClickListener {
                Log.d("File", "Opening downloaded file")
                openDownloadedFile(fileUrl, pdfUrl)
            }
        } else {
            if (!pdfUrl.isNullOrEmpty()) {
                binding.fileIcon.visibility = View.VISIBLE
                binding.downloadButton.setOnClickListener {
                    Toast.makeText(this, "Download started...", Toast.LENGTH_SHORT).show()
                    downloadFile(pdfUrl, fileUrl, fileType)
                }
            } else {
                // With no URL, no download listener is ever attached.
                binding.fileIcon.visibility =
                    View.GONE // Hide the file icon if there's no URL
            }
        }
    }

    // Download file and store it in the external files directory
    private fun downloadFile(url: String, fileName: String?, fileType: String) {
        val call = ApiClient.apiServicePdf.downloadNoticePdf(url)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                // Non-2xx responses and a null body are only logged, so the screen stays in its
                // download state.
                if (response.isSuccessful) {
                    response.body()?.let { responseBody ->
                        saveFileToDownloadsDirectory(responseBody, fileName ?: url.substringAfterLast('/'), fileType)
                    }
                } else {
                    Log.e("Download", "Failed to download file")
                }
            }

            // Network errors are logged and the user is told the download failed.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("Download", "Error: ${t.message}")
                Toast.makeText(this@SchoolTimeView, "Download failed", Toast.LENGTH_SHORT).show()
            }
        })
    }

    // Save the downloaded file in the external files directory and show notification
    private fun saveFileToDownloadsDirectory(
        body: ResponseBody,
        fileName: String,
        fileType: String
    ) {
        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir?.exists()!!) {
            downloadsDir.mkdirs() // Create the directory if it doesn't exist
        }

        // FileOutputStream truncates, so a file with the same name is overwritten.
        val file = File(downloadsDir, fileName)
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            inputStream = body.byteStream()
            outputStream = FileOutputStream(file)

            val buffer = ByteArray(4096)
            var bytesRead: Int

            // Copies in 4096-byte chunks until read returns -1 at end of stream. Only bytesRead
            // bytes of each chunk are written.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            outputStream.flush()
            // 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(this, "Download completed", 0).show()
            Log.d("Download", "File downloaded successfully")

            // Update UI to show "View File" button
            binding.fileLayout.visibility = View.GONE
            binding.downloadButton.visibility = View.GONE
            binding.viewFileButton.visibility = View.VISIBLE
            showNotification(file, fileType)


            binding.downloadFileIcon.visibility = View.VISIBLE

        } catch (e: IOException) {
            Log.e("Download", "Error saving file", e)
            file.delete()
            Toast.makeText(this, "Download failed", Toast.LENGTH_SHORT).show()
        } finally {
            // Closing in finally releases both streams whether the copy succeeded or threw.
            inputStream?.close()
            outputStream?.close()
        }
    }

    // Show a notification (deep link to the file) when the file is downloaded
    private fun showNotification(file: File, fileType: String) {
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Create a notification channel for Android O and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not recreate it, so running this on
            // every download is harmless.
            val notificationChannel = NotificationChannel(
                "download_channel",
                "File Downloads",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.description = "Channel for file download notifications"
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val fileUri = FileProvider.getUriForFile(applicationContext, "${applicationContext.packageName}.fileprovider", file)

        // Open the file based on its content type (PDF or Image)
        val openFileIntent: Intent = if (fileType == "pdf") {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "image/*") // Use the correct MIME type for images
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        // A request code of 0 with FLAG_UPDATE_CURRENT reuses a matching PendingIntent and
        // replaces its extras.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            openFileIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Create the notification with deep-linking
        val notification = NotificationCompat.Builder(this, "download_channel")
            .setContentTitle("Download Completed")
            .setContentText("Tap to view the document")
            .setSmallIcon(R.drawable.dalvanex_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true) // Dismiss the notification after it's tapped
            .build()

        // Display the notification
        notificationManager.notify(1, notification) // 1 is the ID for the notification
    }

    // Check if the file is already downloaded in the external files directory
    private fun isFileDownloaded(fileName: String): Boolean {
        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadsDir, fileName)
        return file.exists() // Return true if the file exists
    }

    // Function to open the downloaded file
    private fun openDownloadedFile(fileName: String, fileUrl: String?) {
        // Path to the downloads directory in the external storage
        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

        // Create a file object for the file you want to open
        val file = File(downloadsDir, fileName)

        // Checked again here because the file may have been removed since the button was shown.
        if (file.exists()) {
            Log.d("openDownloadedFile", "File exists: $file")
            try {
                // Use FileProvider to generate a content URI for the file
                val fileUri = FileProvider.getUriForFile(
                    applicationContext, // Context
                    applicationContext.packageName + ".fileprovider", // Authority
                    file
                )

                Log.d("uridata", "openDownloadedFile: $fileUri")

                // Create an intent to open the file with another app
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // Determine file MIME type based on the file extension
                    val mimeType = when {
                        fileUrl?.endsWith(".pdf", true) == true -> "application/pdf"
                        else -> "image/*"
                    }
                    setDataAndType(fileUri, mimeType)  // Set MIME type and URI
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Grant temporary read permission to the app
                }

                // Check if any app can handle this intent
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent) // Open the file if there's an app available
                } else {
                    Toast.makeText(this, "No suitable app found", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.e("openDownloadedFile", "Error opening file: ${e.message}", e)
                Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed()
        return true
    }
}
