/*
 * Shows a homework notice taken from intent extras and lets the user view, download and open its
 * attached file. The attachment is treated as a PDF when the URL ends in ".pdf", ignoring case,
 * and as an image otherwise. Its local name is the last URL path segment, and whether that name
 * exists in the app's Downloads directory decides which buttons are wired and shown. A download
 * goes through ApiClient, streams the body into that directory, swaps the buttons and posts a
 * notification that opens the saved copy through FileProvider. The check, save and open helpers
 * all resolve the same directory and name, so they agree on where the file is.
 */
package com.dalvanex.dalvanex.ui.school.homeWork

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
import com.dalvanex.dalvanex.databinding.ActivitySchoolHomeWorkViewBinding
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

class SchoolHomeWorkView : AppCompatActivity() {

    /**
     * Inflated in onCreate before any listener or download callback can read it, so every later
     * access sees an initialized binding.
     */
    private lateinit var binding: ActivitySchoolHomeWorkViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolHomeWorkViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Notice details come from the intent extras
        val noticeTitle = intent.getStringExtra("TITLE")
        val noticeDescription = intent.getStringExtra("DESCRIPTION")
        val noticeUsername = intent.getStringExtra("ADMIN")
        val noticeTime = intent.getStringExtra("TIME")
        val noticeDate = intent.getStringExtra("DATE")
        // May be null when the extra is absent; the type, the local name and which branch runs
        // below all derive from it.
        val fileUrl = intent.getStringExtra("PDF_URL")

        // Set Toolbar title
        val actionBar = supportActionBar
        actionBar?.title = "Home Work Detail"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        binding.noticeTitle.text = noticeTitle

        binding.noticeUsername.text = "BY- ".plus(noticeUsername).plus(" |")

        binding.noticeDate.text = noticeDate

        binding.noticeTime.text = noticeTime

        binding.noticeDescription.text = noticeDescription

        // Handle file display and download logic
        val fileType = when {
            fileUrl?.endsWith(".pdf", ignoreCase = true) == true -> "pdf"
            else -> "image"
        }
        val fileIconRes = if (fileType == "pdf") R.drawable.pdf else R.drawable.jpeg
        binding.fileIcon.setImageResource(fileIconRes)

        // Click listener for file view
        binding.fileLayout.setOnClickListener {
            // Opens the remote URL in an in-app viewer and never reads the downloaded copy.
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

        // Initially set button according to file status
        val fileName = fileUrl?.substringAfterLast("/")
        // Kept when the file was absent at start. After a download in this session the file
        // exists, so a tap here opens it instead of showing the toast.
        binding.viewFileButton.setOnClickListener {
            if (fileName != null && isFileDownloaded(fileName)) {
                Toast.makeText(this, "Opening downloaded file", Toast.LENGTH_SHORT).show()
                openDownloadedFile(fileName, fileUrl)
            } else {
                Toast.makeText(this, "File not yet downloaded", Toast.LENGTH_SHORT).show()
            }
        }

        // With a local copy present, the download button and file row are hidden, and the listener
        // set here replaces the one set above.
        if (!fileName.isNullOrEmpty() && isFileDownloaded(fileName)) {
            binding.viewFileButton.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.GONE
            binding.fileLayout.visibility = View.GONE
            binding.viewFileButton.setOnClickListener {
                Log.d("File", "Opening downloaded file")
                openDownloadedFile(fileName, fileUrl)
            }
        } else if (!fileUrl.isNullOrEmpty()) {
            binding.fileIcon.visibility = View.VISIBLE
            binding.downloadButton.setOnClickListener {
                Toast.makeText(this, "Download started...", Toast.LENGTH_SHORT).show()
                downloadFile(fileUrl, fileName, fileType)
            }
        } else {
            // No URL means there is nothing to show or fetch.
            binding.fileIcon.visibility = View.GONE // Hide image if no file
        }

    }

