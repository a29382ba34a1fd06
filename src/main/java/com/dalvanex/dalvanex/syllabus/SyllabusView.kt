/*
 * Shows one syllabus entry from intent extras and lets the user preview, download or open its
 * attached file. onCreate fills the text views, decides between pdf and image from the attachment
 * URL's extension, and checks the app's own Downloads folder for a file named after the URL's last
 * path segment to choose between a view button and a download button. downloadFile fetches the
 * file through ApiClient, and saveFileToDownloadsDirectory writes it under that name, swaps the
 * buttons and posts a notification that opens it. isFileDownloaded and openDownloadedFile use the
 * same folder and naming rule, so a change to either must be made everywhere.
 */
package com.dalvanex.dalvanex.syllabus

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySyllabusViewBinding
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

class SyllabusView : AppCompatActivity() {

    private lateinit var binding: ActivitySyllabusViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySyllabusViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any of these extras may be null; the text views then show nothing, and a null or empty
        // cImg hides the file icon further down.
        val cTitle = intent.getStringExtra("cTitle")
        val cDesc = intent.getStringExtra("cDesc")
        val author = intent.getStringExtra("author")
        val cTime = intent.getStringExtra("cTime")
        val cDate = intent.getStringExtra("cDate")
        val cImg = intent.getStringExtra("cImg")

        // Set up back arrow and title in ActionBar
        val actionBar = supportActionBar
        actionBar?.title = "Syllabus Detail"
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Set data to views
        binding.noticeTitle.text = cTitle
        binding.noticeUsername.text = author
        binding.noticeDate.text = cDate
        binding.noticeTime.text = cTime
        binding.noticeDescription.text = cDesc

        // The type comes only from the URL suffix: "…/unit1.PDF" gives "pdf", while "…/map.png" or
        // a null URL gives "image".
        val fileType = if (cImg?.endsWith(".pdf", ignoreCase = true) == true) "pdf" else "image"
        binding.fileIcon.setImageResource(if (fileType == "pdf") R.drawable.pdf else R.drawable.jpeg)
        // Opens an in-app viewer with the remote URL and does not touch the local copy.
        binding.fileLayout.setOnClickListener {
            if (fileType == "pdf") {
                val intent = Intent(this, PdfView::class.java).apply {
                    putExtra("PDF_URL", cImg) // Pass PDF URL to PdfView
                }
                startActivity(intent)
            } else {
                val intent = Intent(this, SchoolNotificationImageView::class.java).apply {
                    putExtra("IMAGE_URL", cImg) // Pass image URL to SchoolNotificationImageView
                }
                startActivity(intent)
            }
        }

        // This listener stays in place when the file was absent at launch, so after a download in
        // this session it finds the saved file and opens it.
        binding.viewFileButton.setOnClickListener {
            val fileName = cImg?.substringAfterLast('/')
            if (fileName != null && isFileDownloaded(fileName)) {
                Toast.makeText(this, "Opening downloaded file", Toast.LENGTH_SHORT).show()
                openDownloadedFile(fileName, cImg)
            } else {
                Toast.makeText(this, "File not yet downloaded", Toast.LENGTH_SHORT).show()
            }
        }

