/*
 * Shows one note's title, author, date, time and description from intent extras and handles its
 * single attached file. The file's URL also decides its kind: a URL ending in .pdf (any case) is a
 * PDF, and anything else, including a missing URL, counts as an image. The attachment can be
 * previewed remotely through PdfView or SchoolNotificationImageView, or downloaded into the app's
 * external Downloads directory. downloadFile fetches the body, and saveFileToDownloadsDirectory
 * writes it, swaps the buttons and posts a notification. isFileDownloaded and openDownloadedFile
 * find the file again by the URL's last path segment, so saving and lookup must derive the name
 * the same way.
 */
package com.dalvanex.dalvanex.ui.school.notes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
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
import com.dalvanex.dalvanex.databinding.ActivitySchoolNotesViewBinding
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

class SchoolNotesView : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolNotesViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolNotesViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each extra is null when the sender did not supply it, and a null pdfUrl leaves the
        // download button unwired below.
        val title = intent.getStringExtra("TITLE")
        val description = intent.getStringExtra("DESCRIPTION")
        val userName = intent.getStringExtra("ADMIN")
        val time = intent.getStringExtra("TIME")
        val date = intent.getStringExtra("DATE")
        val pdfUrl = intent.getStringExtra("PDF_URL")

        supportActionBar?.apply {
            setTitle("Notes Detail")
            setDisplayHomeAsUpEnabled(true)
        }

        binding.apply {
            noticeTitle.text = title
            noticeUsername.text = "BY- ${userName} |"
            noticeDate.text = date
            noticeTime.text = time
            noticeDescription.text = description
        }

        // For example, "a/b/Ch1.PDF" gives "pdf", while "a/b/photo.jpg" or a null URL gives
        // "image".
        val fileType = if (pdfUrl?.endsWith(".pdf", true) == true) "pdf" else "image"
        binding.fileIcon.setImageResource(
            if (fileType == "pdf") R.drawable.pdf else R.drawable.jpeg
        )

        // Opens the remote URL in a viewer without saving anything locally.
        binding.fileLayout.setOnClickListener {
            if (fileType == "pdf") {
                val intent = Intent(this, PdfView::class.java)
                intent.putExtra("PDF_URL", pdfUrl)
                startActivity(intent)
            } else {
                val intent = Intent(this, SchoolNotificationImageView::class.java)
                intent.putExtra("IMAGE_URL", pdfUrl)
                startActivity(intent)
            }
        }

        // Fallback listener only: when the file already exists at start-up, the branch below sets
        // a new listener that replaces this one.
        binding.viewFileButton.setOnClickListener {
            val fileName = pdfUrl?.substringAfterLast('/')
            if (fileName != null && isFileDownloaded(fileName)) {
                Toast.makeText(this, "Opening downloaded file", Toast.LENGTH_SHORT).show()
                openDownloadedFile(fileName, pdfUrl)
            } else {
                Toast.makeText(this, "File not yet downloaded", Toast.LENGTH_SHORT).show()
            }
        }

        // substringAfterLast returns the whole string when there is no slash, so "a/b/ch1.pdf"
        // gives "ch1.pdf" and "ch1.pdf" stays "ch1.pdf".
        val downloadedFileName = pdfUrl?.substringAfterLast('/')

        // Chooses the start-up state. An already saved file shows only the view button and hides
        // both the download button and the preview row.
        if (!downloadedFileName.isNullOrEmpty() && isFileDownloaded(downloadedFileName)) {
            binding.apply {
                viewFileButton.visibility = View.VISIBLE
                downloadButton.visibility = View.GONE
                fileLayout.visibility=View.GONE
            }
            binding.viewFileButton.setOnClickListener {
                Log.d("File", "Opening downloaded file")
                openDownloadedFile(downloadedFileName, pdfUrl)
            }
        } else {

            // The file is not yet saved. The download button is wired only when a URL exists, and
            // without one the file icon is hidden.
            if (!pdfUrl.isNullOrEmpty()) {
                binding.apply {
                    fileIcon.visibility = View.VISIBLE
                }
                binding.downloadButton.setOnClickListener {
                    Toast.makeText(this, "Download started...", Toast.LENGTH_SHORT).show()
                    downloadFile(pdfUrl, downloadedFileName, fileType)
                }
            } else {
                binding.fileIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Requests the file URL through the PDF service and hands a successful body to
     * saveFileToDownloadsDirectory. Non-2xx responses and transport errors are only logged,
     * leaving the buttons unchanged.
     */
    private fun downloadFile(fileUrl: String, fileName: String?, fileType: String) {
        val service = ApiClient.apiServicePdf
        val call = service.downloadNoticePdf(fileUrl)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        // fileName comes from the same URL, so the fallback yields the same last
                        // path segment that isFileDownloaded later looks up.
                        val actualFileName = fileName ?: fileUrl.substringAfterLast('/')
                        saveFileToDownloadsDirectory(it, actualFileName, fileType)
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
     * Retrofit on Android delivers onResponse on the main thread, which lets this method show
     * Toasts and change views directly. It streams the body into a file named fileName in the
     * app's external Downloads directory.
     */
    private fun saveFileToDownloadsDirectory(body: ResponseBody, fileName: String, fileType: String) {
        val downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadDir!!.exists()) {
            downloadDir.mkdirs()
        }

        val outputFile = File(downloadDir, fileName)

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            inputStream = body.byteStream()
            outputStream = FileOutputStream(outputFile)

            // Copies in 4096-byte chunks until read returns -1. A 10,000-byte body takes three
            // reads of 4096, 4096 and 1808 bytes.
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()

            Toast.makeText(this, "Download completed", Toast.LENGTH_SHORT).show()
            Log.d("Download", "File downloaded successfully")

            // Matches the start-up state for an already downloaded file, so the screen looks the
            // same after the download and after reopening.
            binding.apply {
                fileLayout.visibility = View.GONE
                downloadButton.visibility = View.GONE
                viewFileButton.visibility = View.VISIBLE
            }
            showNotification(outputFile, fileType)
            binding.downloadFileIcon.visibility=View.VISIBLE

        } catch (e: IOException) {
            // The partly written file is deleted because isFileDownloaded checks only existence
            // and would otherwise treat a truncated copy as complete. Only IOException is caught
            // here.
            Log.e("Download", "Error saving file", e)
            outputStream?.close()
            outputFile.delete()
        } finally {
            // Runs on both the success and error paths. Closing the output stream a second time
            // after the catch has no further effect on a FileOutputStream.
            inputStream?.close()
            outputStream?.close()
        }
    }

    /**
     * Builds a notification whose tap opens the saved file in an external viewer, using the MIME
     * type picked from fileType.
     */
    private fun showNotification(file: File, fileType: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "download_channel"

        // Notification channels exist from Android 8.0 (API 26). Creating a channel with an id
        // that already exists does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "File Downloads",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for file download notifications"
            }
            notificationManager.createNotificationChannel(channel)
        }
        // The authority must match a FileProvider declared in the manifest as the package name
        // plus ".fileprovider". The file must also lie under one of its configured paths, or
        // getUriForFile throws IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            applicationContext,
            applicationContext.packageName + ".fileprovider",
            file
        )
        val intent = Intent(Intent.ACTION_VIEW)

        if (fileType == "pdf") {
            intent.setDataAndType(fileUri, "application/pdf")
        } else {
            intent.setDataAndType(fileUri, "image/*")
        }

        // Lets the receiving app read the content URI without holding any storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // intent. FLAG_IMMUTABLE sets the mutability that Android 12 and later require.
        val pendingIntent = PendingIntent.getActivity(
            this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle("Download Completed")
            .setContentText("Tap to view the document")
            .setSmallIcon(R.drawable.dalvanex_logo)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()

        // The fixed id 1 means each new download notification replaces the previous one.
        notificationManager.notify(1, notification)
    }

    /**
     * Checks only that the file exists, not its size or content.
     */
    private fun isFileDownloaded(fileName: String): Boolean {
        val downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadDir, fileName)
        return file.exists()
    }

    /**
     * Looks the file up by name in the same directory used when saving, wraps it in a content URI
     * and asks the system for a viewer. A missing file only produces a Toast.
     */
    private fun openDownloadedFile(fileName: String, fileUrl: String?) {
        val downloadDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadDir, fileName)

        if (file.exists()) {
            Log.d("openDownloadedFile", "File exists: $file") // Log if file exists
            try {

                val uri = FileProvider.getUriForFile(
                    applicationContext,
                    applicationContext.packageName + ".fileprovider",
                    file
                )


                Log.d("uridata", "openDownloadedFile: $uri") // Log the URI

                val intent = Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, if (fileUrl?.endsWith(".pdf", true) == true) "application/pdf" else "image/*")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Ensure read permission is granted
                }

                // Check if there is an app that can handle this intent
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "No suitable app found", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Catches errors such as getUriForFile rejecting the path or startActivity
                // failing, and shows a Toast instead of letting the screen crash.
                Log.e("openDownloadedFile", "Error opening file: ${e.message}", e)
                Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The toolbar up arrow behaves like the back button and closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
