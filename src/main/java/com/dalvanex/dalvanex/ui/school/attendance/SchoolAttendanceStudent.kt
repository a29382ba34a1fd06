/*
 * Loads the students of one class section for a single attendance date, lists them, and posts
 * per-student attendance statuses back to the server. onCreate reads the class from intent extras
 * and the school id and user token from shared preferences, settles the date into formattedDate,
 * then calls fetchAttendanceStudent. That fetch builds the adapter only once the server returns a
 * non-empty list. sendAttendanceStatus runs separately from the fetch and only reports the
 * server's reply in a Snackbar.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.AttendanceServerResponse
import com.dalvanex.dalvanex.ui.school.message.AttendanceStudent
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolAttendanceStudentAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import com.dalvanex.dalvanex.ui.school.util.StudentVerificationResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SchoolAttendanceStudent : AppCompatActivity() {

    private lateinit var recyclerViewAttendance: RecyclerView
    private lateinit var attendanceAdapter: SchoolAttendanceStudentAdapter
    private lateinit var spannableTitle: SpannableString
    /**
     * Date in yyyy-MM-dd form used for the server query, the adapter and the title; every branch
     * of onCreate sets it before the title is built.
     */
    private lateinit var formattedDate :String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_attendance_student)

        // Retrieve passed data
        val className: String? = intent.getStringExtra("className")
        val classId: String? = intent.getStringExtra("classId")
        val sectionName: String? = intent.getStringExtra("sectionName")
        val activityFrom: String? = intent.getStringExtra("activityKey")

        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this)
        // The stored user token is passed along as the teacher id and reaches only the adapter,
        // not the fetch request.
        val teacherId = SharedPreferencesManager.getUserToken(this)
        val timeZone = TimeZone.getTimeZone("Asia/Kolkata") // Set the timezone to Indian Standard Time
        val locale = Locale.getDefault()
        // Output format for the server date; fixing the zone keeps the formatted day the same
        // whatever zone the device uses.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", locale).apply {
            this.timeZone = timeZone // Apply the timezone
        }

        // An activityKey of update means the caller supplied a month name and day; any other
        // value, including none, uses today.
        if (activityFrom == "update"){

            val selectedMonth = intent.getStringExtra("selectedMonth") ?: ""
            val selectedDate = intent.getStringExtra("selectedDate") ?: ""
            var dateString = "$selectedMonth $selectedDate"
            Log.d("SchoolAttendanceStudent", "Date string received: $dateString")
            // No year arrives in the extras, so the current calendar year is appended: month
            // January and day 4 become January 4 plus this year, which formats as that year's
            // 01-04.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            dateString += " $currentYear"

// Assume `dateString` looks like "January 4 2025"
            val dateFormat = SimpleDateFormat("MMMM d yyyy", Locale.getDefault()).apply {
                this.timeZone = timeZone // Apply the timezone
            }

            val date = try {
                dateFormat.parse(dateString)
            } catch (e: ParseException) {
                Log.e("SchoolAttendanceStudent", "Date parsing failed", e)
                null
            }

// Format the date if parsing succeeds
            formattedDate = if (date != null) {
                inputFormat.format(date)
            } else {
                Log.e("SchoolAttendanceStudent", "Invalid date format, setting to current date")
                inputFormat.format(Date()) // Fallback to current date
            }

            fetchAttendanceStudent(
                schoolId.toString(),
                classId.toString(),
                sectionName.toString(),
                teacherId.toString(),
                formattedDate
            )

        }
        else{
            formattedDate = inputFormat.format(Date()).toString()
            fetchAttendanceStudent(schoolId.toString(), classId.toString(), sectionName.toString(),teacherId.toString(),formattedDate)

        }

        val toolbarTitle = "$className $sectionName"
        val fullTitle = "$toolbarTitle     :: $formattedDate"
        // The span starts right after the class and section text, so only the separator and date
        // shrink to 70 percent; for the title 5 A, three characters long, it covers index 3 to the
        // end.
        spannableTitle = SpannableString(fullTitle).apply {
            setSpan(RelativeSizeSpan(0.7f), toolbarTitle.length, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = spannableTitle
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

    }

    /**
     * Queries the students of the class section on the given date; teacherId and formattedDate are
     * not sent here but handed to the adapter.
     */
    private fun fetchAttendanceStudent(schoolId: String, classId: String, sectionName: String, teacherId: String, formattedDate: String) {

        ApiClient.getApiServiceAttendance()
            .getAttendanceStudent(schoolId,classId,sectionName,formattedDate)
            .enqueue(object : Callback<AttendanceServerResponse> {
                override fun onResponse(call: Call<AttendanceServerResponse>, response: Response<AttendanceServerResponse>) {
                    if (response.isSuccessful) {
                        val serverResponse = response.body()
                        val studentList = serverResponse?.data
                        val message = serverResponse?.message


                        // A missing body or an empty list shows the server message, or a default
                        // text, instead of building the adapter.
                        if (!studentList.isNullOrEmpty()) {
// Set up RecyclerView
                            recyclerViewAttendance = findViewById(R.id.recyclerViewAttendance)
                            recyclerViewAttendance.layoutManager = LinearLayoutManager(this@SchoolAttendanceStudent)
                            attendanceAdapter = SchoolAttendanceStudentAdapter(this@SchoolAttendanceStudent, studentList,teacherId,formattedDate)

                            recyclerViewAttendance.adapter = attendanceAdapter
                        } else {
                            Snackbar.make(findViewById(R.id.recyclerViewAttendance), message ?: "No students found.", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        val errorMessage = response.errorBody()?.string() ?: "Unknown error occurred"
                        Snackbar.make(findViewById(R.id.recyclerViewAttendance), "Error: $errorMessage", Snackbar.LENGTH_SHORT).show()
                        Log.e("AttendanceFetchError", "Error: $errorMessage")
                    }
                }

                // Network and conversion errors land here; a null throwable message prints as the
                // text null.
                override fun onFailure(call: Call<AttendanceServerResponse>, t: Throwable) {
                    Snackbar.make(findViewById(R.id.recyclerViewAttendance), "Failed to fetch data: ${t.message}", Snackbar.LENGTH_SHORT).show()
                    Log.e("AttendanceFetchFailure", "Failed to fetch data: ${t.message}")
                }
            })
    }

    /**
     * The up arrow enabled in onCreate acts like back and closes this screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Saves one student's status for the given date, showing the server's message on success, a
     * fixed text for an empty body, and the error body or exception message otherwise.
     */
    fun sendAttendanceStatus(
        studentId: String,
        status: String,
        teacherId: String,
        schoolId: String,
        formattedDate: String
    ) {

        ApiClient.getApiServiceAttendance()
            .schoolAttendanceStudentSave(studentId, status, teacherId, schoolId, formattedDate)
            .enqueue(object : Callback<StudentVerificationResponse> {
                override fun onResponse(call: Call<StudentVerificationResponse>, response: Response<StudentVerificationResponse>) {
                    // The window's root view works whether or not the attendance list was ever set
                    // up.
                    val rootView = window.decorView.rootView
                    if (response.isSuccessful) {
                        val serverMessage = response.body()
                        if (serverMessage != null) {
                            Snackbar.make(rootView, serverMessage.message, Snackbar.LENGTH_LONG).show()
                        } else {
                            Snackbar.make(rootView, "Unexpected error", Snackbar.LENGTH_SHORT).show()
                        }
                    } else {
                        val errorMessage = response.errorBody()?.string() ?: "Unknown error occurred"
                        Snackbar.make(rootView, "Failed to update attendance: $errorMessage", Snackbar.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<StudentVerificationResponse>, t: Throwable) {
                    val rootView = window.decorView.rootView
                    Snackbar.make(rootView, "Error: ${t.message}", Snackbar.LENGTH_SHORT).show()
                }
            })
    }

}
