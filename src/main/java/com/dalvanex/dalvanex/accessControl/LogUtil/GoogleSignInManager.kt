package com.dalvanex.dalvanex.accessControl.LogUtil

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.dalvanex.dalvanex.R

/**
 * Caches one client per process; the options and context from the first initialize call serve
 * every later caller.
 */
object GoogleSignInManager {
    private var googleSignInClient: GoogleSignInClient? = null

    fun initialize(context: Context) {
        // Initialize the GoogleSignInClient if it hasn't already been initialized
        if (googleSignInClient == null) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))  // Web client ID
                .requestEmail()  // Request the email address
                .build()

            googleSignInClient = GoogleSignIn.getClient(context, gso)
        }
    }

    fun getClient(context: Context): GoogleSignInClient {
        // Ensure the client is initialized and return it
        if (googleSignInClient == null) {
            initialize(context)
        }
        // Non-null here, because initialize always assigns the client while it is still null.
        return googleSignInClient!!
    }
}
