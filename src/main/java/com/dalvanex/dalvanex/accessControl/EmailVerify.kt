/*
 * Runs the screen where a user confirms their email with a one-time code, or asks for a new code.
 * The email field is prefilled from the launching intent. Two ViewModels share one
 * RegisterRepository: one sends the verify request and the other sends the resend request. Each
 * button shows the progress bar and calls its ViewModel. The matching LiveData observer hides the
 * bar and shows the result text, and a verify result can also move the user on to MainActivity.
 */
package com.dalvanex.dalvanex.accessControl

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository
import com.dalvanex.dalvanex.accessControl.ViewModel.EmailVerifyResendViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.EmailVerifyResendViewModelFactory
import com.dalvanex.dalvanex.accessControl.ViewModel.EmailVerifyViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.EmailVerifyViewModelFactory
import com.dalvanex.dalvanex.databinding.ActivityEmailVerifyBinding

class EmailVerify : AppCompatActivity() {
    private lateinit var binding: ActivityEmailVerifyBinding
    private lateinit var viewModel: EmailVerifyViewModel
    private lateinit var viewModelResend: EmailVerifyResendViewModel
    private lateinit var progressBar: ProgressBar
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEmailVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        progressBar = binding.progressBar
        val actionBar: ActionBar? = supportActionBar
        actionBar?.let {
            it.setTitle("Email Verification")
            it.setDisplayHomeAsUpEnabled(true)
        }
        // Shows the code-sent notice as soon as the screen opens; the notice clears itself after
        // ten seconds.
        optSuccessShow()
        // Extract user email from the intent
        val userEmail = intent.getStringExtra("email")
        // The field is filled only when the intent carries an "email" extra; otherwise it starts
        // empty.
        userEmail?.let {
            binding.verifyEmail.setText(Editable.Factory.getInstance().newEditable(it))
        }

        // Both factories receive this same repository instance, so the verify and resend
        // ViewModels share it.
        val registerRepository = RegisterRepository()

        val viewModelFactory = EmailVerifyViewModelFactory(registerRepository)
        val emailVerifyResendViewModelFactory = EmailVerifyResendViewModelFactory(registerRepository)
        //email verify
        viewModel = ViewModelProvider(this, viewModelFactory).get(EmailVerifyViewModel::class.java)
        //email verify resend
        viewModelResend = ViewModelProvider(this, emailVerifyResendViewModelFactory).get(EmailVerifyResendViewModel::class.java)

        binding.verifyBtn.setOnClickListener {
            val emailText = binding.verifyEmail.text.toString().trim()
            val otpText = binding.verifyOtp.text.toString().trim()

            // The check runs on the trimmed input, so "123456" followed by spaces passes, but
            // "12345" is rejected and no request is sent.
            if (isValidOTP(otpText)) {
                progressBar.visibility = View.VISIBLE
                // The progress bar shown here is hidden only when emailVerificationResult emits.
                viewModel.verifyEmail(emailText, otpText,"registration")
            } else {
                errorShow("Invalid OTP")
            }
        }

        // On success the message is always shown, but navigation happens only when successType is
        // also true. The email is forwarded, and finish() takes this screen off the back stack.
        viewModel.emailVerificationResult.observe(this, Observer { result ->
            progressBar.visibility = View.GONE
            if (result.success) {
                val errorText = result.message
                val userEmail = result.email
                errorShow(errorText)
                if(result.successType){
                    val intent = Intent(this, MainActivity::class.java)
                    intent.putExtra("email", userEmail)
                    startActivity(intent)
                    finish()
                }
            } else {
                errorShow(result.message)
            }
        })

        binding.verifyResend.setOnClickListener {
            val email = binding.verifyEmail.text.toString().trim()
            // Empties the code field before each resend request.
            binding.verifyOtp.setText(Editable.Factory.getInstance().newEditable(""))
            progressBar.visibility = View.VISIBLE
            viewModelResend.verifyResendEmail(email)
        }

        // Both branches show result.message in the same way; success only decides whether the
        // outcome came from the server call.
        viewModelResend.emailVerificationResendResult.observe(this, Observer { result ->
            progressBar.visibility = View.GONE
            if (result.success) {
                errorShow(result.message)
            } else {
                errorShow(result.message)
            }
        })
    }

    private fun isValidOTP(otp: String): Boolean {
        // matches() needs the whole string to fit, so only exactly six digits pass: "12a456" and
        // "1234567" both fail.
        return otp.matches(Regex("\\d{6}"))
    }


    override fun onSupportNavigateUp(): Boolean {
        // Makes the action-bar up arrow behave like the back button.
        onBackPressed()
        return true
    }

    // show the OTP-sent message for a while
    private fun optSuccessShow() {
        binding.successMsg.text=getString(R.string.email_verify_otp)
        // The cleanup is posted on the main looper, so it can safely touch the view ten seconds
        // later.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.successMsg.text=""
        }, 10000)
    }

    private fun errorShow(subError: String) {
        binding.subError.text=subError
        // Each message is wiped five seconds after this call.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.subError.text=""
        }, 5000)
    }
}
