/*
 * Lets a logged-in user pick a school from a server list and then settle which role they hold in
 * it before opening the school screen. The list request fills a RecyclerView, and a row click
 * branches on the school's setup flag. For an incomplete school the user confirms and the server
 * checks admin status. Otherwise any stored role for that school is reused, or a dialog offers
 * Guest, Staff or Student, with Staff and Student fetching matching profiles to choose from. Every
 * path that succeeds writes the role into per-school preference keys and then navigates to the
 * school destination.
 */
package com.dalvanex.dalvanex.ui.school

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.accessControl.Login
import com.dalvanex.dalvanex.ui.school.message.SchoolData
import com.dalvanex.dalvanex.ui.school.registration.SchoolRegister
import com.dalvanex.dalvanex.ui.school.util.AdminResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.ApiResponse
import com.dalvanex.dalvanex.ui.school.util.SchoolAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.UserAdapterPermissionStudent
import com.dalvanex.dalvanex.ui.school.util.UserAdapterPermissionTeacher
import com.dalvanex.dalvanex.ui.school.util.UserSelection
import com.dalvanex.dalvanex.ui.school.util.UserSelectionStudent
import com.dalvanex.dalvanex.ui.school.util.UserSelectionTeacher
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every network call is enqueued asynchronously, and its Retrofit callback touches the views and
 * dialogs afterwards.
 */
class SchoolListStart : Fragment() {

    private lateinit var shimmerFrameLayout: ShimmerFrameLayout
    /**
     * One dialog is held at a time; each showProgressDialog call replaces this reference, so only
     * the most recent dialog can be dismissed through it.
     */
    private var progressDialog: ProgressDialog? = null

