/*
 * Runs the final school registration screen, which collects contact and admin details, lets the
 * user pick a logo image and a declaration image from the gallery, and uploads everything as one
 * multipart request. The two picker results come back through onActivityResult, which turns each
 * content URI into a file path and keeps it in the matching field. submitDataToServer reads those
 * fields, downscales and JPEG-encodes both images, wraps each text value as a plain-text part and
 * sends them through ApiClient. A progress dialog is shown before the call is queued and hidden in
 * every callback branch that reaches a toast or dialog. On success the server's reply is shown in
 * a dialog whose OK button returns to MainActivity.
 */
package com.dalvanex.dalvanex.ui.school.registration

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolRegisterLastBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolRegistrationDataFinal
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import java.io.ByteArrayOutputStream
import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity holds the two chosen image locations between the picker round trips and the submit
 * tap, so the button handlers must pick both images before the upload can start.
 */
class SchoolRegisterLast : AppCompatActivity() {

    /**
     * Not a content URI: it is built from the file path found by getRealPathFromURI, and stays
     * null until a pick succeeds.
     */
    private var logoFileUri: Uri? = null
    private var declarationFileUri: Uri? = null
    /**
     * These request codes let onActivityResult tell which of the two pickers returned, and they
     * must stay distinct.
     */
    private val PICK_LOGO_REQUEST = 1
    private val PICK_DECLARATION_REQUEST = 2

    /**
     * Assigned in onCreate before any listener can fire, so every later use sees an inflated
     * layout.
     */
    private lateinit var binding: ActivitySchoolRegisterLastBinding

    /**
     * Replaced with a new dialog on each showLoader call, and hideLoader dismisses whichever one
     * was created last.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Limits passed to compressImage: images are halved until both sides fit within 1024 pixels,
     * then saved as JPEG.
     */
    companion object {
        private const val MAX_WIDTH = 1024
        private const val MAX_HEIGHT = 1024
        private const val QUALITY = 90 // Compression quality (0-100)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolRegisterLastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set the title in the action bar
        supportActionBar?.title = "Final Verification"
        // Enable the back button in the action bar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The saved school id doubles as the key for looking up the school name stored for it.
        val schoolId = SharedPreferencesManager.getSchoolId(this)

        val schoolName =    SharedPreferencesManager.getSchoolName(this,schoolId.toString())

        // Display school name
        binding.textViewSchoolName.text = schoolName

        // Set onClickListeners for buttons
        binding.buttonUploadLogo.setOnClickListener {
            // Open the image picker to upload logo file
            openFileChooser(PICK_LOGO_REQUEST)
        }

        binding.buttonUploadDeclaration.setOnClickListener {
            // Open the image picker to upload declaration file
            openFileChooser(PICK_DECLARATION_REQUEST)
        }

        binding.buttonProceedToReview.setOnClickListener {
            // Submit the registration data to the server
            submitDataToServer()
        }
    }

    /**
     * ACTION_PICK on the external images collection opens a gallery chooser, and the request code
     * decides which field receives the result.
     */
    private fun openFileChooser(requestCode: Int) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

