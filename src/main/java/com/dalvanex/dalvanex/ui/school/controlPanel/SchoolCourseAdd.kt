/*
 * Loads the selected school's classes, lets the user pick subjects, media, sections and boards for
 * each, and saves those picks. onCreate sets up the list, fetches the classes with fetchClassData
 * and wires the save button. The adapter gets the same classList instance that the save button
 * maps, so the save sends whatever selections those ClassCourse objects hold at click time. On
 * save, toCourseData turns each class into CourseData, sendClassCourses drops unchecked entries
 * and posts the list, and a reply whose complete equals "1" marks school setup as completed in
 * shared preferences.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.ActivitySchoolCourseAddBinding
import com.dalvanex.dalvanex.ui.school.message.BoardItem
import com.dalvanex.dalvanex.ui.school.message.ClassCourse
import com.dalvanex.dalvanex.ui.school.message.CourseData
import com.dalvanex.dalvanex.ui.school.message.Medium
import com.dalvanex.dalvanex.ui.school.message.Section
import com.dalvanex.dalvanex.ui.school.message.Subject
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.ClassCourseAdapter
import com.dalvanex.dalvanex.ui.school.util.SchoolPrincipalResponse
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolCourseAdd : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolCourseAddBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var classAdapter: ClassCourseAdapter
    /**
     * This is set only by a successful fetch, and is shared with the adapter.
     */
    private lateinit var classList: List<ClassCourse>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding  = ActivitySchoolCourseAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            title = "Class and Course"
            setDisplayHomeAsUpEnabled(true)
        }
        recyclerView = findViewById(R.id.recyclerViewClass)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // The id is read once and captured by the save button's click lambda.
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this)
        fetchClassData(schoolId.toString())

        binding.buttonSave.setOnClickListener {
            // A tap before the class list has loaded, or after the fetch failed, does nothing.
            if (!::classList.isInitialized) return@setOnClickListener
            val courseDataList =   classList.map { classCourse ->
                toCourseData(classCourse, schoolId.toString())
            }
            sendClassCourses(courseDataList)
        }
    }

    /**
     * Every option list is kept whole, and each item is flagged by whether its value appears in
     * the matching selected collection. For example, subjects [A, B] with selected [B] become
     * Subject(A, false) and Subject(B, true).
     */
    private fun toCourseData(classCourse: ClassCourse, schoolId: String): CourseData {
        return CourseData(
            className = classCourse.className,
            subjects = classCourse.subjects.map { Subject(it, classCourse.selectedSubjects.contains(it)) },
            medium = classCourse.medium.map { Medium(it, classCourse.selectedMedium.contains(it)) },
            sections = classCourse.sections.map { Section(it, classCourse.selectedSections.contains(it)) },
            board = classCourse.board.map { BoardItem(it, classCourse.selectedBoard.contains(it)) },
            isApplicable = classCourse.isApplicable,
            schoolId = schoolId
        )
    }
    /**
     * Only checked items reach the server. A class with nothing chosen is still sent, with empty
     * lists and its isApplicable flag, and its className and schoolId are carried over unchanged.
     */
    private fun sendClassCourses(courseDataList: List<CourseData>) {
        // Keep only the checked items of each course
        val mCourseList = courseDataList.map { courseData ->
            CourseData(
                className = courseData.className,
                subjects = courseData.subjects.filter { it.isChecked },
                medium = courseData.medium.filter { it.isChecked },
                sections = courseData.sections.filter { it.isChecked },
                board = courseData.board.filter { it.isChecked }, // Include the board
                isApplicable = courseData.isApplicable,
                schoolId = courseData.schoolId
            )
        }

        ApiClient.apiServiceClassCourse.sendCourseDataList(mCourseList).enqueue(object :
            Callback<SchoolPrincipalResponse> {
            override fun onResponse(
                call: Call<SchoolPrincipalResponse>,
                response: Response<SchoolPrincipalResponse>
            ) {
                // The progress bar is hidden on every reply, and onFailure hides it too.
                binding.progressBar.visibility = View.GONE
                if (response.isSuccessful) {
                    response.body()?.let {
                        // Check if complete field in response equals "1"
                        if (it.complete == "1") {
                            // Set complete status
                            SharedPreferencesManager.saveSchoolStatusComplete(this@SchoolCourseAdd, it.complete)

                            // Set final status to completed
                            SharedPreferencesManager.saveSchoolStatusFinal(this@SchoolCourseAdd, "completed")

                            // Log setup status
                            Log.d("classData10", "Setup status saved as completed")
                        } else {
                            // Any other complete value is only logged, and no setup status is
                            // saved.
                            Log.d("classData10", "Response: ${it.message}")
                        }

                        // The server message is shown for every non-null body, whichever branch
                        // ran.
                        Toast.makeText(this@SchoolCourseAdd, it.message, Toast.LENGTH_SHORT).show()

                    } ?: Log.e("classData10", "Empty response body")
                } else {
                    Log.e("classData10", "Unsuccessful response: ${response.code()}")
                }
            }

            override fun onFailure(call: Call<SchoolPrincipalResponse>, t: Throwable) {
                binding.progressBar.visibility = View.GONE
                Log.e("classData10", "Error: ${t.message}")
            }
        })
    }


    private fun fetchClassData(schoolId: String) {
        ApiClient.apiServiceClassCourse. getClassCourse(schoolId).enqueue(object : Callback<List<ClassCourse>> {
            override fun onResponse(call: Call<List<ClassCourse>>, response: Response<List<ClassCourse>>) {
                if (response.isSuccessful) {
                    // The list is stored for the save button and the same instance is handed to
                    // the adapter below.
                    classList = response.body()!!
                    Log.d("class111", "onResponse: $classList")
                    classAdapter = ClassCourseAdapter(classList)
                    recyclerView.adapter = classAdapter
                } else {
                    // On failure classList stays uninitialized, so the save button remains a
                    // no-op.
                    Toast.makeText(this@SchoolCourseAdd, "Failed to retrieve data", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFailure(call: Call<List<ClassCourse>>, t: Throwable) {
                Toast.makeText(this@SchoolCourseAdd, "Error: ${t.message}", Toast.LENGTH_SHORT).show()
                Log.d("class111", "onFailure: ${t.message}")

            }
        })
    }
    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves exactly like the back action.
        onBackPressed()
        return true
    }
}
