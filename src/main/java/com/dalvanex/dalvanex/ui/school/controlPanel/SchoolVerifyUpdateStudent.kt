/*
 * Lets the user pick a class and section for the selected school, then shows that group's students
 * from the verification API. onCreateView stores the school id, requests the class/section list
 * and wires up the fetch button. When that list arrives, setupSpinners fills the class spinner and
 * keeps the section spinner in step with the chosen class. Pressing the button reads both
 * selections and requests the students, and that callback replaces the RecyclerView adapter. The
 * spinner fields stay unassigned until the class/section response arrives, and onFetchDataClicked
 * guards against that.
 */
package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.ui.school.message.ClassSectionResponse
import com.dalvanex.dalvanex.ui.school.message.VerifyStudent
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.SchoolVerifyStudentUpdateAdapter
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolVerifyUpdateStudent : Fragment() {

    private lateinit var spinnerClassName: Spinner
    private lateinit var spinnerSection: Spinner
    private lateinit var recyclerViewStudent: RecyclerView

    private lateinit var studentAdapter: SchoolVerifyStudentUpdateAdapter
    /**
     * Assigned only in onCreateView and reused by every student fetch the button starts.
     */
    private lateinit var schoolId: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_school_verify_update_student, container, false)

        // Read the selected school ID
        schoolId = SharedPreferencesManager.getSelectedSchoolId(requireContext()).toString()

        // Fetch class sections and setup Spinners
        fetchClassSection(schoolId)

        // Set up the "Fetch Data" button click listener
        val buttonFetchData: Button = view.findViewById(R.id.buttonFetchData)
        // The button can be pressed before the class/section list has arrived; onFetchDataClicked
        // checks for that case.
        buttonFetchData.setOnClickListener {
            onFetchDataClicked()
        }

        return view
    }

    private fun fetchClassSection(schoolId: String) {
        ApiClient.apiServiceVerification.getVerifyClassSec(schoolId)
            .enqueue(object : Callback<List<ClassSectionResponse>> {
                override fun onResponse(
                    call: Call<List<ClassSectionResponse>>,
                    response: Response<List<ClassSectionResponse>>
                ) {
                    if (response.isSuccessful) {
                        Log.d("classSection", "onResponse: ${response.body()}")
                        // Passes the fragment's view as it is when the response arrives; if the
                        // view is gone by then, it is null and setupSpinners does nothing.
                        response.body()?.let { classSectionList ->
                            setupSpinners(view, classSectionList)
                        }
                    } else {
                        Log.d("classSection", "onResponse: inner failed")
                    }
                }

                override fun onFailure(call: Call<List<ClassSectionResponse>>, t: Throwable) {
                    Log.d("classSection", "onFailure: $t")
                }
            })
    }

    /**
     * Assigns both spinner fields first, so once this runs, onFetchDataClicked passes its guard
     * even when the class list was empty.
     */
    private fun setupSpinners(view: View?, classSectionList: List<ClassSectionResponse>) {
        view?.apply {
            spinnerClassName = findViewById(R.id.spinnerClassName)
            spinnerSection = findViewById(R.id.spinnerSection)

            // Class names for the class spinner
            val classNames = classSectionList.map { it.className }
            // classNames keeps the order of classSectionList, so a spinner position is also an
            // index into that list.
            val classAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, classNames)
            classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerClassName.adapter = classAdapter

            // Setup initial section spinner based on the first class name
            spinnerClassName.setSelection(0) // Set the first class as default
            // Stops before showSections, which reads element 0 and would throw on an empty list;
            // the section spinner then has no adapter and its selection stays null.
            if (classSectionList.isEmpty()) return@apply
            fun showSections(position: Int) {
                // For example, with classes ["5" with sections A, B; "6" with section C], picking
                // position 1 shows only C in the section spinner.
                val sections = classSectionList[position].section
                val sectionAdapter = ArrayAdapter(spinnerSection.context, android.R.layout.simple_spinner_item, sections)
                sectionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerSection.adapter = sectionAdapter

                // Explicitly set the first section as the default selection
                spinnerSection.setSelection(0)
            }
            // Position is 0 here because of the setSelection above, so the first class's sections
            // appear without waiting for the listener.
            showSections(spinnerClassName.selectedItemPosition)

            // Refill the section spinner whenever another class is picked
            spinnerClassName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) =
                    showSections(position)

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
    }

    private fun onFetchDataClicked() {
        // Safety check: Ensure spinners are initialized
        if (!this::spinnerClassName.isInitialized || !this::spinnerSection.isInitialized) {
            Log.e("SchoolVerifyStudentClass", "Spinner(s) not initialized before fetching data")
            return
        }

        // selectedItem is null when a spinner has no adapter or no items; the empty string is then
        // sent to the server unchanged.
        val className = spinnerClassName.selectedItem?.toString() ?: ""
        val sectionName = spinnerSection.selectedItem?.toString() ?: ""
        fetchData(schoolId, className, sectionName)
    }

    private fun fetchData(schoolId: String, className: String, sectionName: String) {
        ApiClient.apiServiceVerification.getVerifyStudent(schoolId, className, sectionName)
            .enqueue(object : Callback<List<VerifyStudent>> {
                // The result arrives after onCreateView, so the RecyclerView is found through the
                // fragment's view. An empty list clears any adapter attached by an earlier fetch;
                // a failure leaves it in place.
                override fun onResponse(
                    call: Call<List<VerifyStudent>>,
                    response: Response<List<VerifyStudent>>
                ) {
                    // An error status is only logged and a null body is ignored, so whatever list
                    // is currently shown stays.
                    if (response.isSuccessful) {
                        Log.d("studentMembers", "onResponse: ${response.body()}")
                        response.body()?.let { studentList ->
                            val root = view ?: return@let
                            // Initialize RecyclerView and set adapter
                            if (studentList.isNotEmpty()) {
                                recyclerViewStudent = root.findViewById(R.id.recyclerViewStudents)
                                recyclerViewStudent.layoutManager = LinearLayoutManager(root.context)
                                studentAdapter = SchoolVerifyStudentUpdateAdapter(studentList)
                                recyclerViewStudent.adapter = studentAdapter
                            } else {
                                root.findViewById<RecyclerView>(R.id.recyclerViewStudents).adapter = null
                            }
                        }
                    } else {
                        Log.d("studentMembers", "onResponse: failed")
                    }
                }

                override fun onFailure(call: Call<List<VerifyStudent>>, t: Throwable) {
                    Log.d("studentMembers", "onResponse: $t")
                }
            })
    }
}
