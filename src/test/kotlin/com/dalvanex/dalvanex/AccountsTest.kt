/*
 * Drives the account screens end to end under Robolectric against the test backend: registration
 * with its field checks, email verification by OTP, password login, Google sign-in, logout,
 * push-token upload and password reset. Each screen is reached from a newly built MainActivity
 * through its options menu. Robolectric records the intents a screen starts instead of launching
 * them, so the test builds each recorded intent into the next activity itself. Steps that depend
 * on the backend's answer go through waitUntil with a condition. backend.lastOtp and deviceTokenOf
 * read what the backend holds, so the test can type the real OTP or check a token.
 */
package com.dalvanex.dalvanex

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import com.dalvanex.dalvanex.accessControl.EmailVerify
import com.dalvanex.dalvanex.accessControl.Forgot
import com.dalvanex.dalvanex.accessControl.Login
import com.dalvanex.dalvanex.accessControl.LogUtil.SharedPreferencesHelper
import com.dalvanex.dalvanex.accessControl.Register
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * A getter, not a stored value, so every use reads TestBackend.backend at that moment.
     */
    private val backend get() = TestBackend.backend

    @Before
    fun backend() {
        // Read before each test, ahead of any activity being set up, so whatever this getter does
        // happens first.
        TestBackend.backend
    }

    /**
     * A new MainActivity on every call, taken by setup() through create, start and resume, so it
     * reads the session as it stands now.
     */
    private fun main(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Picks an options-menu item on [activity] and opens the screen it starts. */
    private fun <T : Activity> open(activity: Activity, item: Int, screen: Class<T>): T {
        shadowOf(activity).clickMenuItem(item)
        // nextStartedActivity takes the intent off the shadow's queue, so each started intent can
        // be read only once.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(screen.name, intent.component?.className)
        // The recorded intent is handed to the new screen so it gets the same extras the app put
        // in.
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.click(id: Int) = findViewById<android.view.View>(id).performClick()
    /**
     * Register, EmailVerify and Login all show their errors in sub_error, which is how these tests
     * read a refusal.
     */
    private fun Activity.message() = findViewById<TextView>(R.id.sub_error).text.toString()

    private fun Activity.started(what: Class<*>): Intent {
        var intent: Intent? = null
        waitUntil("${what.simpleName} to start") {
            // Each poll consumes one queued intent. The last non-null one is kept, so an intent
            // seen on an earlier poll is not lost when later polls find the queue empty.
            intent = shadowOf(this).nextStartedActivity ?: intent
            intent?.component?.className == what.name
        }
        // The condition can only hold with a non-null intent whose class matches.
        return intent!!
    }

    /** The options menu as the toolbar shows it. */
    private fun MainActivity.menu(): android.view.Menu {
        // Runs tasks posted to the main looper first, so any queued menu rebuild has happened
        // before the toolbar's menu is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu
    }

    /**
     * Fills all five fields, picks the male radio button and submits, after which the screen's
     * verdict is in sub_error.
     */
    private fun Register.fill(first: String, last: String, email: String, password: String, confirm: String) {
        type(R.id.regFirst, first); type(R.id.regLast, last); type(R.id.regEmail, email)
        type(R.id.regPassword, password); type(R.id.regConfirm, confirm)
        click(R.id.maleRadioButton)
        click(R.id.regBtn)
    }

    private fun register(email: String): EmailVerify {
        // Goes through the menu each time, so each registration starts on a fresh Register screen.
        val screen = open(main(), R.id.action_register, Register::class.java)
        screen.fill("Kiran", "Patel", email, "secret1", "secret1")
        val next = screen.started(EmailVerify::class.java)
        // EmailVerify must receive the address as the "email" extra.
        assertEquals(email, next.getStringExtra("email"))
        return Robolectric.buildActivity(EmailVerify::class.java, next).setup().get()
    }

    private fun login(email: String, password: String): Login {
        val screen = open(main(), R.id.action_login, Login::class.java)
        screen.type(R.id.logEmail, email); screen.type(R.id.logPassword, password)
        screen.click(R.id.logBtn)
        return screen
    }

    @Test
    fun registerChecksItsFieldsThenOpensEmailVerify() {
        val screen = open(main(), R.id.action_register, Register::class.java)
        // Each case breaks a single rule with the other fields valid. Refilling every field means
        // no input carries over from the case before.
        val cases = listOf(
            listOf("", "Patel", "a@b.com", "secret1", "secret1") to "All fields are required",
            listOf("Ki", "Patel", "a@b.com", "secret1", "secret1") to "First name must be at least 3 characters",
            listOf("Kiran", "Patel", "not-an-email", "secret1", "secret1") to "Invalid email address",
            listOf("Kiran", "Patel", "a@b.com", "abc", "abc") to "Password must be between 5 and 15 characters",
            listOf("Kiran", "Patel", "a@b.com", "secret1", "secret2") to "Passwords do not match",
        )
        for ((f, expected) in cases) {
            screen.fill(f[0], f[1], f[2], f[3], f[4])
            // Read right after the click with no wait, so these checks must finish during the
            // click.
            assertEquals(expected, screen.message())
        }
        // A fresh Register screen, since `screen` still holds the last invalid input.
        register("new.user@example.com")
    }

    @Test
    fun emailIsVerifiedWithTheMailedOtpAndResendMakesANewOne() {
        val email = "verify.me@example.com"
        val screen = register(email)
        // Five digits, refused at once with no wait. The six-digit guess below is only checked
        // after waitUntil.
        screen.type(R.id.verifyOtp, "12345")
        screen.click(R.id.verifyBtn)
        assertEquals("Invalid OTP", screen.message())

        val first = backend.lastOtp(email)!!
        // A six-digit code that cannot match the mailed one: "111111" when the real OTP is
        // "000000", and "000000" otherwise.
        screen.type(R.id.verifyOtp, if (first == "000000") "111111" else "000000")
        screen.click(R.id.verifyBtn)
        waitUntil("the wrong OTP refused") { screen.message().isNotEmpty() }
        // A refused code must start nothing.
        assertEquals(null, shadowOf(screen).nextStartedActivity)

        screen.click(R.id.verifyResend)
        // Resend must replace the stored OTP. Waiting on a change from `first` avoids reading the
        // old one.
        waitUntil("a new OTP") { backend.lastOtp(email) != first }
        assertNotEquals(first, backend.lastOtp(email))
        screen.type(R.id.verifyOtp, backend.lastOtp(email)!!)
        screen.click(R.id.verifyBtn)
        screen.started(MainActivity::class.java)
    }

    @Test
    fun loginRefusesAWrongPasswordAndSavesTheSession() {
        val refused = login("ravi@example.com", "wrong-pass")
        waitUntil("the refusal") { refused.message().isNotEmpty() }
        assertEquals(null, shadowOf(refused).nextStartedActivity)

        login("ravi@example.com", "ravi123").started(MainActivity::class.java)
        // A new MainActivity is built because the one login started exists only as an intent. The
        // new one must read the saved session.
        val activity = main()
        assertEquals("Ravi Sahu", activity.findViewById<TextView>(R.id.nav_username).text.toString())
        val menu = activity.menu()
        // After login the menu offers logout and no longer offers login.
        assertTrue(menu.findItem(R.id.action_logout) != null && menu.findItem(R.id.action_login) == null)
    }

    @Test
    fun googleSignInLogsInThroughTheBackend() {
        val login = open(main(), R.id.action_login, Login::class.java)
        login.click(R.id.logGoogle)
        // The sign-in request is captured so the result below can be delivered to it.
        val request = shadowOf(login).nextStartedActivityForResult
        // Google's sign-in screen answers with the account and its ID token (a JWT naming the user).
        val claims = """{"name":"Meera Sen","email":"meera@example.com","picture":"http://127.0.0.1/meera.png"}"""
        // The header, the claims encoded as base64url with no padding or line breaks, and a
        // signature part are joined by dots into the three-part shape of a JWT.
        val idToken = "e30." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        // idToken, the email and the names above are what go into the account handed back.
        val account = GoogleSignInAccount.zab("1", idToken, "meera@example.com", "Meera Sen", "Meera", "Sen", null, 3600L, "1", emptySet<Scope>())
        // Answers the captured request with RESULT_OK and the account under "googleSignInAccount",
        // as Google's screen would.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        login.started(MainActivity::class.java)
        assertEquals("Meera Sen", main().findViewById<TextView>(R.id.nav_username).text.toString())
    }

    @Test
    fun logoutReturnsHeaderAndMenuToLoggedOut() {
        login("ravi@example.com", "ravi123").started(MainActivity::class.java)
        val activity = main()
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        // Logout puts back the header title that a logged-out start shows.
        assertEquals(activity.getString(R.string.nav_header_title), activity.findViewById<TextView>(R.id.nav_username).text.toString())
        val menu = activity.menu()
        assertTrue(menu.findItem(R.id.action_login) != null && menu.findItem(R.id.action_logout) == null)
    }

    @Test
    fun pushTokenReachesTheBackendUntilLogout() {
        val email = "ravi@example.com"
        login(email, "ravi123").started(MainActivity::class.java)
        // The service is built and created directly, then handed a new token the way Firebase
        // would hand it one.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("push-token-1")
        assertEquals("push-token-1", SharedPreferencesHelper.getFCMToken(RuntimeEnvironment.getApplication()))
        // The token is sent to the backend for the logged-in email.
        waitUntil("the token on the backend") { backend.deviceTokenOf(email) == "push-token-1" }

        shadowOf(main()).clickMenuItem(R.id.action_logout)
        // Logging out must clear the token the backend holds for this email.
        waitUntil("the backend told of the logout") { backend.deviceTokenOf(email) == null }
    }

    @Test
    fun forgotPasswordSetsANewOneThatLogsIn() {
        val email = "forgetful@example.com"
        // Registers with password secret1 and verifies, so the account exists with a known
        // password before the reset.
        val verify = register(email)
        verify.type(R.id.verifyOtp, backend.lastOtp(email)!!)
        verify.click(R.id.verifyBtn)
        verify.started(MainActivity::class.java)
        val login = open(main(), R.id.action_login, Login::class.java)
        login.click(R.id.logForgot)
        // Built straight from the intent the forgot link started, with no class check.
        val screen = Robolectric.buildActivity(Forgot::class.java, shadowOf(login).nextStartedActivity).setup().get()
        screen.type(R.id.forgotEmail, email)
        screen.click(R.id.forgotBtn)
        // The reset runs in three stages: the email reveals the OTP card, the OTP reveals the
        // password card, and the new password returns to Login.
        waitUntil("the OTP field") { screen.findViewById<android.view.View>(R.id.forgotOtpCard).isShown }
        screen.type(R.id.forgotOtp, backend.lastOtp(email)!!)
        screen.click(R.id.forgotVBtn)
        waitUntil("the password fields") { screen.findViewById<android.view.View>(R.id.forgotPasswordCard).isShown }
        screen.type(R.id.forgotPassword, "fresh123")
        screen.type(R.id.forgotConfirmPassword, "fresh123")
        screen.click(R.id.forgotPBtn)
        screen.started(Login::class.java)

        // The old password must now be refused, and the new one must open MainActivity.
        val old = login(email, "secret1")
        waitUntil("the old password refused") { old.message().isNotEmpty() }
        assertEquals(null, shadowOf(old).nextStartedActivity)
        login(email, "fresh123").started(MainActivity::class.java)
    }
}
