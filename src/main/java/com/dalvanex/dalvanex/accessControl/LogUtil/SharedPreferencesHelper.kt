/*
 * Keeps one FCM token string in a private SharedPreferences file, and getFCMToken returns null
 * until a token is saved.
 */
package com.dalvanex.dalvanex.accessControl.LogUtil

import android.content.Context

object SharedPreferencesHelper {
    private const val PREFS_NAME = "FCM_TOKEN_PREFS"
    private const val KEY_FCM_TOKEN = "fcm_token"

    fun saveFCMToken (context: Context, token: String) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The apply call writes to disk in the background, but the in-memory value is updated at
        // once, so a later read returns it.
        prefs.edit().putString(KEY_FCM_TOKEN, token).apply()
    }

    fun getFCMToken(context: Context): String? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        return prefs.getString(KEY_FCM_TOKEN, null)
    }
}
