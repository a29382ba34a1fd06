package com.dalvanex.dalvanex.accessControl.LogUtil

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The logged-in user's session in the "LogSession" preferences. The school screens read the
 * login token from the same file under "token".
 */
class SessionManager(context: Context, private val googleSignInClient: GoogleSignInClient) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("LogSession", Context.MODE_PRIVATE)

    fun saveUserInfo(token: String, name: String, image: String) {
        prefs.edit().putString("token", token).putString("name", name).putString("image", image).apply()
    }

    fun setLoggedIn(loggedIn: Boolean) {
        prefs.edit().putBoolean("isLoggedIn", loggedIn).apply()
    }

    fun isLoggedIn(): Boolean = prefs.getBoolean("isLoggedIn", false)

    fun getName(): String? = prefs.getString("name", null)

    fun getImage(): String? = prefs.getString("image", null)

    fun getToken(): String? = prefs.getString("token", null)

    fun logout() {
        // Log out update: the backend is told before the saved token is cleared.
        getToken()?.let {
            ApiClient.apiServiceLog.getLogData(userId = it).enqueue(object : Callback<List<UserData>> {
                override fun onResponse(call: Call<List<UserData>>, response: Response<List<UserData>>) {}
                override fun onFailure(call: Call<List<UserData>>, t: Throwable) {}
            })
        }
        prefs.edit().clear().apply()
        googleSignInClient.signOut()
    }
}