        // Same name rule as the save path, so the existence check finds the downloaded copy:
        // "…/uploads/unit1.pdf" becomes "unit1.pdf".
        val fileName = cImg?.substringAfterLast('/')
        // An empty name, from a URL ending in '/', counts as not downloaded.
        if (!fileName.isNullOrEmpty() && isFileDownloaded(fileName)) {
            binding.viewFileButton.visibility = View.VISIBLE
            binding.downloadButton.visibility = View.GONE
            binding.fileLayout.visibility = View.GONE
            // Replaces the listener set above, so an already-downloaded file opens without the
            // toast.
            binding.viewFileButton.setOnClickListener {
                Log.d("File", "Opening downloaded file")
                openDownloadedFile(fileName, cImg)
            }
        } else {
            if (!cImg.isNullOrEmpty()) {
                binding.fileIcon.visibility = View.VISIBLE
                // The download button is wired only when there is a URL to fetch.
                binding.downloadButton.setOnClickListener {
                    Toast.makeText(this, "Download started...", Toast.LENGTH_SHORT).show()
                    downloadFile(cImg, fileName, fileType)
                }
            } else {
                binding.fileIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Treats the ActionBar up arrow like the back key, returning to the previous screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Retrofit delivers these callbacks on the main thread, so the file write and view changes in
     * onResponse run there.
     */
    private fun downloadFile(fileUrl: String, fileName: String?, fileType: String) {
        val apiService = ApiClient.apiServicePdf
        val call = apiService.downloadNoticePdf(fileUrl)

        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A non-2xx reply or a null body saves nothing and is only logged; the user sees
                // just the earlier "Download started" toast.
                if (response.isSuccessful) {
                    // fileName is only null when derived from a null URL, so the fallback repeats
                    // the same last-segment rule.
                    response.body()?.let { responseBody ->
                        saveFileToDownloadsDirectory(
                            responseBody,
                            fileName ?: fileUrl.substringAfterLast('/'),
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
        responseBody: ResponseBody,
        fileName: String,
        fileType: String
    ) {
        // App-specific storage needs no storage permission; the !! assumes external storage is
        // currently available.
        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        if (!downloadsDir!!.exists()) {
            downloadsDir.mkdirs()
        }

        // An existing file with the same name is overwritten, since FileOutputStream truncates it.
        val file = File(downloadsDir, fileName)
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            inputStream = responseBody.byteStream()
            outputStream = FileOutputStream(file)
            val buffer = ByteArray(4096)
            var bytesRead: Int

            // Copies in 4096-byte chunks until read returns -1; a 10,000-byte body is read as
            // 4096, 4096 and 1808 bytes.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()

            // The buttons switch only after the whole body is written, so a failed save leaves the
            // download button usable.
            Toast.makeText(this, "Download completed", Toast.LENGTH_SHORT).show()
            Log.d("Download", "File downloaded successfully")
            binding.fileLayout.visibility = View.GONE
            binding.downloadButton.visibility = View.GONE
            binding.viewFileButton.visibility = View.VISIBLE
            showNotification(file, fileType)

            // Show download icon in ImageView
            binding.downloadFileIcon.visibility = View.VISIBLE

        } catch (e: IOException) {
            Log.e("Download", "Error saving file", e)
            // Removes the partial file so isFileDownloaded does not report a truncated download as
            // present.
            file.delete()
        } finally {
            // Either stream may still be null if the failure came before it was opened.
            inputStream?.close()
            outputStream?.close()
        }
    }

    private fun showNotification(file: File, fileType: String) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = "download_channel"

        // Channels exist only from API 26; creating one that already exists again leaves it
        // unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "File Downloads",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for file download notifications"
            }
            notificationManager.createNotificationChannel(channel)
        }

        // The authority must match a FileProvider declared in the manifest whose paths cover this
        // directory, otherwise getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(
            applicationContext,
            "${applicationContext.packageName}.fileprovider",
            file
        )
        val intent = if (fileType == "pdf") {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/pdf")
                // Lets the viewer app read the content URI without access to the app's storage.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "image/*")
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later.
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

        // The fixed id 1 means each completed download replaces the previous notification.
        notificationManager.notify(1, notification)
    }

    /**
     * Only existence is checked, so any file with this name, even an empty one, counts as
     * downloaded.
     */
    private fun isFileDownloaded(fileName: String): Boolean {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName)
        return file.exists()
    }

    private fun openDownloadedFile(fileName: String, fileUrl: String?) {
        val downloadsDir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val file = File(downloadsDir, fileName)
        if (file.exists()) {
            Log.d("openDownloadedFile", "File exists: $file")
            try {
                val uri = FileProvider.getUriForFile(
                    applicationContext,
                    "${applicationContext.packageName}.fileprovider",
                    file
                )
                Log.d("uridata", "openDownloadedFile: $uri")
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // MIME type follows the same .pdf suffix rule as fileType in onCreate.
                    setDataAndType(uri, if (fileUrl?.endsWith(".pdf", ignoreCase = true) == true) "application/pdf" else "image/*")
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }

                // Check if there is an app that can handle this intent
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    Toast.makeText(this, "No suitable app found", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Also catches the IllegalArgumentException getUriForFile throws when the file
                // lies outside the provider's paths.
                Log.e("openDownloadedFile", "Error opening file: ${e.message}", e)
                Toast.makeText(this, "Error opening file", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
        }

    }
}
