/*
 * Runs a three-step password reset inside one activity: send an OTP to an email address, verify
 * that OTP, then set a new password and return to Login. The three view models share one
 * RegisterRepository. Each step's button checks its input locally, shows the progress bar and
 * calls its view model. An observer on that view model's result hides the bar, shows the message,
 * and reveals the next step's views only when both success and successType are true. Later steps
 * read the email again from the same field, so that field keeps its text while it is disabled or
 * hidden.
 */
package com.dalvanex.dalvanex.accessControl

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository
import com.dalvanex.dalvanex.accessControl.ViewModel.EmailVerifyViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.EmailVerifyViewModelFactory
import com.dalvanex.dalvanex.accessControl.ViewModel.ForgotPassViewModelFactory
import com.dalvanex.dalvanex.accessControl.ViewModel.ForgotPssViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.ForgotViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.ForgotViewModelFactory
import com.dalvanex.dalvanex.databinding.ActivityForgotBinding

class Forgot : AppCompatActivity() {
    /**
     * One view model per step: forgotPassword sends the OTP, verifyEmail checks it, and
     * forgotPassNew sets the password.
     */
    private lateinit var viewModel: ForgotViewModel
    private lateinit var viewModelForgot: EmailVerifyViewModel
    private lateinit var viewModelForgotPass: ForgotPssViewModel
    private lateinit var binding: ActivityForgotBinding
    private lateinit var progressBar: ProgressBar

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotBinding.inflate(layoutInflater)
        setContentView(binding.root)
        progressBar = binding.progressBar

        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.apply {
            title = "Forgot Password"
            setDisplayHomeAsUpEnabled(true)
        }

        // One repository instance is passed to all three factories, so every step goes through the
        // same object.
        val repository = RegisterRepository()
        val factory = ForgotViewModelFactory(repository)
        val factoryForgot = EmailVerifyViewModelFactory(repository)
        val factoryForgotPass = ForgotPassViewModelFactory(repository)

        viewModel = ViewModelProvider(this, factory).get(ForgotViewModel::class.java)
        viewModelForgot = ViewModelProvider(this, factoryForgot).get(EmailVerifyViewModel::class.java)
        viewModelForgotPass = ViewModelProvider(this, factoryForgotPass).get(ForgotPssViewModel::class.java)


