/*
 * Gives a school user three buttons: the student and teacher buttons open their own activities,
 * and the principal button calls an activation API. On view creation it reads the selected school
 * id and the cached email, then fetches the email again from the profile API using a stored login
 * token. Only after that fetch succeeds does it ask the server whether the principal is already
 * activated, and if so it disables the principal button. userEmail is shared state: it is seeded
 * from the cache, overwritten by the fetch and read by activatePrincipal. Every network callback
 * that touches the UI returns early once _binding is null.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentSchoolUserActivationBinding
import com.dalvanex.dalvanex.ui.school.util.ActivationStudentResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolUserActivation : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. The binding getter throws outside that
     * window, so async callbacks test _binding instead.
     */
    private var _binding: FragmentSchoolUserActivationBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated before any click or network call can read it.
     */
    private lateinit var schoolId: String
    private lateinit var userEmail : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSchoolUserActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string template turns a missing school id into the text "null" and a missing email
        // becomes empty, so schoolId and userEmail are never null.
        schoolId ="${SharedPreferencesManager.getSelectedSchoolId(requireContext())}"
        // The cached email is keyed by schoolId. A tap on the principal button can use it even
        // when the later fetch fails or has not answered yet.
        userEmail = SharedPreferencesManager.getUserEmail(requireContext(),schoolId) ?: ""
        // Fetch and store the user email; the activation status is checked once it has answered
        fetchAndStoreUserEmail()
        binding.applyStudentButton.setOnClickListener {
            val intent = Intent(requireContext(), SchoolUserStudentClass::class.java)
            startActivity(intent)
        }
        binding.applyTeacherButton.setOnClickListener {
            val intent = Intent(requireContext(), SchoolUserTeacherRegistration::class.java)
            startActivity(intent)
        }
        binding.applyPrincipalButton.setOnClickListener {
            activatePrincipal()
        }
    }


    /**
     * Moves the button label through three states. It first shows the loader text, then either
     * disables the button on "success" or returns to the activate label on any other outcome.
     */
    private fun activatePrincipal() {
        // Only an empty value stops here. A missing one reaches this point as an empty string.
        if (userEmail.isEmpty()) {
            Snackbar.make(requireView(), "User email not found", Snackbar.LENGTH_SHORT).show()
            return
        }
        activatePrincipalButtonUILoader()
        // Make the API call
        val call = ApiClient.apiServicePrincipal.activatePrincipal(schoolId,userEmail)
        // Captured now because the callbacks run later, when requireView() could throw.
        val rootView = requireView()
        call.enqueue(object : Callback<ActivationStudentResponse> {
                override fun onResponse(call: Call<ActivationStudentResponse>, response: Response<ActivationStudentResponse>) {
                    if (_binding == null) return
                    if (response.isSuccessful) {
                        val activationResponse = response.body()
                        // Only the status "success" counts. A null body or any other status goes
                        // to the error branch. For example, a body with status "pending" restores
                        // the label and shows "Activation failed: " followed by its message.
                        if (activationResponse?.status == "success") {
                            activatePrincipalButtonUI()
                            Snackbar.make(rootView, " ${activationResponse?.message}", Snackbar.LENGTH_SHORT).show()
                        } else {
                            activatePrincipalButtonUIError()
                            Snackbar.make(rootView, "Activation failed: ${activationResponse?.message}", Snackbar.LENGTH_SHORT).show()
                            Log.d("ActivationData", "onResponse: ${activationResponse?.message}")
                        }
                    } else {
                        activatePrincipalButtonUIError()
                        Snackbar.make(rootView, "Activation failed", Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ActivationStudentResponse>, t: Throwable) {
                    if (_binding == null) return
                    activatePrincipalButtonUIError()
                    Snackbar.make(rootView, "Registration failed: ${t.message}", Snackbar.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Runs the suspend call in lifecycleScope. Any exception is caught and only logged, so the
     * user sees no message when the fetch fails.
     */
    private fun fetchAndStoreUserEmail() {
        val userToken = getUserToken()

        if (userToken != null) {
            lifecycleScope.launch {
                try {
                    val response = ApiClient.apiServiceMyProfile.getUserEmail(userToken)
                    // Both the HTTP result and the body's own success flag must be true.
                    if (response.isSuccessful && response.body()?.success == true) {
                        val email = response.body()?.email
                        if (email != null) {
                            SharedPreferencesManager.saveUserEmail(requireContext(), email,schoolId)
                            userEmail = email
                            // This is the only place that starts the status check. With no token
                            // or a failed fetch, the principal button keeps its default enabled
                            // state.
                            checkPrincipalActivationStatus(schoolId, userEmail)
                            Log.d("email3", "Email fetched and stored successfully: $email")
                        } else {
                            Log.d("email3", "Email is null in the response body")
                        }
                    } else {
                        Log.d("email3", "Failed to fetch user email")
                    }
                } catch (e: Exception) {
                    Log.d("email3", "Error fetching user email: ${e.message}")
                }
            }
        } else {
            Log.d("email3", "User token is null")
        }
    }



    /**
     * The parameters shadow the fields of the same names. The try only covers building and
     * enqueuing the call. The network outcome arrives later in the callbacks, outside this try.
     */
    private fun checkPrincipalActivationStatus(schoolId: String, userEmail: String) {
        lifecycleScope.launch {
            try {
                ApiClient.apiServicePrincipal.checkActivationStatus(schoolId, userEmail)
                    .enqueue(object : Callback<ActivationStudentResponse> {
                        override fun onResponse(
                            call: Call<ActivationStudentResponse>,
                            response: Response<ActivationStudentResponse>
                        ) {
                            if (_binding == null) return
                            if (response.isSuccessful) {
                                val activationStatus = response.body()
                                // Only "activated" disables the button here, while
                                // activatePrincipal looks for "success". Any other status just
                                // logs its message.
                                if (activationStatus?.status == "activated") {
                                    activatePrincipalButtonUI()
                                } else {
                                    // Activation not successful or other message
                                    Log.d("ActivationCheck", "Principal not activated: ${activationStatus?.message}")
                                }
                            } else {
                                // Handle unsuccessful response
                                Log.d("ActivationCheck", "Unsuccessful response: ${response.errorBody()?.string()}")
                            }
                        }

                        // Needs no binding check because it only logs.
                        override fun onFailure(call: Call<ActivationStudentResponse>, t: Throwable) {
                            // Handle failure
                            Log.d("ActivationCheck", "Error checking principal activation: ${t.message}")
                        }
                    })
            } catch (e: Exception) {
                // Handle error
                Log.d("ActivationCheck", "Error checking principal activation: ${e.message}")
            }
        }
    }


    /**
     * Leaves the button disabled with the colorDisabled background. Nothing in this class enables
     * it again. It is reached after a "success" activation or an "activated" status check.
     */
    fun activatePrincipalButtonUI() {
        binding.applyPrincipalButton.text = getString(R.string.principal_activation)
        binding.applyPrincipalButton.isEnabled = false
        binding.applyPrincipalButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorDisabled))
    }

    /**
     * Changes only the text. The enabled state and colour stay as they were.
     */
    private fun activatePrincipalButtonUILoader() {
        binding.applyPrincipalButton.text = getString(R.string.principal_activation_loader)
    }
    /**
     * Restores the default label after a failed activation. The button stays enabled, so the user
     * can tap it again.
     */
    private fun activatePrincipalButtonUIError() {
        binding.applyPrincipalButton.text = getString(R.string.activate_principal)
    }

    /**
     * Reads "token" from the "LogSession" preferences directly rather than through
     * SharedPreferencesManager. It returns null when the token is absent, and then
     * fetchAndStoreUserEmail skips the request.
     */
    private fun getUserToken(): String? {
        val sharedPref = requireContext().getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        return sharedPref.getString("token", null)
    }


    /**
     * Clearing the binding here is what the pending callbacks detect as "view gone".
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
