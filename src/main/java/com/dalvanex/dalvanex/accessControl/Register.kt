/*
 * Runs the sign-up screen. It reads the name, email, password and gender fields and checks them
 * locally. If they pass, it hands them to RegisterViewModel.register, and registerResult is
 * observed to report the outcome. The progress bar is shared state: it is shown on each register
 * tap and hidden either by a failed local check or by the observer when a result arrives. When a
 * result reports both success and successType, the screen opens EmailVerify with the email and
 * closes itself.
 */
package com.dalvanex.dalvanex.accessControl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.accessControl.Repository.RegisterRepository
import com.dalvanex.dalvanex.accessControl.ViewModel.RegisterViewModel
import com.dalvanex.dalvanex.accessControl.ViewModel.RegisterViewModelFactory
import com.dalvanex.dalvanex.databinding.ActivityRegisterBinding

class Register : AppCompatActivity() {
    private lateinit var binding: ActivityRegisterBinding
    private lateinit var viewModel: RegisterViewModel
    private lateinit var progressBar: ProgressBar
    private lateinit var passwordEditText:EditText
    private lateinit var confirmPasswordEditText:EditText
    private lateinit var passwordSwitch: Switch
    private lateinit var confirmPasswordSwitch: Switch
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)


        progressBar=binding.progressBar
        // The non-null assertion throws if the activity's theme provides no action bar, so this
        // screen relies on a theme that has one.
        supportActionBar!!.title = "Register"

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Initialize the ViewModel and its dependencies
        val repository = RegisterRepository()
        val factory = RegisterViewModelFactory(repository)
        // ViewModelProvider keeps one RegisterViewModel per activity scope, so the factory and
        // repository are only used when no instance exists yet, for example not after a rotation.
        viewModel = ViewModelProvider(this, factory).get(RegisterViewModel::class.java)

        // Set the click listeners for the buttons
        binding.regLogin.setOnClickListener {
            val intent = Intent(this, Login::class.java)
            startActivity(intent)
        }

        binding.privacy.setOnClickListener {
            // ACTION_VIEW passes the privacy page to whatever external app handles web links.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://policy-site.example/privacy/"))
            startActivity(intent)
        }

        passwordEditText = findViewById(R.id.regPassword)
        passwordSwitch = findViewById(R.id.passwordSwitch)

        confirmPasswordEditText = findViewById(R.id.regConfirm)
        confirmPasswordSwitch = findViewById(R.id.confirmPasswordSwitch)

        // Set initial state of password and confirm password to hidden
        passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
        // Both fields start masked so that they match the switches' default unchecked state; each
        // switch later sets the transformation to null to reveal the text.
        confirmPasswordEditText.transformationMethod = PasswordTransformationMethod.getInstance()

        // Set listener for password visibility switch
        passwordSwitch.setOnCheckedChangeListener { _, isChecked ->
            passwordEditText.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
        }

        // Set listener for confirm password visibility switch
        confirmPasswordSwitch.setOnCheckedChangeListener { _, isChecked ->
            confirmPasswordEditText.transformationMethod = if (isChecked) null else PasswordTransformationMethod.getInstance()
        }
        binding.regBtn.setOnClickListener {
            // Get the user input for relevant fields
            val firstName = binding.regFirst.text.toString().trim()
            val lastName = binding.regLast.text.toString().trim()
            val email = binding.regEmail.text.toString().trim()
            val password = binding.regPassword.text.toString().trim()
            val confirmPassword = binding.regConfirm.text.toString().trim()
            // With no radio button checked, gender becomes an empty string, which validateInput
            // then rejects under its all-fields-required check.
            val gender = when (binding.genderRadioGroup.checkedRadioButtonId) {
                R.id.maleRadioButton -> "Male"
                R.id.femaleRadioButton -> "Female"
                else -> ""
            }

            // The spinner is shown before validation, so every failing branch of validateInput
            // must hide it again.
            progressBar.visibility = View.VISIBLE

            // Validate the user input
            val isValid = validateInput(firstName, lastName, email, password, confirmPassword, gender)

            // When validation fails, nothing is sent and the spinner has already been hidden; when
            // it passes, the spinner stays visible until the observer receives a result.
            if (isValid) {
                // Call the register() function from the ViewModel to perform registration
                viewModel.register(firstName, lastName, email, password, gender)
            }
        }


        // Observe the LiveData object from the ViewModel to update the UI with the registration result
        viewModel.registerResult.observe(this, Observer { result ->
            progressBar.visibility = View.GONE
            // Success messages go through errorShow too, so the same text slot and five-second
            // clearing apply to both outcomes.
            if (result.success) {
                val resultMsg = result.message
                val email = result.email
                errorShow(resultMsg)

                if (result.successType) {
                    // The email comes from the result object rather than the typed field, and
                    // EmailVerify receives it under the "email" key.
                    startActivity(Intent(this@Register, EmailVerify::class.java).putExtra("email",email))

                    // Finishing removes the sign-up screen, so going back from EmailVerify does
                    // not return to it.
                    finish()
                }
            } else {

                errorShow(result.message)
            }

        })

    }

    /**
     * The checks run in a fixed order and the first failure wins with a single message. For
     * example, a first name of "Al" with all other fields filled fails the three-character minimum
     * before the email is looked at.
     */
    private fun validateInput(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        confirmPassword: String,
        gender: String
    ): Boolean {
        // Perform the validation logic here
        if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || password.isEmpty() || confirmPassword.isEmpty() || gender.isEmpty()) {
            progressBar.visibility = View.GONE
             errorShow("All fields are required")
            return false
        }

        if (firstName.length < 3) {
            progressBar.visibility = View.GONE
            errorShow("First name must be at least 3 characters")
            return false
        }

        if (lastName.length < 3) {
            progressBar.visibility = View.GONE
            errorShow("Last name must be at least 3 characters")
            return false
        }

        if (!isEmailValid(email)) {
            progressBar.visibility = View.GONE
            errorShow("Invalid email address")
            return false
        }

        // The bounds are inclusive, and the value was trimmed on input, so "  abcd  " counts as 4
        // characters and is rejected.
        if (password.length < 5 || password.length > 15) {
            progressBar.visibility = View.GONE
            errorShow("Password must be between 5 and 15 characters")
            return false
        }

        // Both values were trimmed before this comparison, so they can differ in surrounding
        // spaces and still match.
        if (password != confirmPassword) {
            progressBar.visibility = View.GONE
            errorShow("Passwords do not match")
            return false
        }

        return true
    }

    private fun isEmailValid(email: String): Boolean {
        // matches() requires the entire string to fit the platform's email pattern, not just a
        // part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun errorShow(subError: String) {
        binding.subError.text = subError
        val handler = Handler(Looper.getMainLooper())
        // The clearing runs on the main thread five seconds later, whatever text the label shows
        // at that moment.
        handler.postDelayed({
            binding.subError.text = ""
        }, 5000) // 5000 milliseconds = 5 seconds
    }
    override fun onSupportNavigateUp(): Boolean {
        // Makes the action bar's up arrow behave the same as the system back action.
        onBackPressed()
        return true
    }
}