        // Both password fields start masked; each switch unmasks its field by setting the
        // transformation method to null.
        binding.forgotPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        binding.forgotConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.passwordSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.forgotPassword.transformationMethod = null
            } else {
                binding.forgotPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        binding.confirmPasswordSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.forgotConfirmPassword.transformationMethod = null
            } else {
                binding.forgotConfirmPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        //ForgotPassword
        binding.forgotBtn.setOnClickListener{
            val emailId = binding.forgotEmail.text.toString().trim()
            // On failure, validateEmail hides the progress bar and shows the reason, so the bar
            // only appears after the email passes.
            if (validateEmail(emailId)) {
                progressBar.visibility = View.VISIBLE
                viewModel.forgotPassword(emailId)}
        }
        viewModel.forgotResult.observe(this) { forgotResult ->
            progressBar.visibility = View.GONE
            // If success is true but successType is false, only the message is shown and the form
            // stays on this step.
            if (forgotResult.success) {
                errorShow(forgotResult.message)
                if (forgotResult.successType) {
                    // The field is disabled rather than cleared because the verify and
                    // change-password steps read the email from it.
                    binding.forgotEmail.isEnabled = false
                    binding.forgotBtn.visibility = View.GONE
                    binding.forgotOtpCard.visibility = View.VISIBLE
                    binding.forgotVBtn.visibility = View.VISIBLE
                }
            } else {
                // Handle error case
                errorShow(forgotResult.message)
            }
        }

        //EmailOTPVerify

        binding.forgotVBtn.setOnClickListener{
            // This reads the email from the now-locked field, so it is the same address the OTP
            // was sent to.
            val forgotEmail = binding.forgotEmail.text.toString().trim()
            val forgotOTP = binding.forgotOtp.text.toString().trim()
            // The OTP must be exactly six digits across the whole string: "123456" passes, while
            // "12345" and "12345a" fail.
            if (isValidOTP(forgotOTP)) {
                progressBar.visibility = View.VISIBLE
                viewModelForgot.verifyEmail(forgotEmail,forgotOTP,"forgot")
            }
            else{
                errorShow("Invalid OTP")
            }

        }

        viewModelForgot.emailVerificationResult.observe(this) { result ->
            progressBar.visibility = View.GONE
            if (result.success) {
                errorShow(result.message)
                if (result.successType) {
                    // Hiding the field keeps its text, which the password step still reads.
                    binding.forgotEmail.visibility = View.GONE
                    binding.forgotOtpCard.visibility = View.GONE
                    binding.forgotBtn.visibility = View.GONE
                    binding.forgotVBtn.visibility = View.GONE

                    binding.forgotPasswordCard.visibility = View.VISIBLE
                    binding.forgotConfirmPasswordCard.visibility = View.VISIBLE
                    binding.forgotPBtn.visibility = View.VISIBLE
                }
            } else {
                // Handle error case
                errorShow(result.message)
            }
        }

        //ForgotPasswordChange

        binding.forgotPBtn.setOnClickListener{
            val forgotEmail = binding.forgotEmail.text.toString().trim()
            val forgotPass = binding.forgotPassword.text.toString().trim()
            val forgotConfPass = binding.forgotConfirmPassword.text.toString().trim()

            // The bar is shown before validation, and each failing branch of validateInput hides
            // it again.
            progressBar.visibility = View.VISIBLE

            if (validateInput(forgotPass,forgotConfPass)) {
                // Only the new password is sent; the confirmation is used solely for the local
                // match check.
                viewModelForgotPass.forgotPassNew(forgotEmail,forgotPass)

            }
        }

        viewModelForgotPass.forgotPassResult.observe(this) { result ->
            progressBar.visibility = View.GONE
            if (result.success) {
                errorShow(result.message)
                if (result.successType) {
                    // finish() removes this screen, so pressing back from Login does not return to
                    // the reset form.
                    startActivity(Intent(this@Forgot,Login::class.java))
                    finish()
                }
            } else {
                // Handle error case
                errorShow(result.message)
            }
        }

    }

    /**
     * The checks run in order and stop at the first failure, each showing its own message. Lengths
     * are counted after trimming and allow 5 to 15 characters inclusive. For example, "abcd" fails
     * on length, while "abcde" with a confirmation of "abcdf" fails on the match.
     */
    private fun validateInput(forgotPass: String, forgotConfPass: String): Boolean {
        if (forgotPass.isEmpty() || forgotConfPass.isEmpty()) {
            progressBar.visibility = View.GONE
            errorShow("All fields are required")
            return false
        }
        if (forgotPass.length < 5 || forgotPass.length > 15) {
            progressBar.visibility = View.GONE
            errorShow("Password must be between 5 and 15 characters")
            return false
        }
        if (forgotPass != forgotConfPass) {
            progressBar.visibility = View.GONE
            errorShow("Passwords do not match")
            return false
        }


        return true
    }

    private fun isValidOTP(forgotOTP: String): Boolean {
        // Kotlin's matches requires the entire string to fit the pattern, so no surrounding
        // characters are allowed.
        return forgotOTP.matches(Regex("\\d{6}"))
    }

    private fun validateEmail(emailId: String): Boolean {
        if (emailId.isEmpty()) {
            progressBar.visibility = View.GONE
            errorShow("All fields are required")
            return false
        }

        // Email validation using regex
        val emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}"
        if (!emailId.matches(emailPattern.toRegex())) {
            progressBar.visibility = View.GONE
            errorShow("Invalid email address")
            return false
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        // Treats the action bar's up arrow the same as the back button.
        onBackPressed()
        return true
    }

    private fun errorShow(subError: String) {
        binding.subError.text = subError
        // The message is cleared 5000 ms later on the main thread.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            binding.subError.text = ""
        }, 5000)
    }
}