    /**
     * fileUrl is non-null here, so the fallback in onResponse recomputes the same last segment
     * when fileName is null. Errors are only logged; the user sees just the earlier "Download
     * started" toast.
     */
    private fun downloadFile(fileUrl: String, fileName: String?, fileType: String) {
        val call = ApiClient.apiServicePdf.downloadNoticePdf(fileUrl)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // A successful response with no body is skipped without any message.
                    response.body()?.let {
                        saveFileToDownloadsDirectory(
                            it,
                            fileName ?: fileUrl.substringAfterLast("/"),
                            fileType
                        )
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

    private fun saveFileToDownloadsDirectory(
        body: ResponseBody,
        fileName: String,
        fileType: String
    ) {
        // App-specific external storage, which needs no storage permission on modern Android and
        // is removed when the app is uninstalled.
        val directory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (!directory!!.exists()) {
            directory.mkdirs()
        }

        // FileOutputStream truncates, so a file with the same name is overwritten.
        val file = File(directory, fileName)
        var input: InputStream? = null
        var output: OutputStream? = null

        try {
            input = body.byteStream()
            output = FileOutputStream(file)
            // Example: a 10,000-byte body is read as 4096, 4096 and then 1808 bytes before read
            // returns -1.
            val buffer = ByteArray(4096)
            var bytesRead: Int

            // also stores each read count in bytesRead so the loop can test it and the write can
            // use it.
            while (input.read(buffer).also { bytesRead = it } != -1) {
                output.write(buffer, 0, bytesRead)
            }
            output.flush()
            Toast.makeText(this, "Download completed", Toast.LENGTH_SHORT).show()
            Log.d("Download", "File downloaded successfully")

            // Hide file layout and download button, show view button
            binding.fileLayout.visibility = View.GONE
            binding.downloadButton.visibility = View.GONE
            binding.viewFileButton.visibility = View.VISIBLE

            // Show notification with PDF or Image tap action based on file type
            showNotification(file, fileType)
            binding.downloadFileIcon.visibility = View.VISIBLE

        } catch (e: IOException) {
            // Only IOException is caught. On failure the buttons keep their pre-download state, no
            // notification is shown and the partial file is removed.
            Log.e("Download", "Error saving file", e)
            file.delete()
        } finally {
            // Either stream is still null if the failure came before it was opened, hence the safe
            // calls.
            input?.close()
            output?.close()
        }
    }

    private fun showNotification(file: File, fileType: String) {
        val notificationManager =
            this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel again with the same id does not make a duplicate, so calling this
        // after every download is harmless.
        val channelId = "download_channel"

        // Notification channels exist only from Android 8.0; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, "File Downloads", NotificationManager.IMPORTANCE_HIGH).apply {
                description = "Channel for file download notifications"
            }
            notificationManager.createNotificationChannel(channel)
        }

        // The authority must match the FileProvider declared for the app, and getUriForFile throws
        // if the file lies outside its configured paths.
        val fileUri: Uri = FileProvider.getUriForFile(applicationContext, "${applicationContext.packageName}.fileprovider", file)
        val intent = if (fileType == "pdf") {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // Lets whichever viewer app handles the intent read the content URI.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "image/*")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes a later download reuse this PendingIntent
        // with the new file's data. FLAG_IMMUTABLE states the mutability that Android 12 and later
        // require.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Download Completed")
            .setContentText("Tap to view the document")
            .setSmallIcon(R.drawable.dalvanex_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 1 makes each new download notification replace the previous one.
        notificationManager.notify(1, notification)
    }

    // Function to check if the file is downloaded
    private fun isFileDownloaded(fileName: String): Boolean {
        val directory =
            this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(directory, fileName)
        // Only checks existence. A failed save deletes its partial file, so a leftover fragment
        // does not count as downloaded.
        return file.exists()
    }

    /**
     * The MIME type comes from the URL's extension, not from the stored file name.
     */
    private fun openDownloadedFile(fileName: String, fileUrl: String?) {
        val directory = this.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(directory, fileName)

        if (file.exists()) {
            Log.d("openDownloadedFile", "File exists: $file")
            try {
                // Generate URI using FileProvider
                val uri = FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".fileprovider",
                    file
                )
                Log.d("uridata", "openDownloadedFile: $uri")
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // This check ignores letter case: any ".pdf" ending gets
                    // "application/pdf".
                    setDataAndType(uri, if (fileUrl?.endsWith(".pdf", ignoreCase = true) == true) "application/pdf" else "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)  // Allow the viewer app to read the file
                }

                // Returns null when no installed app accepts this data and type, which avoids an
                // ActivityNotFoundException on startActivity.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)  // Start the activity if a suitable app is found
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
        // Makes the toolbar's up arrow behave like the back button and reports that navigation was
        // handled.
        onBackPressed()
        return true
    }
}
