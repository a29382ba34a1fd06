/*
 * Tests school messaging across several users on one test device, all sharing TestBackend's store.
 * Each messages call clears the saved school choice, signs in again and opens the message screen,
 * so screens for different users exist side by side. Conversations open by tapping a name on a
 * tab, and messages go out through the edit box and send button. Delivery and read states come
 * either from the app or from a RemoteMessage handed straight to MyFirebaseMessagingService.
 * Checks read row views, the store's chatMessages under its lock, posted notifications and started
 * intents.
 */
package com.dalvanex.dalvanex

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.SchoolSupport.find
import com.dalvanex.dalvanex.SchoolSupport.idle
import com.dalvanex.dalvanex.SchoolSupport.latestDialog
import com.dalvanex.dalvanex.SchoolSupport.open
import com.dalvanex.dalvanex.SchoolSupport.openSchoolHome
import com.dalvanex.dalvanex.SchoolSupport.rowWith
import com.dalvanex.dalvanex.SchoolSupport.tapRow
import com.dalvanex.dalvanex.ui.school.message.Chat
import com.dalvanex.dalvanex.ui.school.message.SchoolChatAttach
import com.dalvanex.dalvanex.ui.school.message.SchoolMessageMain
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SchoolChatTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every read gives the notifications posted by then.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
    /**
     * The colour of a read tick.
     */
    private val blue get() = context.getColor(android.R.color.holo_blue_dark)

    /**
     * forgetFileRoots runs on both sides of each test, so whatever it clears cannot pass from one
     * test to the next.
     */
    @Before @After
    fun fileRoots() = forgetFileRoots()

    /** [email]'s phone (no other user's school choice on it) on Saraswati Vidyalaya's Message screen. */
    private fun messages(email: String, role: String, record: String): SchoolMessageMain {
        // commit writes synchronously, so the cleared choice is in place before the sign-in reads
        // it.
        context.getSharedPreferences("SchoolFragmentPreferences", Context.MODE_PRIVATE).edit().clear().commit()
        // The password is the part of the address before '@' followed by 123; for example, name@…
        // signs in with name123.
        val main = openSchoolHome(email, email.substringBefore('@') + "123", "Saraswati Vidyalaya", role, record)
        return open(main, R.id.school_message, SchoolMessageMain::class.java)
    }

    /** The list of tab [tab] (0 Chats, 1 Staff, 2 Student), picked. */
    private fun SchoolMessageMain.list(tab: Int): RecyclerView? {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.select()
        // Null while the tab's fragment or its view is not there yet; tapRow's retries cover that
        // case.
        return supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById(R.id.chatUserRecyclerView)
    }

    /** Taps [name] in tab [tab]: the Chat it opens. */
    private fun SchoolMessageMain.chat(tab: Int, name: String): Chat {
        tapRow({ list(tab) }, name)
        // Its first fetch answers before anything is sent, else the older answer could replace the newer.
        return Robolectric.buildActivity(Chat::class.java, shadowOf(this).nextStartedActivity).setup().get().also { settle() }
    }

    private fun Chat.row(text: String) = rowWith(findViewById(R.id.messageRecyclerView), text)
    /**
     * Throws if the row is missing; callers only use it after the message has appeared.
     */
    private fun Chat.tick(text: String) = row(text)!!.findViewById<TextView>(R.id.readStatusTextView)

    /** Types [text] (the send button shows), sends it and waits for it in the conversation. */
    private fun Chat.send(text: String) {
        findViewById<EditText>(R.id.messageEditText).setText(text)
        // The send button shows only once the box holds text, so its visibility is checked before
        // the click.
        findViewById<View>(R.id.sendButton).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        waitUntil("\"$text\" in the chat") { row(text) != null }
    }

    /**
     * The store is written from the backend's side too, so it is read under its own lock. last
     * gives the newest message with that text and throws if there is none.
     */
    private fun idOf(text: String) = TestBackend.backend.store.let { synchronized(it) { it.chatMessages.last { m -> m.text == text }.id } }

    /** Hands the service the message Firebase would send. */
    private fun push(vararg data: Pair<String, String>) {
        // A new service instance is created for each push. The looper is then idled so any work
        // the handler posts runs before the next assertion.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").setData(mapOf(*data)).build())
        idle()
    }

    /** Ravi's record [profile] ([name]) wrote [text] to Asha (profile 1). */
    private fun chatPush(name: String, profile: String, text: String) = push("key1" to "Chat", "username" to name, "message" to text,
        "user_id" to "ravi@example.com", "profile_id" to profile, "user_type" to "5", "messageId" to idOf(text), "profile_deliver" to "1")

    @Test
    fun staffPicksAStudentAndSendsAMessage() {
        val screen = messages("asha@example.com", "Staff", "Asha Verma")
        waitUntil("the students") { rowWith(screen.list(2), "Ravi Sahu") != null }
        // The student's row also shows the class 10.
        assertNotNull(find(rowWith(screen.list(2), "Ravi Sahu")!!, "10"))
        val chat = screen.chat(2, "Ravi Sahu")
        // An empty box hides the send button, and it is hidden again after the send.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.sendButton).visibility)
        chat.send("Bring your notebook")
        assertEquals(View.GONE, chat.findViewById<View>(R.id.sendButton).visibility)
        val time = chat.row("Bring your notebook")!!.findViewById<TextView>(R.id.dateTimeTextView).text
        // Time and a word, for example "09:05 am".
        assertTrue("$time", time.matches(Regex("\\d\\d:\\d\\d \\w+")))
    }

    @Test
    fun theOtherReadsItFromChatsAndTheSenderSeesItRead() {
        // The staff account writes to a student record; that record then signs in on the same
        // device.
        messages("asha@example.com", "Staff", "Asha Verma").chat(2, "Meena Sahu").send("Fees due Friday")
        val meena = messages("ravi@example.com", "Student", "Meena Sahu")
        waitUntil("Asha's chat") { rowWith(meena.list(0), "Asha Verma") != null }
        // One unsent-to-read message shows as an unread count of 1.
        assertEquals("1", rowWith(meena.list(0), "Asha Verma")!!.findViewById<TextView>(R.id.unreadMessageCountTextView).text.toString())
        val chat = meena.chat(0, "Asha Verma")
        waitUntil("the message") { chat.row("Fees due Friday") != null }
        val store = TestBackend.backend.store
        // Opening the conversation must change the stored status of the message to 2.
        waitUntil("it read") { synchronized(store) { store.chatMessages.last { it.text == "Fees due Friday" }.status == 2 } }
        val asha = messages("asha@example.com", "Staff", "Asha Verma")
        waitUntil("Meena's chat") { rowWith(asha.list(0), "Meena Sahu") != null }
        val tick = rowWith(asha.list(0), "Meena Sahu")!!.findViewById<TextView>(R.id.readStatusTextView)
        // Back on the sender's side, read shows as a double tick in blue; comparing one pair
        // checks both at once.
        assertEquals("✓✓" to blue, tick.text.toString() to tick.currentTextColor)
    }

    @Test
    fun cameraPhotoOpensAttachWithTheMessageText() {
        val chat = messages("asha@example.com", "Staff", "Asha Verma").chat(2, "Ravi Sahu")
        // Camera permission is granted and a camera activity is registered, so the capture intent
        // resolves.
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA)
        val camera = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        chat.findViewById<EditText>(R.id.messageEditText).setText("Page 12")
        chat.findViewById<View>(R.id.attachmentIcon).performClick()
        latestDialog().findViewById<View>(R.id.camera).performClick()
        // The capture is answered with RESULT_OK and no data intent.
        val shot = shadowOf(chat).nextStartedActivityForResult.intent
        shadowOf(chat).receiveResult(shot, Activity.RESULT_OK, null)
        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(SchoolChatAttach::class.java.name, intent.component?.className)
        val attach = Robolectric.buildActivity(SchoolChatAttach::class.java, intent).setup().get()
        // Text already typed in the chat carries over as the attachment's caption.
        assertEquals("Page 12", attach.findViewById<EditText>(R.id.captionEditText).text.toString())
    }

    @Test
    fun pushesReloadTheOpenChatNotifyOthersAndTick() {
        // Two records under one student login have chats open with the staff member, and the staff
        // member has a chat open with the first record.
        val ravi = messages("ravi@example.com", "Student", "Ravi Sahu").chat(1, "Asha Verma")
        val meena = messages("ravi@example.com", "Student", "Meena Sahu").chat(1, "Asha Verma")
        val asha = messages("asha@example.com", "Staff", "Asha Verma").chat(2, "Ravi Sahu")
        asha.send("Test on Monday")
        // One tick on sending, two after the delivery push, blue after the read push.
        assertEquals("✓", asha.tick("Test on Monday").text.toString())
        push("key1" to "ChatDeliveryUpdate", "messageId" to idOf("Test on Monday"))
        assertEquals("✓✓", asha.tick("Test on Monday").text.toString())
        push("key1" to "ChatDeliveryRead", "messageId" to idOf("Test on Monday"))
        assertEquals(blue, asha.tick("Test on Monday").currentTextColor)

        ravi.send("Yes, ma'am")
        // Profile 1's message arrives while the staff member has that chat open: the chat reloads
        // and nothing is posted to the notification bar.
        chatPush("Ravi Sahu", "1", "Yes, ma'am")
        waitUntil("the chat reloaded") { asha.row("Yes, ma'am") != null }
        assertTrue(notifications.isEmpty())

        meena.send("Me too")
        // A message from profile 2, whose chat is not the open one, posts exactly one
        // notification; single fails on none or several.
        chatPush("Meena Sahu", "2", "Me too")
        val tap = shadowOf(notifications.single().contentIntent).savedIntent
        val opened = Robolectric.buildActivity(Chat::class.java, tap).setup().get()
        waitUntil("Meena's message") { opened.row("Me too") != null }
        // A chat opened from the notification goes back to MainActivity.
        opened.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(opened).nextStartedActivity.component?.className)
    }
}