    // SharedPreferences keys
    private val KEY_SCHOOL_ID = "selectedSchoolId"
    /**
     * These keys, except KEY_SCHOOL_ID, get the school id appended, so each school keeps its own
     * role; for school id "12" the user type lives under "userType12".
     */
    private val KEY_USER_TYPE = "userType"
    private val KEY_PERMISSIONS = "permission_data"
    private val KEY_USER_PROFILE_ID = "profile_id"
    private val KEY_USER_NAME = "profile_user_name"
    private val KEY_SETUP_COMPLETE = "setupStatus"
    private val PREF_NAME = "SchoolFragmentPreferences"


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching; the fragment framework adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_school_list_start, container, false)

        // Initialize Shimmer view
        shimmerFrameLayout = view.findViewById(R.id.shimmer_view_container)

        // Setup FAB for school registration
        view.findViewById<FloatingActionButton>(R.id.fab_register_school).setOnClickListener {
            // The token is read at click time and handed to the registration activity under the
            // "USER_ID" extra.
            val userToken = getUserToken()
            val intent = Intent(requireContext(), SchoolRegister::class.java)
            intent.putExtra("USER_ID", userToken)
            startActivity(intent)


        }

        // Check if user is logged in
        if (!isUserLoggedIn()) {
            // The FAB listener is already set by this point, and the view is still returned even
            // though the activity is finishing.
            redirectToLogin()
        } else {
            // Fetch school list
            fetchSchools(view)
        }

        return view
    }

    /**
     * Reads the session token from the "LogSession" preferences file and returns null when no
     * token was stored.
     */
    private fun getUserToken(): String? {
        val sharedPreferences = requireContext().getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        return sharedPreferences.getString("token", null)
    }

    private fun isUserLoggedIn(): Boolean {
        val userToken = getUserToken()
        // An empty token counts as logged out, the same as a missing one.
        return !userToken.isNullOrEmpty()
    }

    private fun redirectToLogin() {
        val intent = Intent(requireContext(), Login::class.java)
        startActivity(intent)
        // Finishing the host activity takes it off the back stack, so pressing Back from Login
        // does not return to this list.
        requireActivity().finish()
    }

    /**
     * Shimmer runs until the request resolves; every outcome below stops it and hides it, so the
     * placeholder never stays on screen.
     */
    private fun fetchSchools(view: View) {
        // Start shimmer effect
        shimmerFrameLayout.startShimmer()

        ApiClient.apiServiceSchoolList.getSchools().enqueue(object : Callback<List<SchoolData>> {
            override fun onResponse(call: Call<List<SchoolData>>, response: Response<List<SchoolData>>) {
                if (response.isSuccessful) {
                    val schoolList = response.body()
                    if (!schoolList.isNullOrEmpty()) {
                        Log.d("SchoolListStart", "Fetched Schools: ${schoolList.size}")
                        // The adapter is attached only for a non-empty list; an empty or null body
                        // leaves the RecyclerView without an adapter.
                        setupRecyclerView(view, schoolList)
                    } else {
                        Log.d("SchoolListStart", "School list is empty or null")
                    }
                    // Stopping and hiding happen after setupRecyclerView, so the list is in place
                    // before the placeholder goes.
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                } else {
                    Log.e("SchoolListStart", "Failed to fetch schools: ${response.message()}")
                    shimmerFrameLayout.stopShimmer()
                    shimmerFrameLayout.visibility = View.GONE
                }
            }

            // A transport failure is only logged; the user just sees the shimmer disappear with no
            // list.
            override fun onFailure(call: Call<List<SchoolData>>, t: Throwable) {
                shimmerFrameLayout.stopShimmer()
                shimmerFrameLayout.visibility = View.GONE
                Log.e("SchoolListStart", "Network request failed", t)
            }
        })
    }

    /**
     * Builds the school list and sets the click flow that decides which role dialog, if any,
     * appears.
     */
    private fun setupRecyclerView(view: View, schoolList: List<SchoolData>) {

        val recyclerView = view.findViewById<RecyclerView>(R.id.school_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)

        val adapter = SchoolAdapter(schoolList) { school ->
            SharedPreferencesManager.selectedSaveSchoolName(requireContext(), school.schoolName, school.schoolId)
            SharedPreferencesManager.selectedSaveSchoolId(requireContext(), school.schoolId)
            SharedPreferencesManager.selectedSaveSchoolStatus(requireContext(), school.setupComplete, school.schoolId)


            // setupComplete arrives as a string: "0" means the school is not set up yet and only
            // an admin can enter, while a value such as "1" goes on to the role check.
            if(school.setupComplete.toInt() == 0) {
                    showAdminConfirmationDialog(school.schoolId, school.schoolName, school.setupComplete)
                } else {
                    // A stored role for this school skips the type dialog altogether, so the
                    // choice is asked only once per school.
                    val existingSelection = getUserSelection(school.schoolId)
                    if (existingSelection == null) {
                        // The token is expected here because fetchSchools runs only after
                        // isUserLoggedIn returned true.
                        showUserTypeSelectionDialog(getUserToken()!!, school.schoolId, school.setupComplete)
                    } else {
                        navigateToSchoolFragment()
                    }
                }


        }

        recyclerView.adapter = adapter
        Log.d("SchoolListStart", "RecyclerView set up with ${adapter.itemCount} items")
    }


    private fun navigateToSchoolFragment() {
        // Moves through the navigation graph action from this list to the school destination.
        findNavController().navigate(R.id.action_nav_schoolListStartFragment_to_nav_school)
    }

    private fun showAdminConfirmationDialog(schoolId: String, name: String, setupComplete: String) {
        // Ask for confirmation, then verify admin status with the server
        AlertDialog.Builder(requireContext())
            .setTitle("Are you an Admin of $name?")
            .setPositiveButton("Yes") { dialog, _ ->
                checkAdminStatus(schoolId, setupComplete, name)
                // The dialog closes straight away while the admin check runs on its own.
                dialog.dismiss()
            }
            .setNegativeButton("No") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Sends the school id and the session token, as text, to the registration service to confirm
     * admin rights.
     */
    private fun checkAdminStatus(schoolId: String, setupComplete: String, name: String) {
        val userId = getUserToken()

        ApiClient.apiServiceSchoolRegistration.checkAdminStatus(schoolId, userId.toString())
            .enqueue(object : Callback<AdminResponse> {
                override fun onResponse(call: Call<AdminResponse>, response: Response<AdminResponse>) {
                    // Admin access needs both a successful HTTP response and userType 1 in the
                    // body.
                    if (response.isSuccessful && response.body()?.userType == 1) {
                        // A missing userName becomes the text "null" through toString.
                        val adminUserName = response.body()?.userName.toString()
                        val specificSchoolId = schoolId
                        // Admins are stored as type 1 with the single permission "All".
                        saveUserSelection(
                            userId = getUserToken()!!,
                            schoolId = specificSchoolId,
                            userType = 1,
                            setupComplete = setupComplete,
                            permissions = listOf("All"),
                            studentName = adminUserName
                        )
                        navigateToSchoolFragment()
                    } else {
                        // Non-2xx responses and non-admin answers show the same message; view?.let
                        // skips it when the fragment's view no longer exists.
                        view?.let { Snackbar.make(it, "You are not an admin.", Snackbar.LENGTH_SHORT).show() }
                    }
                }

                override fun onFailure(call: Call<AdminResponse>, t: Throwable) {
                    // context?.let skips the toast if the fragment is no longer attached.
                    context?.let { Toast.makeText(it, "Network error: ${t.message}", Toast.LENGTH_SHORT).show() }
                }
            })
    }

    /**
     * The student endpoint wraps its list in ApiResponse, so the records come from the data field.
     */
    private fun fetchStudentData(userId: String, schoolId: String, setupComplete: String) {
        showProgressDialog("Loading student data...")
        ApiClient.apiServiceMyProfile.getStudentData(schoolId, userId)
            .enqueue(object : Callback<ApiResponse<List<UserSelectionStudent>>> {
                override fun onResponse(call: Call<ApiResponse<List<UserSelectionStudent>>>, response: Response<ApiResponse<List<UserSelectionStudent>>>) {
                    // The progress dialog is closed first in both callbacks, so it never outlives
                    // the request.
                    dismissProgressDialog()
                    if (response.isSuccessful) {
                        val userSelectionList = response.body()?.data
                        if (!userSelectionList.isNullOrEmpty()) {
                            showUserSelectionDialog(userSelectionList, setupComplete)
                        } else {
                            // No matching student falls back to a guest entry: profile id "0",
                            // type 0, permissions ["none"], name "Guest".
                            saveUserSelection("0", schoolId, 0, setupComplete,  listOf("none"), "Guest")
                            navigateToSchoolFragment()
                            Snackbar.make(requireView(), "No student data found. Logged in as Guest.", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        // An unsuccessful response stores nothing, so the type dialog returns on
                        // the next click of this school.
                        Snackbar.make(requireView(), "Failed to fetch student data.", Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ApiResponse<List<UserSelectionStudent>>>, t: Throwable) {
                    dismissProgressDialog()
                    Toast.makeText(requireContext(), "Network error: ${t.message}", Toast.LENGTH_SHORT).show()
                    Log.e("fetchStudentData", "Failed to fetch student data", t)
                }
            })
    }

    /**
     * Same flow as fetchStudentData, except that the staff endpoint returns a plain list without
     * the ApiResponse wrapper.
     */
    private fun fetchStaffData(userId: String, schoolId: String, setupComplete: String) {
        showProgressDialog("Loading staff data...")
        ApiClient.apiServiceMyProfile.getStaffData(schoolId, userId)
            .enqueue(object : Callback<List<UserSelectionTeacher>> {
                override fun onResponse(call: Call<List<UserSelectionTeacher>>, response: Response<List<UserSelectionTeacher>>) {
                    dismissProgressDialog()
                    if (response.isSuccessful) {
                        val userSelectionList = response.body()
                        if (!userSelectionList.isNullOrEmpty()) {
                            showStaffSelectionDialog(userSelectionList, setupComplete)
                        } else {
                            // Guest fallback matches the student path, so a user with no staff
                            // profile still gets into the school.
                            saveUserSelection("0", schoolId, 0, setupComplete, listOf("none"), "Guest")
                            navigateToSchoolFragment()
                            Snackbar.make(requireView(), "No staff data found. Logged in as Guest.", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        Snackbar.make(requireView(), "Failed to fetch staff data.", Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<List<UserSelectionTeacher>>, t: Throwable) {
                    dismissProgressDialog()
                    Toast.makeText(requireContext(), "Network error: ${t.message}", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Choices are matched by label, not by index, so reordering the array keeps each branch tied
     * to its label.
     */
    private fun showUserTypeSelectionDialog(userId: String, schoolId: String, setupComplete: String) {
        val options = arrayOf("Guest", "Staff", "Student")
        AlertDialog.Builder(requireContext())
            .setTitle("Select User Type")
            .setItems(options) { _, which ->
                when (options[which]) {
                    "Student" -> fetchStudentData(userId, schoolId, setupComplete)
                    "Staff" -> fetchStaffData(userId, schoolId, setupComplete)
                    "Guest" -> {
                        // Guests get the fixed guest entry with no server call.
                        val specificSchoolId = schoolId
                        saveUserSelection("0", specificSchoolId, 0, setupComplete, listOf("none"), "Guest")
                        navigateToSchoolFragment()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * The dialog body is a RecyclerView built in code, filled with the student records the server
     * returned.
     */
    private fun showUserSelectionDialog(userSelectionList: List<UserSelectionStudent>, setupComplete: String) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        val adapter = UserAdapterPermissionStudent(userSelectionList)
        recyclerView.adapter = adapter

        alertDialogBuilder.setView(recyclerView)
        alertDialogBuilder.setTitle("Select Student")
        val dialog = alertDialogBuilder.create()

        // The school id comes from what the row click stored through SharedPreferencesManager.
        val specificSchoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())

        // The listener is attached after create so it can dismiss this dialog once the choice is
        // saved.
        adapter.setOnItemClickListener { selectedUser ->
            saveUserSelection(
                userId = selectedUser.profileId,
                schoolId = specificSchoolId.toString(),
                userType = 5,
                setupComplete = setupComplete,
                permissions = listOf("none"),
                studentName = selectedUser.studentName
            )
            navigateToSchoolFragment()
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Mirrors the student picker, but lists staff records instead.
     */
    private fun showStaffSelectionDialog(userSelectionList: List<UserSelectionTeacher>, setupComplete: String) {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val recyclerView = RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(requireContext())
        }
        val adapter = UserAdapterPermissionTeacher(userSelectionList)
        recyclerView.adapter = adapter

        alertDialogBuilder.setView(recyclerView)
        alertDialogBuilder.setTitle("Select Teacher")
        val dialog = alertDialogBuilder.create()

        val specificSchoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext())

        adapter.setOnItemClickListener { selectedUser ->
            saveUserSelection(
                userId = selectedUser.profileId,
                schoolId = specificSchoolId.toString(),
                userType = selectedUser.userType,
                setupComplete = setupComplete,
                permissions = listOf("none"),
                studentName = selectedUser.staffName
            )
            navigateToSchoolFragment()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showProgressDialog(message: String) {
        progressDialog = ProgressDialog(requireContext()).apply {
            setMessage(message)
            // Not cancelable, so the user cannot dismiss it while the request is still running.
            setCancelable(false)
            show()
        }
    }

    private fun dismissProgressDialog() {
        // Does nothing when no dialog was created yet or it is already closed.
        progressDialog?.takeIf { it.isShowing }?.dismiss()
    }

    /**
     * The studentName argument is stored as the display name for every role, staff names included.
     */
    private fun saveUserSelection(userId: String, schoolId: String, userType: Int, setupComplete: String, permissions: List<String>, studentName: String) {
        val sharedPreferences = requireActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        sharedPreferences.edit().apply {
            // Only this key has no school suffix, so it holds the last school chosen and is
            // overwritten on every save.
            putString(KEY_SCHOOL_ID, schoolId)
            putInt(KEY_USER_TYPE + schoolId, userType)
            putString(KEY_SETUP_COMPLETE + schoolId, setupComplete)
            // Permissions are stored as a set, so duplicates collapse and their order is lost.
            putStringSet(KEY_PERMISSIONS + schoolId, permissions.toSet())
            putString(KEY_USER_PROFILE_ID + schoolId, userId)
            putString(KEY_USER_NAME + schoolId, studentName)
            // apply writes in the background, so the navigation that follows does not wait for the
            // disk.
            apply()
        }
    }

    /**
     * Rebuilds a selection from the per-school type and permission keys; profile id and display
     * name are not read here.
     */
    private fun getUserSelection(schoolId: String): UserSelection? {
        val sharedPreferences = requireActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        // -1 marks that no role was ever saved; a guest is saved as 0, so a guest counts as a
        // stored selection and later clicks go straight to navigation.
        val userType = sharedPreferences.getInt(KEY_USER_TYPE + schoolId, -1)
        val permissions = sharedPreferences.getStringSet(KEY_PERMISSIONS + schoolId, emptySet())?.toList()

        return if (userType != -1 && permissions != null) {
            UserSelection(userType, permissions)
        } else null
    }
}
