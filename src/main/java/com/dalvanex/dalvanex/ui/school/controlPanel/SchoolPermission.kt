/*
 * Shows a school's staff members with their permissions and sends edited permissions back to the
 * server. On create, the staff list is fetched asynchronously. A successful non-empty result
 * creates the RecyclerView and its SchoolPermissionStaffAdapter, built from the staff and the
 * union of every member's permission names. The Save button reads the adapter's
 * selectedPermissions and sends one request per profile, each permission set encoded as a JSON
 * string. Results are reported with Snackbars, Toasts or log lines.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.PermissionStaffMember
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolPermissionStaffAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.StudentVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolPermission : AppCompatActivity() {

    /**
     * Assigned only inside a successful, non-empty fetch; before that it stays uninitialized.
     */
    private lateinit var recyclerViewStaff: RecyclerView
    /**
     * Same lifecycle as recyclerViewStaff, which is why saving checks isInitialized first.
     */
    private lateinit var staffAdapter: SchoolPermissionStaffAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_permission)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.title = "User Permission"
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Fetch the staff members of the selected school
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()
        // The school id is captured once here and reused by the Save handler below.
        fetchStaffMembers(schoolId)

        val buttonSave = findViewById<Button>(R.id.buttonSave)
        buttonSave.setOnClickListener {
            savePermissionsToServer(schoolId)
        }
    }

    private fun savePermissionsToServer(schoolId: String) {
        // Save can be tapped before the fetch returns, or after it failed or came back empty; the
        // adapter does not exist then, so nothing is sent.
        if (!::staffAdapter.isInitialized) return
        val selectedPermissions = staffAdapter.selectedPermissions

        // One request goes out per profile entry, so three edited profiles produce three calls and
        // up to three Snackbars.
        for ((profileId, permissions) in selectedPermissions) {
            // The permissions value is turned into JSON text by Gson and sent as a single
            // parameter, not as a structured body.
            val permissionsJsonString = Gson().toJson(permissions)

            val call = ApiClient.apiServicePermission.schoolPermissionStaffSave(schoolId, profileId, permissionsJsonString)
            call.enqueue(object : Callback<StudentVerificationResponse> {
                override fun onResponse(call: Call<StudentVerificationResponse>, response: Response<StudentVerificationResponse>) {
                    if (response.isSuccessful) {
                        // No layout view is kept as a field, so the window's root view anchors the
                        // Snackbar.
                        val rootView = window.decorView.rootView

                        response.body()?.let {
                            Log.d("API_RESPONSE", it.message)
                            Snackbar.make(rootView, it.message, Snackbar.LENGTH_LONG).show()
                        } ?: run {
                            // A successful status with no parsable body still gives the user
                            // feedback.
                            Snackbar.make(rootView, "Unknown response from server", Snackbar.LENGTH_LONG).show()
                        }
                    } else {
                        // A non-2xx save reply is only logged; the user sees no message for it.
                        Log.e("API_RESPONSE", "Failed to update permissions")
                    }
                }

                override fun onFailure(call: Call<StudentVerificationResponse>, t: Throwable) {
                    Log.e("API_RESPONSE", "Failed to update permissions: ${t.message}")
                }
            })
        }
    }


    private fun fetchStaffMembers(schoolId: String) {
        val call = ApiClient.apiServicePermission.getPermissionStaff(schoolId)
        call.enqueue(object : Callback<List<PermissionStaffMember>> {
            override fun onResponse(call: Call<List<PermissionStaffMember>>, response: Response<List<PermissionStaffMember>>) {
                if (response.isSuccessful) {
                    val staffMembers = response.body()
                    // Both a null body and an empty list end in the same "No staff members found"
                    // Toast.
                    if (!staffMembers.isNullOrEmpty()) {
                        val featureList = extractFeatureList(staffMembers)
                        // The RecyclerView is looked up only here, so it exists just after a
                        // non-empty result.
                        recyclerViewStaff = findViewById(R.id.recyclerViewStaff)
                        recyclerViewStaff.layoutManager = LinearLayoutManager(this@SchoolPermission)
                        staffAdapter = SchoolPermissionStaffAdapter(staffMembers, featureList)
                        recyclerViewStaff.adapter = staffAdapter
                    } else {
                        Toast.makeText(this@SchoolPermission, "No staff members found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // errorBody().string() reads the error payload for the log; the user sees a
                    // generic Toast.
                    Log.e("API_RESPONSE_PERMISSION", "Error: ${response.errorBody()?.string()}")
                    Toast.makeText(this@SchoolPermission, "Failed to load staff members. Please try again later.", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<List<PermissionStaffMember>>, t: Throwable) {
                Log.e("API_RESPONSE_PERMISSION", "Failed to load staff members: ${t.message}")
                Toast.makeText(this@SchoolPermission, "An error occurred. Please check your internet connection and try again.", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * mutableSetOf keeps insertion order and drops repeats: members with [A, B] and [B, C] give
     * [A, B, C].
     */
    private fun extractFeatureList(staffMembers: List<PermissionStaffMember>): List<String> {
        val featureList = mutableSetOf<String>()
        for (member in staffMembers) {
            featureList.addAll(member.permissions)
        }
        return featureList.toList()
    }

    /**
     * Up navigation is routed through back handling; returning true marks it consumed.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

}
