/*
 * Wraps a file as an OkHttp request body that streams it in 2048-byte chunks and reports progress
 * as a percentage to an UploadCallback. Each report is posted to the main Looper, so the callback
 * can update views.
 */
package com.dalvanex.dalvanex.ui.school.notification

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class UploadRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: UploadCallback
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType(): MediaType? = "$contentType/*".toMediaTypeOrNull()

    override fun contentLength(): Long = file.length()

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        val fileLength = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var uploaded = 0L
        FileInputStream(file).use { inputStream ->
            val handler = Handler(Looper.getMainLooper())
            var read: Int
            while (inputStream.read(buffer).also { read = it } != -1) {
                // Progress is posted before the chunk is counted, so for an 8192-byte file the
                // reports are 0, 25, 50 and 75.
                handler.post(ProgressUpdater(uploaded, fileLength))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
        }
    }

    inner class ProgressUpdater(private val uploaded: Long, private val total: Long) : Runnable {
        override fun run() {
            // Multiplying in Long before dividing keeps precision: 2048 of 8192 gives 204800 /
            // 8192 = 25.
            callback.onProgressUpdate((100 * uploaded / total).toInt())
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 2048
    }
}
