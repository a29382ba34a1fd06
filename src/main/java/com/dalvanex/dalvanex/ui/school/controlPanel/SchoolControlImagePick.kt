package com.dalvanex.dalvanex.ui.school.controlPanel

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.ui.school.notification.UploadRequestBody

import java.io.File
import java.io.FileOutputStream

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Base of the control panel's forms that carry a picture (the about, facility and slider add tabs,
 * the principal tabs and the student form). The picture is taken with the camera or picked from
 * the gallery, shown in [pickedImageView] and sent as a JPEG, as achievement.SchoolAchievementAdd
 * does. Neither intent needs a permission in the manifest: the camera hands back its picture in
 * the "data" extra, and the gallery grants read access to the item picked.
 */
abstract class SchoolControlImagePick : Fragment() {

    /**
     * The picture to send: null until one is picked, and set back to null after a send, so the
     * next entry needs a fresh pick.
     */
    protected var selectedFileUri: Uri? = null

    /**
     * The view that shows the picked picture.
     */
    protected abstract val pickedImageView: ImageView

    protected fun showImagePickerDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Select Image")
            .setItems(arrayOf("Camera", "Gallery")) { _, which ->
                val intent = if (which == 0) Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                else Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                try {
                    // The item index picks the request code: 0 gives REQUEST_CAMERA, 1 REQUEST_GALLERY.
                    startActivityForResult(intent, REQUEST_CAMERA + which)
                } catch (e: ActivityNotFoundException) {
                    Log.e("SchoolControlImagePick", "No application for ${intent.action}")
                }
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks keep the picture chosen before.
        if (resultCode != Activity.RESULT_OK) return
        val uri = when (requestCode) {
            // The camera's small bitmap is kept in a cache file, so both sources are sent alike.
            REQUEST_CAMERA -> (data?.extras?.get("data") as? Bitmap)?.let { Uri.fromFile(writeJpeg(it, 100)) }
            REQUEST_GALLERY -> data?.data
            else -> null
        } ?: return
        onImagePicked(uri)
    }

    protected open fun onImagePicked(uri: Uri) {
        selectedFileUri = uri
        Glide.with(this).load(uri).into(pickedImageView)
    }

    /**
     * The picked picture re-encoded as a JPEG at quality 50, as the multipart part [name]; null
     * when none is picked or it cannot be read. [onProgress] gets the upload percentage on the
     * main thread.
     */
    protected fun imagePart(name: String, onProgress: (Int) -> Unit = {}): MultipartBody.Part? {
        val uri = selectedFileUri ?: return null
        return try {
            val bitmap = requireContext().contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
            val file = writeJpeg(bitmap, 50)
            val body = UploadRequestBody(file, "image", object : UploadRequestBody.UploadCallback {
                override fun onProgressUpdate(percentage: Int) = onProgress(percentage)
            })
            MultipartBody.Part.createFormData(name, file.name, body)
        } catch (e: Exception) {
            Log.e("CompressImage", "Error compressing image: ${e.message}")
            null
        }
    }

    private fun writeJpeg(bitmap: Bitmap, quality: Int): File {
        // The millisecond name keeps repeated picks from overwriting each other.
        val file = File(requireContext().cacheDir, "compressed_${System.currentTimeMillis()}.jpg")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }

    /**
     * A text field of a multipart form.
     */
    protected fun part(value: String): RequestBody = value.toRequestBody(MultipartBody.FORM)

    /**
     * Shows [message] while the tab's view exists; a reply arriving after the user left is dropped.
     */
    internal fun snack(message: String) {
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }
    }

    private companion object {
        const val REQUEST_CAMERA = 1
        const val REQUEST_GALLERY = 2
    }
}
