/*
 * Runs the login screen, which offers two routes into the app: email and password, or a Google
 * account. On the email route, the trimmed fields are checked locally, then passed with the stored
 * FCM token to LoginViewModel. On the Google route, the account picker opens, the returned ID
 * token is exchanged with Firebase Auth, and the display name is split before the profile goes to
 * LoginGoogleViewModel. Both view models reach the same SessionManager through their repositories,
 * and their LiveData results are handled here: the spinner is hidden, a message appears in
 * subError, and MainActivity opens when successType is set.
 */
package com.dalvanex.dalvanex.accessControl

import android.content.ContentValues.TAG
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.accessControl.LogUtil.GoogleSignInManager
import com.dalvanex.dalvanex.accessControl.LogUtil.SessionManager
import com.dalvanex.dalvanex.accessControl.LogUtil.SharedPreferencesHelper
import com.dalvanex.dalvanex.accessControl.Repository.LoginGoogleRepository
import com.dalvanex.dalvanex.accessControl.Repository.LoginRepository
import com.dalvanex.dalvanex.accessControl.ViewModel.LoginGoogleViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.LoginGoogleViewModelFactory
import com.dalvanex.dalvanex.accessControl.ViewModel.LoginViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.LoginViewModelFactory
import com.dalvanex.dalvanex.databinding.ActivityLoginBinding

