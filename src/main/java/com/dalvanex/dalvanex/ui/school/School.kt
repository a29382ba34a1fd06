/*
 * Shows the school home screen: a grid of buttons that open feature activities, and an image
 * slider that advances by itself. onCreateView reads the selected school id and setup flag from
 * SharedPreferencesManager and sends users without a stored token to Login. For other users it
 * requests slider image URLs through Retrofit; the callback builds or refreshes the ViewPager
 * adapter and starts a Timer whose tasks post page changes to a Handler. Three buttons go through
 * handleFeatureAccess, which checks the user type and stored permission data before opening an
 * activity or showing a denial dialog. onDestroyView cancels the timer so sliding stops with the
 * view.
 */
package com.dalvanex.dalvanex.ui.school

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.accessControl.Login
import com.dalvanex.dalvanex.databinding.FragmentSchoolBinding
import com.dalvanex.dalvanex.ui.school.FeesAnalysis.SchoolFeesAnalysisMain
import com.dalvanex.dalvanex.ui.school.about.SchoolAbout
import com.dalvanex.dalvanex.ui.school.achievement.SchoolAchievement
import com.dalvanex.dalvanex.ui.school.activity.SchoolActivities
import com.dalvanex.dalvanex.ui.school.attendance.SchoolAttendanceMain
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControl
import com.dalvanex.dalvanex.ui.school.controlPanel.SchoolControlContact
import com.dalvanex.dalvanex.ui.school.course.SchoolCourse
import com.dalvanex.dalvanex.ui.school.dashboard.SchoolDashboardMain
import com.dalvanex.dalvanex.ui.school.facility.SchoolFacility
import com.dalvanex.dalvanex.ui.school.faculty.SchoolFaculty
import com.dalvanex.dalvanex.ui.school.gallery.SchoolGallery
import com.dalvanex.dalvanex.ui.school.homeWork.SchoolHomeWork
import com.dalvanex.dalvanex.ui.school.message.ImageResponse
import com.dalvanex.dalvanex.ui.school.message.SchoolMessageMain
import com.dalvanex.dalvanex.ui.school.myProfile.SchoolProfileMain
import com.dalvanex.dalvanex.ui.school.notes.SchoolNotes
import com.dalvanex.dalvanex.ui.school.notification.SchoolNotification
import com.dalvanex.dalvanex.ui.school.payment.SchoolPaymentMain
import com.dalvanex.dalvanex.ui.school.timeTable.SchoolTimeTable
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import java.util.Timer
import java.util.TimerTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class School : Fragment() {

    private lateinit var viewPager: ViewPager
    private lateinit var imageAdapter: ImageAdapter
    /**
     * Built without a Looper, so it posts to the looper of the thread that constructs the
     * fragment; page changes run there instead of on the Timer's own thread.
     */
    private val handler = Handler()
    /**
     * One Timer per view. After cancel() in onDestroyView it accepts no new tasks, so onCreateView
     * replaces it.
     */
    private var timer = Timer()
    private val delayMs = 3000L // Delay before auto slide starts
    private val periodMS = 3000L // Time between slides
    /**
     * Index of the next page to show. Neither onCreateView nor updateImageAdapter resets it, so a
     * recreated view resumes sliding from the stored index.
     */
    private var currentPage = 0

    private lateinit var binding: FragmentSchoolBinding
    private lateinit var schoolId : String
    private lateinit var setupStatus : String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSchoolBinding.inflate(inflater, container, false)
        // Cancelling before replacing stops any task left on the previous timer. A second cancel
        // on a timer that is already cancelled has no effect, so this is harmless after
        // onDestroyView.
        timer.cancel()
        timer = Timer()
        // Get schoolId using a function
        schoolId = SharedPreferencesManager.selectedGetSchoolId(requireContext())
        // The setup flag is stored per school, so it must be read after schoolId.
        setupStatus = SharedPreferencesManager.selectedGetSetupComplete(requireContext(),schoolId.toString())
        // A null or empty token takes the login path, which starts Login and finishes the hosting
        // activity instead of loading the slider and school name.
        if(isUserLoggedIn()){
            fetchImageUrls(schoolId)
            val schoolName = SharedPreferencesManager.selectedGetSchoolName(requireContext(),schoolId)
            binding.schoolNameTextView.text = schoolName
        }
        else{
            redirectToLogin()
        }
        val view2 = binding.root
        // This must be assigned before the response callback reaches setupViewPager, which sets
        // the adapter on it.
        viewPager = view2.findViewById(R.id.imageSlider)


        binding.schoolMessage.setOnClickListener {
            // Start SchoolMessageMain activity
            startFeatureActivity(SchoolMessageMain::class.java)
        }
        binding.schoolNotices.setOnClickListener {
            // Start SchoolNotification activity
            startFeatureActivity(SchoolNotification::class.java)
        }
        binding.schoolGallery.setOnClickListener {
            // Start SchoolGallery activity
            startFeatureActivity(SchoolGallery::class.java)
        }
        binding.schoolTimeTable.setOnClickListener {
            // Start SchoolTimeTable activity
            startFeatureActivity(SchoolTimeTable::class.java)
        }
        binding.schoolAttendance.setOnClickListener {
            // Start SchoolAttendanceMain activity
            startFeatureActivity(SchoolAttendanceMain::class.java)
        }
        binding.schoolHomeWork.setOnClickListener {
            // Start SchoolHomeWork activity
            startFeatureActivity(SchoolHomeWork::class.java)
        }
        binding.schoolNotes.setOnClickListener {
            // Start SchoolNotes activity
            startFeatureActivity(SchoolNotes::class.java)
        }
        binding.schoolMyProfile.setOnClickListener {
            // Start SchoolProfileMain activity
            startFeatureActivity(SchoolProfileMain::class.java)
        }
        binding.schoolFaculty.setOnClickListener {
            // Start SchoolFaculty activity
            startFeatureActivity(SchoolFaculty::class.java)
        }
        binding.schoolCourse.setOnClickListener {
            // Start SchoolCourse activity
            startFeatureActivity(SchoolCourse::class.java)
        }
        binding.schoolFacility.setOnClickListener {
            // Start SchoolFacility activity
            startFeatureActivity(SchoolFacility::class.java)
        }
        binding.schoolAbout.setOnClickListener {
            // Start SchoolAbout activity
            startFeatureActivity(SchoolAbout::class.java)
        }
        binding.schoolActivity.setOnClickListener {
            // Start SchoolActivities activity
            startFeatureActivity(SchoolActivities::class.java)
        }
        binding.schoolAchievement.setOnClickListener {
            // Start SchoolAchievement activity
            startFeatureActivity(SchoolAchievement::class.java)
        }
        // Unlike the other buttons, this passes the stored user type for the selected school as
        // the USER_TYPE extra.
        binding.schoolContact.setOnClickListener {
            // Start SchoolControlContact activity
            startActivity(Intent(requireContext(), SchoolControlContact::class.java)
                .putExtra("USER_TYPE", SharedPreferencesManager.getSelectedUserType(requireContext(), schoolId)))
        }
        // These three features are routed by string key. Each key must match a branch in
        // handleFeatureAccess and the entries in the permission data, or the denial dialog
        // appears.
        binding.schoolControlPanel.setOnClickListener {
            // Open the control panel if permitted
            handleFeatureAccess("Control")
        }
        binding.schoolDashboard.setOnClickListener {
            // Open the dashboard if permitted
            handleFeatureAccess("Dashboard")
        }
        binding.schoolFeesAnalytics.setOnClickListener {
            // Open the fees analysis if permitted
            handleFeatureAccess("FeesAnalysis")
        }
        binding.schoolPayment.setOnClickListener {
            // Start SchoolPaymentMain activity
            startFeatureActivity(SchoolPaymentMain::class.java)
        }

        // A stored value of 0 shows the setup notice over the new view; any other integer shows
        // nothing.
        if(setupStatus.toInt()==0){
            showSetupDialog()
        }

        return view2
    }
    /**
     * The close button's listener captures alertDialog, so create() has to run before the button
     * is wired.
     */
    private fun showSetupDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.school_dialog_setup_message, null)

        // Create the dialog
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)

        val alertDialog = dialogBuilder.create()

        // Set up the Close button action
        val closeButton = dialogView.findViewById<Button>(R.id.closeButton)
        closeButton.setOnClickListener {
            // Dismiss the dialog when the button is pressed
            alertDialog.dismiss()
        }

        // Show the dialog
        alertDialog.show()
    }
    private fun redirectToLogin() {
        val intent = Intent(requireContext(), Login::class.java)
        startActivity(intent)
        // Finishing removes the hosting activity from the back stack, so pressing Back from Login
        // does not return to this screen.
        requireActivity().finish() // Close the hosting activity
    }
    private fun isUserLoggedIn(): Boolean {
        val token = getUserToken()
        return !token.isNullOrEmpty()
    }

    private fun fetchImageUrls(schoolId: String) {
        val apiService = ApiClient.getApiServiceSlider()
        val call = apiService.getSliderImages(schoolId)

        call.enqueue(object : Callback<ImageResponse> {
            override fun onResponse(call: Call<ImageResponse>, response: Response<ImageResponse>) {
                // The response can arrive after onDestroyView has cancelled the timer. Scheduling
                // on a cancelled Timer throws IllegalStateException, so late responses are dropped
                // here.
                if (view == null) return
                if (response.isSuccessful) {
                    // A missing body becomes an empty list, giving the slider an adapter with no
                    // pages.
                    val imageUrls = response.body()?.images ?: emptyList()
                    updateImageAdapter(imageUrls)
                    startAutoSlide()
                } else {
                    // Handle error
                    Log.e(
                        "NetworkError1",
                        "Failed to fetch image URLs: ${response.message()}"
                    )
                }
            }

            // On failure the request is only logged: no adapter is set and no auto slide starts.
            override fun onFailure(call: Call<ImageResponse>, t: Throwable) {
                // Handle failure
                Log.e("NetworkError2", "Network request failed", t)
            }
        })
    }
    private fun setupViewPager(imageUrls: List<String>) {
        // A new adapter is created on each call; updateImageAdapter calls this only when no
        // matching adapter is attached.
        imageAdapter = ImageAdapter(requireContext(), imageUrls)
        viewPager.adapter = imageAdapter
    }

    private fun startAutoSlide() {
        val update = Runnable {
            // Post-increment shows currentPage and then advances it. With 3 images the pages go 0,
            // 1, 2; the counter then reaches 3, equals the count, and is reset, so page 0 comes
            // next.
            if (currentPage == imageAdapter.count) {
                currentPage = 0
            }
            viewPager.setCurrentItem(currentPage++, true)
        }

        // TimerTask.run executes on the Timer's background thread. It only posts update to the
        // handler so the ViewPager is changed on the handler's thread. The first post comes after
        // delayMs (3000 ms) and later ones every periodMS (3000 ms).
        timer.schedule(object : TimerTask() {
            override fun run() {
                handler.post(update)
            }
        }, delayMs, periodMS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        timer.cancel()
    }
    private fun updateImageAdapter(imageUrls: List<String>) {
        // The existing adapter is reused only if it is still the one attached to the current
        // ViewPager, checked by identity. After the view is recreated, the new ViewPager has no
        // adapter, so a fresh one is built.
        if (this::imageAdapter.isInitialized && viewPager.adapter === imageAdapter) {
            imageAdapter.updateData(imageUrls)
        } else {
            setupViewPager(imageUrls)
        }
    }
    private fun getUserToken(): String? {
        val sharedPref = requireContext().getSharedPreferences("LogSession", Context.MODE_PRIVATE)
        // Returns null when no token was stored, which isUserLoggedIn treats as logged out.
        return sharedPref.getString("token", null) // Retrieve the token
    }

    // Function to handle feature access based on permissions
    private fun handleFeatureAccess(featureName: String) {
        // โหลดข้อมูลสิทธิ์ (permission) จาก SharedPreferences
        val permissionData = SharedPreferencesManager.getPermissionData(requireContext(),schoolId)
        // ตรวจสอบ userType
        val userType = SharedPreferencesManager.getSelectedUserType(requireContext(),schoolId) // กำหนดค่า userType ที่เลือก

        // ถ้า userType เป็น 1 หรือ 2 ให้เข้าถึงได้ทั้งหมด
        if (userType == 1 || userType == 2) {
            // User types 1 and 2 skip the permission data entirely. An unrecognised feature name
            // still ends in the denial dialog.
            when (featureName) {
                "Control" -> startFeatureActivity(SchoolControl::class.java)
                "Dashboard" -> startFeatureActivity(SchoolDashboardMain::class.java)
                "FeesAnalysis" -> startFeatureActivity(SchoolFeesAnalysisMain::class.java)
                else -> showPermissionDeniedDialog()
            }
        }
        // ถ้า userType เป็น 0 หรืออื่น ๆ ตรวจสอบสิทธิ์จาก permissionData
        else if (permissionData != null && permissionData.contains(featureName)) {
            // Reached only when permissionData is non-null and contains featureName; it maps names
            // to activities the same way as the branch above.
            when (featureName) {
                "Control" -> startFeatureActivity(SchoolControl::class.java)
                "Dashboard" -> startFeatureActivity(SchoolDashboardMain::class.java)
                "FeesAnalysis" -> startFeatureActivity(SchoolFeesAnalysisMain::class.java)
                else -> showPermissionDeniedDialog()
            }
        } else {
            // แสดงข้อความว่าไม่มีสิทธิ์เข้าถึง
            showPermissionDeniedDialog()
        }
    }

    // Helper function to start activity
    private fun <T> startFeatureActivity(activityClass: Class<T>) {
        // No extras are attached, so target activities started here get no user type from this
        // screen.
        val intent = Intent(requireContext(), activityClass)
        startActivity(intent)
    }
    private fun showPermissionDeniedDialog() {
        val dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.school_permission_denied_dialog, null)

        // Create the dialog
        val dialogBuilder = AlertDialog.Builder(requireContext())
            .setView(dialogView)

        // This builds the same kind of dialog as showSetupDialog but with the denial layout.
        // create() must again precede wiring the close button.
        val alertDialog = dialogBuilder.create()

        // Set up the Close button action
        val closeButton = dialogView.findViewById<Button>(R.id.closeButton)
        closeButton.setOnClickListener {
            // Dismiss the dialog when the button is pressed
            alertDialog.dismiss()
        }

        // Show the dialog
        alertDialog.show()
    }
}
