/*
 * Lets a teacher pick a month and a day, then loads that class's attendance for the pick into a
 * list, or shows an empty-state layout when nothing comes back. The two spinner listeners write
 * selectedMonth and selectedDate and call fetchAttendanceStudent once both hold real values. That
 * method records each Retrofit call in latestAttendanceCall, so only the newest reply updates the
 * screen. The list rows go through SchoolAttendanceUpdateStudentAdapter, and the public
 * sendAttendanceStatus saves one student's status and reports the result in a Snackbar.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolAttendanceEditStudentBinding
import com.dalvanex.dalvanex.ui.school.message.AttendanceServerResponse
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolAttendanceUpdateStudentAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.StudentVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolAttendanceEditStudent : AppCompatActivity() {

    private lateinit var binding: ActivitySchoolAttendanceEditStudentBinding
    private lateinit var recyclerViewAttendance: RecyclerView
    private lateinit var attendanceAdapter: SchoolAttendanceUpdateStudentAdapter
    /**
     * Hold the chosen month name and day number. An empty string means the placeholder row is
     * selected, and a fetch runs only when both are non-empty.
     */
    private lateinit var selectedMonth: String
    private lateinit var selectedDate: String
    /**
     * Points to the most recent attendance request. Callbacks compare against it so that only the
     * newest request updates the screen.
     */
    private var latestAttendanceCall: Call<AttendanceServerResponse>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolAttendanceEditStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        recyclerViewAttendance = binding.recyclerViewAttendance

        // The class details come from intent extras and are passed on to the add-attendance
        // screen. The spinner listeners read classId and sectionName from the intent again when
        // they fetch.
        val classId = intent.getStringExtra("classId")
        val className = intent.getStringExtra("className")
        val sectionName = intent.getStringExtra("sectionName")
        val userId = SharedPreferencesManager.getSelectedSchoolId(this)
        val teacherId = SharedPreferencesManager.getUserToken(this)

        // Initialize ActionBar and enable "Up" button
        supportActionBar?.apply {
            title = "$className $sectionName"
            setDisplayHomeAsUpEnabled(true)
        }

        setupSpinners()

        // Opens the attendance-taking screen for this class with the current month and date,
        // tagged with activityKey "update". It reads selectedMonth and selectedDate, so the
        // spinners must already have set them.
        binding.buttonAddAttendance.setOnClickListener {
            val intent = Intent(this, SchoolAttendanceStudent::class.java).apply {
                putExtra("classId", classId)
                putExtra("className", className)
                putExtra("sectionName", sectionName)
                putExtra("selectedMonth", selectedMonth) // Pass selected month
                putExtra("selectedDate", selectedDate) // Pass selected date
                putExtra("activityKey", "update") // Pass the activity key
            }
            startActivity(intent)
        }
    }

    /**
     * Treats the action bar Up arrow as a back press and returns true to report the event as
     * handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Fills both spinners with a placeholder at index 0 followed by the real values. It then wires
     * listeners that store each choice and fetch once month and date are both chosen.
     */
    private fun setupSpinners() {
        // Months
        val monthArray = resources.getStringArray(R.array.months_array)
        // Putting the placeholder first shifts every month down one slot, so spinner position p
        // maps to monthArray[p - 1].
        val comprhMonthArray = listOf("Select Month") + monthArray
        val monthAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, comprhMonthArray)
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerMonth.adapter = monthAdapter

        // Dates (1 to 31)
        val dateArray = (1..31).map { it.toString() }.toTypedArray() // Create an array of "1" to "31"
        val comprhDateArray = listOf("Select Date") + dateArray
        val dateAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, comprhDateArray)
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDate.adapter = dateAdapter

        // Month selected
        binding.spinnerMonth.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: android.view.View?, position: Int, id: Long) {
                // Position 0 is the placeholder. Clearing the month here stops later date picks
                // from fetching until a real month is chosen again.
                if (position == 0) {
                    selectedMonth = "" // Handle invalid selection
                } else {
                    selectedMonth = monthArray[position - 1]
                    // Fetches only when a date is already chosen. For example, picking a month
                    // while the date spinner still shows "Select Date" just stores the month.
                    if (selectedDate.isNotEmpty()){
                        // School id and user token are read fresh from SharedPreferences and
                        // interpolated into strings, as are the intent extras, so any null value
                        // becomes the text "null".
                        fetchAttendanceStudent(
                            "${SharedPreferencesManager.getSelectedSchoolId(this@SchoolAttendanceEditStudent)}",
                            "${intent.getStringExtra("classId")}",
                            "${intent.getStringExtra("sectionName")}",
                            "${SharedPreferencesManager.getUserToken(this@SchoolAttendanceEditStudent)}",
                            selectedMonth,
                            selectedDate
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {
                // Do nothing
            }
        }

        // Date selected
        binding.spinnerDate.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>, view: android.view.View?, position: Int, id: Long) {
                if (position == 0) {
                    selectedDate = "" // Handle invalid selection
                } else {
                    // For example, position 5 in the date spinner gives dateArray[4], which is
                    // "5".
                    selectedDate = dateArray[position - 1] // Get selected date from the dateArray
                    if (selectedMonth.isNotEmpty()){
                        fetchAttendanceStudent(
                        "${SharedPreferencesManager.getSelectedSchoolId(this@SchoolAttendanceEditStudent)}",
                        "${intent.getStringExtra("classId")}",
                        "${intent.getStringExtra("sectionName")}",
                        "${SharedPreferencesManager.getUserToken(this@SchoolAttendanceEditStudent)}",
                        selectedMonth,
                        selectedDate
                        )
                    }
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>) {
                // Do nothing
            }
        }

    }

    /**
     * Asks the server for the student list of one school, class, section, month and date, then
     * shows it in the RecyclerView. teacherId is not sent with the request; it is handed to the
     * adapter along with the month and date.
     */
    private fun fetchAttendanceStudent(
        userId: String,
        classId: String,
        sectionName: String,
        teacherId: String,
        selectedMonth: String,
        selectedDate: String
    ) {
        val apiService = ApiClient.getApiServiceAttendance()
        val call = apiService.getAttendanceUpdateStudent(userId, classId, sectionName, selectedMonth, selectedDate)
        // Stored before enqueueing so that a slower reply to an earlier selection can be spotted
        // as stale. The earlier call is not cancelled, only ignored.
        latestAttendanceCall = call

        call.enqueue(object : Callback<AttendanceServerResponse> {
            override fun onResponse(call: Call<AttendanceServerResponse>, response: Response<AttendanceServerResponse>) {
                // Drops replies to superseded requests. For example, if March then April are
                // picked quickly and March's reply lands after April's call started, March's reply
                // is discarded so the list matches the current spinners.
                if (call !== latestAttendanceCall) return
                if (response.isSuccessful) {
                    val serverResponse = response.body()
                    val studentList = serverResponse?.data
                    val classInfo = serverResponse?.message

                    // A null body, null data or an empty list all clear the adapter and show the
                    // no-attendance layout in place of the list.
                    if (studentList.isNullOrEmpty()) {
                        recyclerViewAttendance.adapter = null
                        binding.layoutNoAttendance.visibility = View.VISIBLE
                        recyclerViewAttendance.visibility = View.GONE
                    } else {
                        // Each successful fetch creates a new layout manager and a new adapter,
                        // bound to the teacher, month and date of this request.
                        recyclerViewAttendance.layoutManager = LinearLayoutManager(this@SchoolAttendanceEditStudent)
                        attendanceAdapter = SchoolAttendanceUpdateStudentAdapter(this@SchoolAttendanceEditStudent, studentList,
                            teacherId, selectedMonth, selectedDate)
                        recyclerViewAttendance.adapter = attendanceAdapter
                        binding.layoutNoAttendance.visibility = View.GONE
                        recyclerViewAttendance.visibility = View.VISIBLE
                    }
                } else {
                    // Uses the server's error body text when there is one, and a fixed message
                    // otherwise.
                    val errorMessage = response.errorBody()?.string() ?: "Unknown error occurred"
                    Snackbar.make(
                        binding.recyclerViewAttendance,
                        "Error: $errorMessage",
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onFailure(call: Call<AttendanceServerResponse>, t: Throwable) {
                // Applies the same staleness check, so failures of superseded requests are not
                // shown.
                if (call !== latestAttendanceCall) return
                Snackbar.make(
                    binding.recyclerViewAttendance,
                    "Failed to fetch data: ${t.message}",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * Saves one student's attendance status for a school, month and date. It only reports the
     * outcome in a Snackbar and does not reload the list.
     */
    fun sendAttendanceStatus(studentId: String, status: String, teacherId: String, schoolId: String, selectedMonth: String, selectedDate: String
) {
        val apiService = ApiClient.getApiServiceAttendance()
        val call = apiService.schoolAttendanceStudentSaveUpdate(studentId, status, teacherId, schoolId, selectedMonth, selectedDate)

        call.enqueue(object : Callback<StudentVerificationResponse> {
            override fun onResponse(call: Call<StudentVerificationResponse>, response: Response<StudentVerificationResponse>) {
                // Snackbars here attach to the window's root view rather than the RecyclerView.
                val rootView = window.decorView.rootView
                if (response.isSuccessful) {
                    val apiResponse = response.body()
                    // A successful HTTP status with an empty body is still reported as an error.
                    if (apiResponse != null) {
                        Snackbar.make(rootView, apiResponse.message, Snackbar.LENGTH_LONG).show()
                    } else {
                        Snackbar.make(rootView, "Unexpected error", Snackbar.LENGTH_SHORT).show()
                    }
                } else {
                    val errorMessage = response.errorBody()?.string() ?: "Unknown error occurred"
                    Snackbar.make(rootView, "Failed to update attendance: $errorMessage", Snackbar.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<StudentVerificationResponse>, t: Throwable) {
                // Use Snackbar to display failure message
                Snackbar.make(window.decorView.rootView, "Error: ${t.message}", Snackbar.LENGTH_SHORT).show()
            }
        })
    }

}