class Login : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var viewModelGoogle: LoginGoogleViewModel
    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth
    private lateinit var progressBar: ProgressBar
    /**
     * Request code that tags the Google sign-in launch so onActivityResult can pick out its
     * result; results under any other code are ignored there.
     */
    private val RC_SIGN_IN = 9001
    private lateinit var sessionManager: SessionManager
    /**
     * Bound to the main looper so the delayed clear in errorShow runs on the UI thread; errorShow
     * cancels everything queued on this handler, so nothing else should be posted to it.
     */
    private val errorHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        googleSignInClient = GoogleSignInManager.getClient(this)

        // One SessionManager built from the Google client is handed to both repositories below, so
        // both login routes share it.
        sessionManager = SessionManager(this, googleSignInClient)

        binding.logGoogle.setOnClickListener{
            // progressBar is assigned further down in onCreate; this listener reads it only on
            // click, after onCreate has finished.
            progressBar.visibility = View.VISIBLE
            signIn()
        }


        auth = FirebaseAuth.getInstance()

        progressBar = binding.progressBar

        // The !! assumes the theme supplies an action bar; without one onCreate throws here.
        val actionBar = supportActionBar!!
        actionBar.title = "Login"
        actionBar.setDisplayHomeAsUpEnabled(true)

        binding.logRegsiter.setOnClickListener {
            startActivity(Intent(this, Register::class.java))
        }

        binding.logForgot.setOnClickListener {
            startActivity(Intent(this, Forgot::class.java))
        }

        val loginRepository = LoginRepository(sessionManager)
        val loginGoogleRepository = LoginGoogleRepository(sessionManager)

        val factory = LoginViewModelFactory(loginRepository)
        val factoryGoogle = LoginGoogleViewModelFactory(loginGoogleRepository)

        // A ViewModelProvider keyed to this activity returns the same instance after a
        // configuration change, so a login in flight keeps its result.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)
        viewModelGoogle = ViewModelProvider(this, factoryGoogle).get(LoginGoogleViewModel::class.java)

        // Set initial state for password field
        binding.logPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        // Set up switch listener
        binding.passwordSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Show password
                binding.logPassword.transformationMethod = null
            } else {
                // Hide password
                binding.logPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }


        val btn = binding.logBtn
        btn.setOnClickListener {
            val email = binding.logEmail.text.toString().trim()
            val password = binding.logPassword.text.toString().trim()
            val fcmToken = SharedPreferencesHelper.getFCMToken(this)

            // The spinner is shown before validation; validateInput hides it on each rejection,
            // and otherwise the loginResult observer hides it.
            progressBar.visibility = View.VISIBLE


            if (validateInput(email, password)) {
                viewModel.login(email, password, fcmToken)
            }
        }

        // A success without successType shows its message but stays on this screen; finish()
        // removes Login from the back stack so Back from MainActivity does not return here.
        viewModel.loginResult.observe(this) { result ->

            progressBar.visibility = View.GONE

            if (result.success) {
                errorShow(result.message)

                if (result.successType) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                 errorShow(result.message)
            }
        }

        // Handled like loginResult, for the Google route started in firebaseAuthWithGoogle.
        viewModelGoogle.registerResult.observe(this) { result ->

            progressBar.visibility = View.GONE

            if (result.success) {
                errorShow(result.message)
                if (result.successType) {
                    startActivity(Intent(this, MainActivity::class.java))
                    finish()
                }
            } else {
                errorShow(result.message)
            }
        }


    }

    /**
     * Checks run in order, so an empty email reports "All fields are required" rather than an
     * invalid address; "abc" with a password passes the first check and fails the pattern. Returns
     * true with the spinner still visible.
     */
    private fun validateInput(email: String, password: String): Boolean {
        return when {
            email.isEmpty() || password.isEmpty() -> {
                progressBar.visibility = View.GONE
                errorShow("All fields are required")
                false
            }

            !isEmailValid(email) -> {
                progressBar.visibility = View.GONE
                errorShow("Invalid email address")
                false
            }

            else -> {
                true
            }
        }
    }

    private fun signIn() {
        val signInIntent = googleSignInClient.signInIntent
        // The picker's outcome comes back through onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in did not succeed, including when the
                // user closes the picker, so the catch hides the spinner and shows the failure.
                val account = task.getResult(ApiException::class.java)
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                Log.w(TAG, "Google sign in failed", e)
                progressBar.visibility = View.GONE
                errorShow("Google sign in failed. Please try again.")
            }
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // Only the Google ID token is used; the access token argument is null.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(TAG, "signInWithCredential:success")
                    val user = auth.currentUser

                    // Split the display name into first, middle and last parts
                    val fullName = user?.displayName
                    var first: String?
                    var middle: String?
                    var last: String?

                    if (fullName != null) {
                        // Splits on single spaces, so "Ana Maria de Souza" gives first "Ana",
                        // middle "Maria" and last "de Souza", while "Ana Souza" leaves middle null
                        // and a single word leaves all three null. Two spaces in a row produce an
                        // empty part that counts toward the size.
                        val nameParts = fullName.split(" ")
                        if (nameParts.size >= 3) {
                            first = nameParts[0]
                            middle = nameParts[1]
                            last = nameParts.subList(2, nameParts.size).joinToString(" ")
                        } else if (nameParts.size == 2) {
                            first = nameParts[0]
                            middle = null
                            last = nameParts[1]
                        } else {
                            first = null
                            middle = null
                            last = null
                        }
                    }else{
                        first = null
                        middle = null
                        last = null
                    }

                    val email = user?.email
                    val photoUri = user?.photoUrl
                    // toString() on a null Uri yields the text "null", so photoUrl is never null.
                    val photoUrl = photoUri.toString()

                    val fcmToken = SharedPreferencesHelper.getFCMToken(this)

                    // Kotlin's toString() on a null receiver returns "null", so missing name
                    // parts, email or token reach googleLogin as that text rather than as null.
                    viewModelGoogle.googleLogin( first.toString(),middle.toString(), last.toString(),photoUrl,email.toString(), fcmToken.toString())


                } else {
                    // If sign in fails, display a message to the user.
                    Log.w(TAG, "signInWithCredential:failure", task.exception)
                    progressBar.visibility = View.GONE
                    // This failure uses a Toast instead of subError, so errorHandler does not
                    // clear it.
                    Toast.makeText(this,"Google sign in failed. Please try again.",Toast.LENGTH_SHORT).show()

                }
            }
    }

    /**
     * Shows successes as well as errors; a null sub blanks the field.
     */
    private fun errorShow(sub: String?) {
        binding.subError.text = sub

        // Each call schedules its own clear 5000 ms later, and earlier scheduled clears are
        // cancelled.
        errorHandler.removeCallbacksAndMessages(null)
        errorHandler.postDelayed({
            binding.subError.text = ""
        }, 5000)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The up arrow enabled in onCreate acts as Back; returning true marks the event handled.
        onBackPressed()
        return true
    }

    private fun isEmailValid(email: String): Boolean {
        // matches() requires the whole string to fit the pattern, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
