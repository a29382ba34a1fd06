/*
 * Shows the students of one class section, lets the user mark each as verified, and saves the
 * marks through the verification API. onCreate reads the class and school values from the
 * launching intent, titles the action bar, prepares the RecyclerView and starts the fetch. The
 * fetch callback creates studentAdapter only when the list is non-empty. The save button maps the
 * adapter's statuses into a SaveSelectedStudentsRequest and reports the outcome in a Snackbar,
 * using the server's own message whenever one can be read. Every network outcome is also logged
 * under the "SchoolVerifyStudent" tag.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.VerifyStudent
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SaveSelectedStudentsRequest
import com.dalvanex.dalvanex.ui.school.util.SchoolVerifyStudentAdapter
import com.dalvanex.dalvanex.ui.school.util.StudentVerificationResponse

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVerifyStudent : AppCompatActivity() {


    private lateinit var recyclerViewStudent: RecyclerView
    /**
     * Set only by a successful fetch that returns at least one student; saveSelectedStudents
     * returns early while it is unset.
     */
    private lateinit var studentAdapter: SchoolVerifyStudentAdapter
    private lateinit var buttonSave: Button
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_verify_student)

        // These extras are put on the intent by SchoolVerifyStudentClass when a class row is
        // tapped, under the same keys.
        val classId: String? = intent.getStringExtra("classId")
        val className: String? = intent.getStringExtra("className")
        val sectionName: String? = intent.getStringExtra("sectionName")
        val schoolId: String? = intent.getStringExtra("schoolId")

        // Initialize ActionBar
        supportActionBar?.apply {
            // The title joins the two extras with a space, e.g. className "5" and sectionName "A"
            // give "5 A".
            title = "$className $sectionName"
            setDisplayHomeAsUpEnabled(true)
        }

        //setting recyclerviews
        recyclerViewStudent = findViewById(R.id.recyclerViewStudents)
        // The layout manager is set now; the adapter is attached later, from the fetch callback.
        recyclerViewStudent.layoutManager = LinearLayoutManager(this)


        buttonSave = findViewById(R.id.buttonSave)
        buttonSave.setOnClickListener {
            // schoolId is read once in onCreate and captured by this listener, so every save uses
            // the value from the launching intent.
            saveSelectedStudents(schoolId.toString())
        }

        // The class id, not the class name, goes into fetchData's second parameter, so the student
        // request is keyed by class id and section name.
        fetchData(schoolId.toString(), classId.toString(), sectionName.toString())


    }


    /**
     * The three arguments are passed to getVerifyStudent in this order: school, class, section.
     */
    private fun fetchData(schoolId: String, className: String, sectionName: String) {
        val call = ApiClient.getApiServiceVerification()
            .getVerifyStudent(schoolId, className, sectionName)
        call.enqueue(object : Callback<List<VerifyStudent>> {
            override fun onResponse(
                call: Call<List<VerifyStudent>>,
                response: Response<List<VerifyStudent>>
            ) {
                if (response.isSuccessful) {
                    val studentList = response.body()
                    Log.d("SchoolVerifyStudent", "onResponse: $studentList")
                    // A null or empty body is only logged; no adapter is attached, so the list
                    // stays blank and save does nothing.
                    if (!studentList.isNullOrEmpty()) {
                        studentAdapter = SchoolVerifyStudentAdapter(studentList)
                        recyclerViewStudent.adapter = studentAdapter
                    } else {
                        // Handle empty or null list
                        Log.d("SchoolVerifyStudent", "onResponse: Empty list: $schoolId")
                    }
                } else {
                    // Handle failure
                    Log.e("SchoolVerifyStudent", "onResponse failed: ${response.message()}")
                }
            }

            override fun onFailure(call: Call<List<VerifyStudent>>, t: Throwable) {
                // Handle failure
                Log.e("SchoolVerifyStudent", "onFailure: ${t.message}", t)
            }
        })
    }

    /**
     * Does nothing until a student list has been loaded and studentAdapter exists.
     */
    private fun saveSelectedStudents(schoolId: String) {
        if (!::studentAdapter.isInitialized) return
        val selectedStudentsWithVerification = studentAdapter.getStudentsWithStatus()
        val request = SaveSelectedStudentsRequest(
            schoolId,
            selectedStudentsWithVerification.map {
                // studentId is passed through unchanged, and the Boolean becomes a number, e.g.
                // true gives 1 and false gives 0.
                SaveSelectedStudentsRequest.Student(
                    studentId = it.studentId,
                    isVerified = if (it.isVerified) 1 else 0
                )
            }
        )
        ApiClient.getApiServiceVerification()
            .saveSelectedStudents(request).enqueue(object :
                Callback<StudentVerificationResponse> {
                override fun onResponse(
                    call: Call<StudentVerificationResponse>,
                    response: Response<StudentVerificationResponse>
                ) {
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        if (responseBody != null) {
                            val message = responseBody.message
                            Log.d("SchoolVerifyStudent", "Server response message: $message")
                            showSnackBar(message)
                        }
                    } else {
                        // For a non-success status, the error body is read as JSON and its
                        // "message" field is shown, e.g. a body of {"message":"x"} shows x.
                        val errorBody = response.errorBody()
                        val errorMessage = errorBody?.string()
                        try {
                            // With no error body the text is not a JSON object, so parsing throws
                            // and the catch below runs; a body without a "message" key ends up
                            // there too.
                            val jsonObject = JSONObject(errorMessage.toString())
                            val message = jsonObject.getString("message")
                            Log.e(
                                "SchoolVerifyStudent",
                                "Failed to save selected students: $message"
                            )
                            showSnackBar(message)
                        } catch (e: Exception) {
                            // Any parse failure shows a fixed message rather than the raw error
                            // text.
                            Log.e(
                                "SchoolVerifyStudent",
                                "Failed to parse error message: ${e.message}"
                            )
                            showSnackBar("Failed to save selected students")
                        }
                    }
                }

                override fun onFailure(call: Call<StudentVerificationResponse>, t: Throwable) {
                    // Network or conversion failures show the same fixed message as an unreadable
                    // error body.
                    Log.e("SchoolVerifyStudent", "onFailure: ${t.message}", t)
                    showSnackBar("Failed to save selected students")
                }
            })
    }

    private fun showSnackBar(message: String) {
        // android.R.id.content is the activity's content root, so the Snackbar is attached to the
        // whole screen.
        val snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
        snackbar.show()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up arrow enabled in onCreate is handled as a back press.
        onBackPressed()
        return true
    }

}
