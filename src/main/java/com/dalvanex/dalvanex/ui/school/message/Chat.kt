/*
 * Runs a one-to-one chat screen. It takes the other party's ids, name and picture from the
 * launching intent, loads the conversation through ApiClient.apiServiceChat into a
 * MessageAdapter-backed list, and posts new messages through the same service. Three local
 * broadcast receivers are registered in onCreate and unregistered in onDestroy; while the screen
 * lives, they reload the conversation or change one message's status. The companion fields expose
 * which chat is open to other code and are reset in onDestroy. An attachment sheet leads, after a
 * permission check, to the camera, whose photo URI survives recreation and is handed to
 * SchoolChatAttach.
 */
package com.dalvanex.dalvanex.ui.school.message

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivityChatBinding
import com.dalvanex.dalvanex.databinding.SchoolChatBottomSheetBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Chat : AppCompatActivity() {

    private lateinit var binding: ActivityChatBinding
    /**
     * Set by createImageFile to the absolute path of the latest temporary photo file.
     */
    private var currentPhotoPath: String? = null
    /**
     * Assigned in openCamera just before the camera launches, or restored in onCreate from saved
     * state.
     */
    private lateinit var capturedImageUri: Uri
    /**
     * Created empty in onCreate. Every server response replaces its whole list through
     * setMessageData, while delivery broadcasts change single items through updateMessageStatus.
     */
    private lateinit var messageAdapter: MessageAdapter
    private lateinit var recyclerView: RecyclerView

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the camera result from the
         * SchoolChatAttach result, so the two must stay distinct.
         */
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_SEND_MESSAGE = 2
        /**
         * A single process-wide flag, not a count: every Chat's onCreate sets it and every Chat's
         * onDestroy clears it.
         */
        var isActive = false
        /**
         * Ids of the other party, copied from the intent in onCreate and nulled in onDestroy. They
         * are public so code outside this class can read which chat is open.
         */
        var currentChatUserId: String? = null
        var currentChatUserProfileId: String? = null

        /**
         * Holds the intent extra, or an empty string when it is absent. handleNavigation compares
         * it with "cb" on every back or up press.
         */
        var tapNotification: String? = null


    }

    /**
     * Runs for each CHAT_MESSAGE broadcast; userType is not used. Rather than appending one
     * message, it refetches the whole conversation, which also repeats the read-status call
     * chained in fetchDataFromServer.
     */
    private val chatMessageReceiver = ChatMessageReceiver { senderId, senderProfileId, userType, messageId ->
        // Reload the conversation when a new message arrives
        val cSelectedSchoolIdBD = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        // Preferences are read again on each broadcast, so the values current at that moment are
        // used, not those captured in onCreate.
        val cUserTokenBD = SharedPreferencesManager.getUserToken(this).toString()
        val ownProfileId = SharedPreferencesManager.selectedGetProfileId(this,cSelectedSchoolIdBD)
        fetchDataFromServer(cSelectedSchoolIdBD ,cUserTokenBD ,senderId , ownProfileId , senderProfileId , messageId)
    }





    /**
     * Handles MESSAGE_DELIVERY_UPDATE broadcasts. An intent without a messageId string extra is
     * ignored.
     */
    private val messageDeliveryUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra("messageId")?.let { messageId ->
                updateMessageDeliveryStatus(messageId)
            }
        }
    }


    /**
     * Works like the delivery receiver but for MESSAGE_DELIVERY_READ, passing status 2 instead of
     * 1.
     */
    private val messageDeliveryReadReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.getStringExtra("messageId")?.let { messageId ->
                updateMessageDeliveryReadStatus(messageId)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Restores the camera URI when the activity is recreated while the camera app is in front,
        // so onActivityResult can still pass it to SchoolChatAttach.
        savedInstanceState?.getString("capturedImageUri")?.let { capturedImageUri = Uri.parse(it) }
        isActive = true

        // Missing extras become empty strings, so every id sent to the API is non-null but may be
        // empty.
        val receivedUserId = intent.getStringExtra("userId") ?: ""
        val receivedProfileId = intent.getStringExtra("profileId") ?: ""
        val receiverUser = intent.getStringExtra("aUser") ?: ""
        val username = intent.getStringExtra("username") ?: ""
        val profileImage = intent.getStringExtra("profileImage") ?: ""
        val userType = intent.getStringExtra("userType") ?: ""
        // Overwrites the shared companion value each time a Chat is created.
        tapNotification = intent.getStringExtra("tapNotification") ?: ""
        val messageId = intent.getStringExtra("messageId") ?: ""




        // The selected school id is the key for the per-school profile id and user type lookups
        // below.
        val cSelectedSchoolIdBD = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        val senderProfileId = SharedPreferencesManager.selectedGetProfileId(this,cSelectedSchoolIdBD)
        val senderUserType = SharedPreferencesManager.getSelectedUserType(this,cSelectedSchoolIdBD)


        // Set before the first fetch, so these fields already hold this chat's ids while that
        // request is in flight.
        currentChatUserProfileId = receivedProfileId
        currentChatUserId = receivedUserId



        setupActionBar(username, profileImage)

        // The adapter is created and attached before the fetch starts, so the asynchronous
        // response always finds messageAdapter initialised.
        recyclerView = findViewById(R.id.messageRecyclerView)
        messageAdapter = MessageAdapter(emptyList())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = messageAdapter

        // Loads the history using the school id, the aUser extra as the current user, and the
        // other party's user and profile ids. The intent's messageId is only forwarded to the
        // read-status call.
        fetchDataFromServer(cSelectedSchoolIdBD ,receiverUser,receivedUserId , senderProfileId , receivedProfileId , messageId)


        // Register the BroadcastReceiver
        LocalBroadcastManager.getInstance(this).registerReceiver(
            chatMessageReceiver,
            IntentFilter("com.dalvanex.dalvanex.CHAT_MESSAGE")
        )

        // Delivery and read updates arrive under separate actions, and each receiver only passes
        // the message id on to the adapter.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageDeliveryUpdateReceiver,
            IntentFilter("com.dalvanex.dalvanex.MESSAGE_DELIVERY_UPDATE")
        )


        LocalBroadcastManager.getInstance(this).registerReceiver(messageDeliveryReadReceiver,
            IntentFilter("com.dalvanex.dalvanex.MESSAGE_DELIVERY_READ")
        )

        binding.attachmentIcon.setOnClickListener {
            showBottomSheetDialog()
        }

        binding.messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The button shows only for non-blank text, but the send below uses the untrimmed
                // text.
                if (editable?.toString()?.trim()?.isNotEmpty() == true) {
                    binding.sendButton.visibility = View.VISIBLE
                } else {
                    binding.sendButton.visibility = View.GONE

                }
            }
        })

        // Reads the text at click time. The box is cleared only after the server answers with a
        // non-null list, so a failed send leaves the draft in place for another try.
        binding.sendButton.setOnClickListener {
            val message = binding.messageEditText.text.toString()
            sendChatMessage(
                token = cSelectedSchoolIdBD ,
                message = message,
                receivedUserId = receiverUser,
                receiverUserId = receivedUserId,
                userType = userType,
                senderProfileId = senderProfileId,
                receiverProfileId = receivedProfileId,
                senderUserType = senderUserType.toString()
            )
        }
    }


    /**
     * Posts one message and, on success, receives the server's updated conversation, which
     * replaces the adapter contents instead of a local append. The token parameter carries the
     * school id; receivedUserId is the sending user (the aUser extra) and receiverUserId is the
     * other party.
     */
    private fun sendChatMessage(
        token: String,
        message: String,
        receivedUserId: String,
        receiverUserId: String,
        userType: String,
        senderProfileId: String,
        receiverProfileId: String,
        senderUserType: String
    ) {
        ApiClient.apiServiceChat.sendChat(
            schoolId = token,
            messageText = message,
            senderId = receivedUserId,
            receiverId = receiverUserId,
            userType = userType,
            senderProfileId = senderProfileId,
            receiverProfileId = receiverProfileId,
            userTypeSender = senderUserType

        ).enqueue(object : Callback<List<MessageData>> {
            // Retrofit delivers Android callbacks on the main thread, so the adapter and EditText
            // can be changed directly here.
            override fun onResponse(call: Call<List<MessageData>>, response: Response<List<MessageData>>) {
                if (response.isSuccessful) {
                    val chatData = response.body()
                    Log.d("chatData", "onResponse: $chatData")
                    if (chatData != null) {
                        messageAdapter.setMessageData(chatData)
                        scrollToLastMessage()
                        // Clearing runs after the list is set, and the TextWatcher then hides the
                        // send button because the text is empty.
                        binding.messageEditText.text?.clear()
                    } else {
                        Log.d("chatData", "onResponse: empty")
                    }
                } else {
                    Log.d("chatData", "onResponse: unsuccessful response")
                }
            }

            // Network errors are only logged, and the draft stays in the box.
            override fun onFailure(call: Call<List<MessageData>>, t: Throwable) {
                Log.d("chatData", "onFailure: server failuere: $t")
            }
        })
    }

    /**
     * Replaces the action bar title with a custom view holding the round profile picture and the
     * name. The empty title keeps the default title from showing beside the custom view.
     */
    private fun setupActionBar(username: String, profileImage: String) {
        supportActionBar?.apply {
            title = ""
            setDisplayHomeAsUpEnabled(true)
        }

        val layout = layoutInflater.inflate(
            R.layout.chat_actionbar_profile_pic,
            null
        ) as ViewGroup

        supportActionBar?.apply {
            setDisplayShowCustomEnabled(true)
            customView = layout
        }

        val profileImageView = layout.findViewById<ImageView>(R.id.profileImageView)
        // Glide loads the image asynchronously and crops it to a circle once it arrives.
        Glide.with(this)
            .load(profileImage)
            .circleCrop()
            .into(profileImageView)

        val usernameTextView = layout.findViewById<TextView>(R.id.usernameTextView)
        usernameTextView.text = username
    }


    /**
     * Fetches the full conversation between the two users and, once a non-null list is shown,
     * reports it as read. The read call sits inside the success branch, so nothing is marked read
     * when the fetch fails or has no body. Example: with userId A and receivedUserId B, the read
     * call sends senderId B and receiverId A, with the profile ids swapped the same way.
     */
    private fun fetchDataFromServer(
        token: String,
        userId: String,
        receivedUserId: String,
        senderProfileId: String,
        receiverProfileId: String,
        messageId: String
    ) {
        ApiClient.apiServiceChat.getChat(token,userId,receivedUserId,senderProfileId , receiverProfileId).enqueue(object :
            Callback<List<MessageData>> {
            override fun onResponse(call: Call<List<MessageData>>, response: Response<List<MessageData>>) {

                if (response.isSuccessful) {
                    val respoBody = response.body()
                    Log.d("initialMessage", "onResponse: $respoBody")

                    if (respoBody != null) {
                        messageAdapter.setMessageData(respoBody)
                        scrollToLastMessage()


                        // Mark the other user's messages as read: sender and receiver are swapped here
                        updateMessageReadStatus(token , receivedUserId , userId, receiverProfileId , senderProfileId , messageId)
                    }


                } else {
                    Log.d("initialMessage", "unsuccessful response:")
                }
            }

            override fun onFailure(call: Call<List<MessageData>>, t: Throwable) {
                Log.d("initialMessage", "server Failure: $t")
            }
        })
    }




    /**
     * Only logs the outcome and leaves the adapter untouched.
     */
    private fun updateMessageReadStatus(token: String,
                                        userId: String,
                                        receivedUserId: String,
                                        senderProfileId: String,
                                        receiverProfileId: String,
                                        messageId: String) {
        ApiClient.apiServiceChat.updateMessageReadStatus(
            schoolId = token,
            senderId = userId,
            receiverId = receivedUserId,
            senderProfileId = senderProfileId,
            receiverProfileId = receiverProfileId,
            messageId = messageId
            ).enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {


                if (response.isSuccessful) {

                    Log.d("updateMessageRead", "Successfully updated message read status")
                } else {
                    Log.d("updateMessageRead", "Update failed: ${response.errorBody()?.string()}")
                }
            }

            override fun onFailure(call: Call<Void>, t: Throwable) {
                Log.d("updateMessageRead", "Server failure: $t")
            }
        })
    }



    /**
     * Posted so the scroll runs after the RecyclerView has handled the new data. With 20 items it
     * scrolls to position 19.
     */
    private fun scrollToLastMessage() {
        recyclerView.post {
            recyclerView.scrollToPosition(messageAdapter.itemCount - 1)
        }
    }


    /**
     * Passes status 1 for a delivery broadcast; the adapter finds the message by its id.
     */
    private fun updateMessageDeliveryStatus(messageId: String) {
        Log.d("messageDelivery","Update delivery status for message: $messageId")
        messageAdapter.updateMessageStatus(messageId, 1)
    }

    private fun updateMessageDeliveryReadStatus(messageId: String) {
        Log.d("messageDeliveryRead", "Update delivery read status for message: $messageId")
        messageAdapter.updateMessageStatus(messageId, 2)
    }





    /**
     * Builds a new dialog on each tap. If permissions are held, the camera option opens the camera
     * at once; otherwise it requests them, and the launcher callback opens the camera after a
     * grant. Either way the sheet is dismissed.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val sheetBinding = SchoolChatBottomSheetBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(sheetBinding.root)

        sheetBinding.camera.setOnClickListener {
            if (checkPermissions()) {
                openCamera()
            } else {
                requestPermissions()
            }
            bottomSheetDialog.dismiss()
        }

        sheetBinding.gallery.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        sheetBinding.document.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        sheetBinding.contact.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }


    /**
     * Registered as a property initialiser so it exists before the activity is started, as
     * registerForActivityResult requires. From API 29 (Q) on, only the camera grant is needed,
     * matching checkPermissions.
     */
    private val requestPermissionsLauncher =
            registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                if (permissions[Manifest.permission.CAMERA] == true &&
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                            permissions[Manifest.permission.WRITE_EXTERNAL_STORAGE] == true)
                ) {
                    // Permissions granted, proceed with camera
                    openCamera()
                } else {
                    // Permissions denied, show a message
                    Toast.makeText(
                        this,
                        "Camera and storage permissions are required",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }


    /**
     * Example: on API 28, both CAMERA and WRITE_EXTERNAL_STORAGE must be granted; on API 29 or
     * higher, only CAMERA is checked.
     */
    private fun checkPermissions(): Boolean {
        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val writeExternalStoragePermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        return cameraPermission == PackageManager.PERMISSION_GRANTED &&
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                        writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Asks for both permissions on every API level; the callback ignores the storage answer on Q
     * and above.
     */
    private fun requestPermissions() {
        requestPermissionsLauncher.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }


    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE or the file cannot be created. The
     * FileProvider authority must match a provider declared as packageName plus ".fileprovider".
     * The URI is stored before launch so onActivityResult and onSaveInstanceState can use it.
     */
    private fun openCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create a file to save the image
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }
            // Continue only if the file was successfully created
            if (photoFile != null) {
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "${packageName}.fileprovider",
                    photoFile
                )
                capturedImageUri = photoURI
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        // getExternalFilesDir gives app-specific storage. The !! throws a NullPointerException if
        // it returns null, and openCamera does not catch that.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // createTempFile adds a random part after the yyyyMMdd_HHmmss prefix, so two photos taken
        // in the same second still get distinct names.
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The check avoids the exception that reading an unassigned lateinit property throws when
        // no photo has been taken yet.
        if (::capturedImageUri.isInitialized) {
            outState.putString("capturedImageUri", capturedImageUri.toString())
        }
    }

    /**
     * Handles a two-step flow. A successful capture opens SchoolChatAttach with the photo URI and
     * the current draft; when that screen returns OK with messageSent true, the draft is cleared.
     * Results that are not RESULT_OK are ignored in both steps.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            val messageText = binding.messageEditText.text.toString()
            val intent = Intent(this, SchoolChatAttach::class.java).apply {
                putExtra("capturedImageUri", capturedImageUri.toString())
                putExtra("messageText", messageText)
            }
            startActivityForResult(intent, REQUEST_SEND_MESSAGE)

        } else if (requestCode == REQUEST_SEND_MESSAGE && resultCode == Activity.RESULT_OK) {
            // Handle the result from SchoolChatAttach
            val messageSent = data?.getBooleanExtra("messageSent", false) ?: false
            if (messageSent) {
                // Clear the messageEdittext
                binding.messageEditText.text.clear()
            }
        }
    }


    /**
     * Resets the shared companion fields and removes all three receivers registered in onCreate.
     * Without unregistering, LocalBroadcastManager would keep a reference to this destroyed
     * activity and keep delivering to it.
     */
    override fun onDestroy() {
        super.onDestroy()
        isActive = false
        currentChatUserId = null
        currentChatUserProfileId = null
        // Unregister the BroadcastReceiver
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageDeliveryUpdateReceiver)
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageDeliveryReadReceiver)
    }

    /**
     * Up and back both go through handleNavigation, so a chat opened with tapNotification "cb"
     * goes to MainActivity instead of popping the back stack.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (handleNavigation()) return true
        onBackPressed()
        return true
    }



    override fun onBackPressed() {
        if (!handleNavigation()) {
            super.onBackPressed()
        }
    }

    /**
     * CLEAR_TOP brings an existing MainActivity to the front and removes the activities above it
     * in its task, and finish then closes this chat. Returns false for any other value, so normal
     * back handling runs.
     */
    private fun handleNavigation(): Boolean {
        if (tapNotification == "cb") {
            // Navigate to MainActivity
            val intent = Intent(this, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
            finish()
            return true
        }
        return false
    }


}
