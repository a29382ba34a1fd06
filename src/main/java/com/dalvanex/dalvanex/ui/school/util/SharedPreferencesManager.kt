/*
 * Keeps school session values in Android SharedPreferences across two files. One is a general file
 * with mostly fixed keys. The other is a profile file where keys get the school id appended, so
 * each school keeps its own email, setup status, user type, permissions, profile id and user name.
 * The object holds no state: every call reopens the file by name and writes with apply().
 * saveUserSelection stores the selected school id, which saveSchoolStatusComplete later reads to
 * build its key.
 */
package com.dalvanex.dalvanex.ui.school.util

import android.content.Context
import android.content.SharedPreferences

object SharedPreferencesManager {

    /**
     * General file: school name is keyed per school here, while the id and status use fixed keys
     * shared by all schools.
     */
    private const val PREF_NAME = "school_prefs"
    /**
     * Profile file holding the selected school id and the per-school profile entries.
     */
    private const val PREF_NAME_SCHOOL_PROFILE = "SchoolFragmentPreferences"

    private const val SCHOOL_ID_KEY = "school_id"
    private const val SCHOOL_NAME_KEY = "school_name"
    private const val SCHOOL_STATUS_KEY = "school_status"
    private const val USER_EMAIL_KEY = "user_email"
    private const val KEY_USER_TYPE = "userType"
    private const val KEY_PERMISSIONS = "permission_data"

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so
     * getSchoolId sees the new id right away.
     */
    fun saveSchoolId(context: Context, schoolId: Long) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong(SCHOOL_ID_KEY, schoolId)
        editor.apply()
    }

    fun selectedSaveSchoolId(context: Context, schoolId: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("selectedSchoolId", schoolId)
        editor.apply()
    }


    fun getSchoolId(context: Context): Long {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getLong(SCHOOL_ID_KEY, -1L)
    }
    fun selectedGetSchoolId(context: Context): String {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        // Falls back to the string "0" when nothing is stored, whereas getSelectedSchoolId reads
        // the same key but returns null.
        return sharedPreferences.getString("selectedSchoolId", "0")?:"0"
    }

    fun saveSchoolName(context: Context, schoolName: String, schoolId: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // The id is appended with no separator, so id "12" stores under "school_name12";
        // getSchoolName must be given the same id string.
        editor.putString(SCHOOL_NAME_KEY+schoolId, schoolName)
        editor.apply()
    }
    fun selectedSaveSchoolName(context: Context, schoolName: String, schoolId: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("selectedSchoolName"+schoolId, schoolName)
        editor.apply()
    }

    fun getSchoolName(context: Context, schoolId: String): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(SCHOOL_NAME_KEY+schoolId, null)
    }
    fun selectedGetSchoolName(context: Context, schoolId:String): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        return sharedPreferences.getString("selectedSchoolName"+schoolId, null)
    }

    /**
     * Writes the same per-school key that selectedGetSetupComplete reads and that
     * saveSchoolStatusComplete writes for the selected school.
     */
    fun selectedSaveSchoolStatus(context: Context, setupComplete: String, schoolId: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("setupStatus"+schoolId, setupComplete)
        editor.apply()
    }

    /**
     * Shares SCHOOL_STATUS_KEY with saveSchoolStatusFinal, so whichever runs last wins; this key
     * is not per school.
     */
    fun saveSchoolStatus(context: Context, schoolStatus: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(SCHOOL_STATUS_KEY, schoolStatus)
        editor.apply()
    }

    fun getSchoolStatus(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(SCHOOL_STATUS_KEY, null)
    }

    fun saveUserEmail(context: Context, email: String, schoolId: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(USER_EMAIL_KEY+schoolId, email)
        editor.apply()
    }

    fun getUserEmail(context: Context, schoolId: String): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        return sharedPreferences.getString(USER_EMAIL_KEY+schoolId, null)
    }
    fun getSelectedSchoolId(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        return sharedPreferences.getString("selectedSchoolId", null)
    }
    fun getSelectedUserName(context: Context, schoolId: String): String? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        return sharedPreferences.getString("profile_user_name"+schoolId, null)
    }

    /**
     * The key uses whatever school id was last stored as selected, so saveUserSelection must run
     * first; with none stored, Kotlin appends the text "null" to the key.
     */
    fun saveSchoolStatusComplete(context: Context, schoolStatus: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("setupStatus" + getSelectedSchoolId(context), schoolStatus)
        editor.apply()
    }
    /**
     * Returns "0" when no status exists for the school; otherwise it returns whatever string the
     * save calls were given.
     */
    fun selectedGetSetupComplete(context: Context, schoolId: String): String {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        return sharedPreferences.getString("setupStatus"+schoolId,"0")?:"0"
    }

    fun selectedGetProfileId(context: Context, schoolId: String): String {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)
        // Absent entries yield "0", never null.
        return sharedPreferences.getString("profile_id"+schoolId,null)?:"0"
    }

    fun saveSchoolStatusFinal(context: Context, schoolStatus: String) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(SCHOOL_STATUS_KEY, schoolStatus)
        editor.apply()
    }

    /**
     * Reads the token from the separate "LogSession" file, which this object never writes.
     */
    fun getUserToken(context: Context): String? {
        val sharedPreferences = context.getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        return sharedPreferences.getString("token", null)
    }

    private fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("UserProfilesPrefs", Context.MODE_PRIVATE)
    }

    fun getPermissionData(context: Context,schoolId: String): List<String>? {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)

        // Stored as a string set, so the saved order is not kept; null means nothing was saved for
        // this school and is passed through.
        val permissionSet = sharedPreferences.getStringSet(KEY_PERMISSIONS + schoolId, null)
        // Each set element is expanded through parsePermissionString and the pieces are joined
        // into one flat list.
        return permissionSet?.flatMap { parsePermissionString(it) }
    }

    private fun parsePermissionString(permissionString: String): List<String> {
        // Split by the quoted-comma separator
        val cleanedString = permissionString.trim('[', ']', '"')
        // Trimming strips brackets and quotes from both ends, then the split cuts on
        // quote-comma-quote: ["read","write"] becomes read and write, while a plain read stays one
        // item.
        return cleanedString.split("\",\"").map { it.trim('"') }
    }
    fun getSelectedUserType(context: Context,schoolId: String): Int {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)

        // Defaults to 0 when no type was saved for this school.
        return sharedPreferences.getInt(KEY_USER_TYPE + schoolId, 0)
    }

    fun saveUserSelection(
        context: Context,
        userId: String,
        schoolId: String,
        userType: Int,
        permissions: List<String>,
        studentName:String
    ) {
        val sharedPreferences = context.getSharedPreferences(PREF_NAME_SCHOOL_PROFILE, Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        // Save the selected school
        editor.putString("selectedSchoolId",schoolId)
        // Save the user type and permissions for the selected school
        editor.putInt(KEY_USER_TYPE + schoolId, userType)
        // toSet() drops duplicate permissions before storing.
        editor.putStringSet(KEY_PERMISSIONS + schoolId, permissions.toSet())

        editor.putString("profile_id"+schoolId, userId)
        editor.putString("profile_user_name"+schoolId, studentName)
        // All five values share one editor, so they are committed together by this single apply().
        editor.apply()
    }

}