        // Start the picker with the given request code
        startActivityForResult(intent, requestCode)
    }

    // Handle file chooser result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or an empty result leaves the earlier selection, if any, in place.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val imageUri: Uri? = data.data
            imageUri?.let {
                when (requestCode) {
                    PICK_LOGO_REQUEST -> {
                        // Both branches resolve the picked URI to a file path the same way; only
                        // the label and field they update differ.
                        val logoPath = getRealPathFromURI(this, it)
                        if (logoPath != null) {
                            val fileName = File(logoPath).name
                            binding.textViewLogoFileName.text = fileName
                            binding.textViewLogoFileName.visibility = View.VISIBLE
                            // The path is wrapped with Uri.parse so that submitDataToServer can
                            // read it back through .path before compressing.
                            logoFileUri = Uri.parse(logoPath)
                        } else {
                            Toast.makeText(this, "Failed to get logo file path", Toast.LENGTH_SHORT).show()
                        }
                    }
                    PICK_DECLARATION_REQUEST -> {
                        val declarationPath = getRealPathFromURI(this, it)
                        if (declarationPath != null) {
                            val fileName = File(declarationPath).name
                            binding.textViewDeclarationFileName.text = fileName
                            binding.textViewDeclarationFileName.visibility = View.VISIBLE
                            declarationFileUri = Uri.parse(declarationPath)
                        } else {
                            Toast.makeText(this, "Failed to get declaration file path", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Validates both picks, builds the multipart parts, shows the loader and queues the upload; it
     * returns early with a toast if either image can't be decoded.
     */
    private fun submitDataToServer() {


        val schoolId = SharedPreferencesManager.getSchoolId(this)

        // The value sent to the server as the user id is the stored session token, read by
        // getUserToken.
        val userId = getUserToken()

        // Local copies let the null check below smart-cast the fields for the rest of this method.
        val logoFileUri = this.logoFileUri
        val declarationFileUri = this.declarationFileUri

        if (logoFileUri != null && declarationFileUri != null) {
            // Each image is decoded from its path and re-encoded, so a file that can't be decoded
            // yields null here.
            val logoFile = logoFileUri?.path?.let { it1 ->
                compressImage(
                    it1, MAX_WIDTH, MAX_HEIGHT, QUALITY)
            }

            val declarationFile = declarationFileUri?.path?.let { it1 ->
                compressImage(
                    it1, MAX_WIDTH, MAX_HEIGHT, QUALITY
                )
            }

            val logoRequestBody = logoFile?.let { RequestBody.create("image/*".toMediaTypeOrNull(), it) }
            val logoMultipartBody =  logoRequestBody?.let { MultipartBody.Part.createFormData("logoFile", "logo.jpg", it) }

            val declarationRequestBody = declarationFile?.let { RequestBody.create("image/*".toMediaTypeOrNull(), it) }
            val declarationMultipartBody =  declarationRequestBody?.let { MultipartBody.Part.createFormData("declarationFile", "declaration.jpg", it) }

            // This check runs before showLoader, so returning here leaves no progress dialog open.
            if (logoMultipartBody == null || declarationMultipartBody == null) {
                Toast.makeText(this, "Failed to read the selected images", Toast.LENGTH_SHORT).show()
                return
            }


            // Retrieve user inputs
            val schoolIdString = schoolId.toString()
            // All text inputs are trimmed; empty fields are still sent as empty parts because
            // nothing here checks them.
            val telNo = binding.editTextPhone.text.toString().trim()
            val emailId = binding.editTextEmail.text.toString().trim()
            val adminName = binding.editTextAdminName.text.toString().trim()
            val adminMobileNumber = binding.editTextAdminContact.text.toString().trim()
            val adminEmailId = binding.editTextAdminEmail.text.toString().trim()
            val userIdtring = userId.toString()


            // Create SchoolRegistrationData object
            val formData = SchoolRegistrationDataFinal(schoolIdString,telNo,emailId,adminName,adminMobileNumber,adminEmailId,userIdtring)

            // Shown only after all validation has passed; every callback branch below that shows a
            // message also calls hideLoader.
            showLoader()

            // Each form value becomes its own text/plain part, so the server receives them as
            // separate multipart fields rather than as one JSON body.
            val plainTextMediaType = "text/plain".toMediaTypeOrNull()

            val requestBodySchoolId = formData.schoolId.toRequestBody(plainTextMediaType)
            val requestBodyPhone = formData.phone.toRequestBody(plainTextMediaType)
            val requestBodyEmail = formData.email.toRequestBody(plainTextMediaType)
            val requestBodyAdminName = formData.adminName.toRequestBody(plainTextMediaType)
            val requestBodyAdminContact = formData.adminContact.toRequestBody(plainTextMediaType)
            val requestBodyAdminEmail = formData.adminEmail.toRequestBody(plainTextMediaType)
            val requestBodyUserId = formData.userId.toRequestBody(plainTextMediaType)


      // The argument order must match the parameter order of registerSchoolFinal: seven text
      // parts, then the logo and the declaration.
      val calls: Call<ResponseBody> =   ApiClient.apiServiceSchoolRegistration.registerSchoolFinal(
                requestBodySchoolId,
                requestBodyPhone,
                requestBodyEmail,
                requestBodyAdminName,
                requestBodyAdminContact,
                requestBodyAdminEmail,
                requestBodyUserId,
                logoMultipartBody!!,
                declarationMultipartBody!!
            )


            // enqueue runs the request off the main thread, and Retrofit delivers these callbacks
            // on the main thread on Android, so touching the UI here is allowed.
            calls.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // Non-2xx statuses go to the else branch, while network errors and exceptions
                    // go to onFailure instead.
                    if (response.isSuccessful) {
                        // Parse the success response JSON
                        val responseString = response.body()?.string()
                        responseString?.let {
                            try {
                                // The reply's message field is what the dialog shows, and its
                                // status field is what gets stored; a missing field throws
                                // JSONException and lands in the catch.
                                val jsonObject = JSONObject(it)
                                val status = jsonObject.getString("message")
                                val message = jsonObject.getString("status")

                                // Split the message into lines and join them with line breaks
                                val formattedMessage = status.split("\n").joinToString("\n")

                                // Hide the loader
                                hideLoader()
                                // Show the success message
                                showSuccessDialog(formattedMessage)
                                // Saved after the dialog is shown, so the stored school status
                                // reflects the server's reply for later screens.
                                SharedPreferencesManager.saveSchoolStatus(this@SchoolRegisterLast, message)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                                hideLoader()
                                // Handle JSON parsing error
                                Toast.makeText(this@SchoolRegisterLast, "Registration successful but error parsing response", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        hideLoader()
                        // Server returned an error response
                        Toast.makeText(this@SchoolRegisterLast, "Registration failed", Toast.LENGTH_SHORT).show()
                    }
                }

                // Called for transport failures such as no network or a timeout, with the
                // throwable's message shown to the user and logged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {

                    hideLoader()

                    // Failed to communicate with the server
                    Toast.makeText(this@SchoolRegisterLast, "Registration failed1: ${t.message}", Toast.LENGTH_SHORT).show()
                    Log.d("finalRj", "onFailure: ${t.message}" )
                }
            })

        } else {

            Toast.makeText(this, "Please select logo and declaration files!", Toast.LENGTH_SHORT).show()

        }

    }

    /**
     * Not cancellable, so the only way out is OK, which clears the form and moves to MainActivity.
     */
    private fun showSuccessDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Registration Successful!")
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            clearInputFields() // Clear input fields
            dialog.dismiss() // Dismiss the dialog

            // Navigate back to the main screen
            navigateToHomeFragment()

        }
        // Blocks dismissal by back press or outside tap, which keeps the user from staying on a
        // finished registration.
        builder.setCancelable(false)

        // Create the AlertDialog
        val alertDialog = builder.create()

        // Show the AlertDialog
        alertDialog.show()

        // Set the color of the "OK" button using ContextCompat.getColor()
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // The button only exists after show(), which is why the colour is set after the dialog is
        // displayed.
        positiveButton?.setTextColor(ContextCompat.getColor(this, R.color.action_bar))
    }

    /**
     * Only the text fields are cleared; the chosen image paths stay in their fields until the
     * activity is finished.
     */
    private fun clearInputFields() {
        binding.editTextPhone.text.clear()
        binding.editTextEmail.text.clear()
        binding.editTextAdminName.text.clear()
        binding.editTextAdminContact.text.clear()
        binding.editTextAdminEmail.text.clear()
    }

    /**
     * finish() removes this screen from the back stack, so back from MainActivity does not return
     * to the completed form.
     */
    private fun navigateToHomeFragment() {

            startActivity(Intent(this, MainActivity::class.java))
            finish()

    }


    // Handle back button in the action bar
    override fun onSupportNavigateUp(): Boolean {
        // The up arrow behaves like the system back button instead of navigating to a declared
        // parent.
        onBackPressed()
        return true
    }

    // Function to get the real file path from URI
     fun getRealPathFromURI(context: Context, uri: Uri): String? {
        // Queries the MediaStore DATA column, which holds the file path behind the picked item,
        // and returns null if the cursor is null or has no rows.
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri, projection, null, null, null)
        // use closes the cursor on both the early return and the fall-through.
        cursor?.use {
            if (it.moveToFirst()) {
                val columnIndex = it.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                return it.getString(columnIndex)
            }
        }
        return null
    }

    /**
     * Creates a new dialog on each call; it is not cancellable, so it stays until hideLoader
     * dismisses it.
     */
    private fun showLoader() {
        progressDialog = ProgressDialog(this)
        progressDialog?.setMessage("Uploading...")
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // The maximum is set but never updated, so the bar doesn't show real upload progress.
        progressDialog?.max = 100
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    // Function to hide the loader
    private fun hideLoader() {
        // Safe call keeps this from throwing if no loader was ever shown.
        progressDialog?.dismiss()
    }

    /**
     * Decodes the file at a power-of-two reduced size and returns the JPEG bytes, or null if the
     * file can't be decoded as a bitmap.
     */
    fun compressImage(imagePath: String, maxWidth: Int, maxHeight: Int, quality: Int): ByteArray? {
        // Decode bitmap options
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds true, decodeFile only fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)

        // Calculate inSampleSize to downsample the image
        var scaleFactor = 1
        var imageWidth = options.outWidth
        var imageHeight = options.outHeight
        // Example: 4000x3000 becomes 2000x1500 and then 1000x750, so scaleFactor ends at 4. An
        // unreadable file reports -1 sizes, which skips the loop and leaves it at 1.
        while (imageWidth > maxWidth || imageHeight > maxHeight) {
            imageWidth /= 2
            imageHeight /= 2
            scaleFactor *= 2
        }

        // Set inSampleSize and decode bitmap
        options.inSampleSize = scaleFactor
        options.inJustDecodeBounds = false
        // The second decode applies inSampleSize, so only the reduced bitmap is held in memory.
        val bitmap = BitmapFactory.decodeFile(imagePath, options) ?: return null

        // Compress and convert bitmap to byte array
        val stream = ByteArrayOutputStream()
        // The JPEG bytes go into memory rather than a file, and quality 90 trades size for detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)

        // Recycle the bitmap
        bitmap.recycle()

        // Reading the bytes after recycle is fine because compress already copied them into the
        // stream.
        return stream.toByteArray()
    }

    /**
     * Reads from the LogSession preferences file, which has to be filled elsewhere before this
     * screen is reached.
     */
    private fun getUserToken(): String? {
        // Retrieve user token from shared preferences
        val sharedPreferences = this.getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        // Returns null when no token is stored; the caller then sends the text "null" as the user
        // id.
        return sharedPreferences.getString("token", null)
    }
}
