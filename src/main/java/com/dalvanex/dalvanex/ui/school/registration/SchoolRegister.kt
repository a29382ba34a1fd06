/*
 * Collects a new school's details and submits them for registration, or skips straight to the
 * final registration step when a pending school is already stored locally. onCreate checks the
 * saved school id and status first, then sets up district and tehsil spinners filled by
 * asynchronous server calls: districts load once, and tehsils reload each time a real district is
 * picked. The register button builds a SchoolRegistrationData from the form, validateInput checks
 * it, and registerSchool posts it. A successful reply's id, name and status are saved through
 * SharedPreferencesManager before moving on to SchoolRegisterLast.
 */
package com.dalvanex.dalvanex.ui.school.registration

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dalvanex.dalvanex.databinding.ActivitySchoolRegisterBinding
import com.dalvanex.dalvanex.ui.school.util.ApiClient
import com.dalvanex.dalvanex.ui.school.util.District
import com.dalvanex.dalvanex.ui.school.util.SchoolRegistrationData
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolRegister : AppCompatActivity() {
    private lateinit var binding: ActivitySchoolRegisterBinding
    /**
     * Both adapters are created in setupSpinners and refilled by the network callbacks; each list
     * keeps its placeholder at position 0, which the district listener and validateInput rely on.
     */
    private lateinit var districtAdapter: ArrayAdapter<String>
    private lateinit var tehsilAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchoolRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing USER_ID extra becomes an empty string, which is still sent as part of the
        // registration data.
        val userId = intent.getStringExtra("USER_ID") ?: ""
        // The code treats -1L as no saved school; a saved id together with status "pending" means
        // a registration was already submitted, so the form is skipped.
        val schoolId = SharedPreferencesManager.getSchoolId(this)
        val schoolStatus = SharedPreferencesManager.getSchoolStatus(this)

        // If a school exists with pending status, navigate to the Final Registration Activity
        if (schoolId != -1L && schoolStatus == "pending") {
            navigateToFinalRegistration()
            finish()
            // Returning here keeps the toolbar, spinners and button listener from being set up on
            // an activity that is already finishing.
            return
        }

        // Set up the Toolbar
        supportActionBar?.title = "School Registration"
        // The up arrow this shows is handled by onSupportNavigateUp.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Set up spinners
        setupSpinners()

        // Register button click listener
        binding.buttonRegisterSchool.setOnClickListener {
            // Trimming means a field holding only spaces reaches validateInput as empty.
            val schoolName = binding.editTextSchoolName.text.toString().trim()
            // Until a real entry is chosen, selectedItem is the placeholder text, which is how
            // validateInput detects a missing district or tehsil.
            val district = binding.spinnerDistrict.selectedItem.toString().trim()
            val tehsil = binding.spinnerTehsil.selectedItem.toString().trim()
            val cityVillage = binding.editTextCityVillage.text.toString().trim()
            val locality = binding.editTextLocality.text.toString().trim()
            val pinNumber = binding.editTextPinNumber.text.toString().trim()

            val schoolData = SchoolRegistrationData(
                schoolName, district, tehsil, cityVillage, locality, pinNumber, userId
            )

            // Nothing is sent unless every check passes; the first failed check shows its own
            // toast.
            if (validateInput(schoolData)) {
                registerSchool(schoolData)
            }
        }
    }

    /**
     * Each adapter starts with only its placeholder, so both spinners have something to show
     * before the district call returns.
     */
    private fun setupSpinners() {
        // Initialize District and Tehsil Spinners
        districtAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mutableListOf("Select District"))
        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerDistrict.adapter = districtAdapter

        tehsilAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, mutableListOf("Select Tehsil"))
        tehsilAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerTehsil.adapter = tehsilAdapter

        // Fetch initial data for districts
        fetchDistricts()

        // Set up listeners for Spinners
        binding.spinnerDistrict.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            // The tehsil list is reset to its placeholder on each district change, and the new
            // list is filled in only on success.
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: android.view.View?, position: Int, id: Long) {
                // Because the list is cleared before any request, a tehsil from the previous
                // district can never stay selected; if the new call fails or its reply is dropped,
                // only the placeholder remains and validation blocks registration.
                tehsilAdapter.clear()
                tehsilAdapter.add("Select Tehsil")
                binding.spinnerTehsil.setSelection(0)
                if (position > 0) { // Avoid "Select District" placeholder
                    val selectedDistrict = districtAdapter.getItem(position)
                    selectedDistrict?.let { fetchTehsils(it) }
                }
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        // Start both spinners on their placeholder entries
        binding.spinnerDistrict.setSelection(0)
        binding.spinnerTehsil.setSelection(0)
    }

    /**
     * On success the list is rebuilt as the placeholder followed by each entry's district name in
     * server order; on failure or an unsuccessful or empty reply nothing changes, so only the
     * placeholder stays and no district can be chosen.
     */
    private fun fetchDistricts() {
        ApiClient.apiServiceSchoolRegistration.getDistricts().enqueue(object : Callback<List<District>> {
            override fun onResponse(call: Call<List<District>>, response: Response<List<District>>) {
                if (response.isSuccessful && response.body() != null) {
                    val list = response.body()!!
                    Log.d("district", "Fetched districts: $list")
                    val districts = list.map { it.district }
                    districtAdapter.clear()
                    districtAdapter.add("Select District") // Add placeholder
                    districtAdapter.addAll(districts)
                }
            }

            override fun onFailure(call: Call<List<District>>, t: Throwable) {
                Log.d("district","onFailure: $t")
            }
        })
    }

    private fun fetchTehsils(district: String) {
        // The reply uses the same District type, and its district field supplies the tehsil names.
        ApiClient.apiServiceSchoolRegistration.getTehsils(district).enqueue(object : Callback<List<District>> {
            override fun onResponse(call: Call<List<District>>, response: Response<List<District>>) {
                if (response.isSuccessful && response.body() != null &&
                    binding.spinnerDistrict.selectedItem?.toString() == district) {
                    val list = response.body()!!
                    Log.d("tehsils", "onResponse: $list")
                    val tehsils = list.map { it.district }
                    tehsilAdapter.clear()
                    tehsilAdapter.add("Select Tehsil") // Add placeholder
                    tehsilAdapter.addAll(tehsils)
                }
            }

            override fun onFailure(call: Call<List<District>>, t: Throwable) {
                Log.d("tehsils","onFailure: $t")
            }
        })
    }

    /**
     * Expects a JSON body with schoolId, schoolName and status; a missing key or a body that is
     * not JSON raises JSONException, which shows the parse toast without saving anything or
     * navigating.
     */
    private fun registerSchool(schoolData: SchoolRegistrationData) {
        ApiClient.apiServiceSchoolRegistration.registerSchool(schoolData)
            .enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful && response.body() != null) {
                        try {
                            val jsonObject = JSONObject(response.body()!!.string())
                            // The id is read as an int and widened to Long for saveSchoolId and
                            // for the -1L comparison in onCreate.
                            val schoolId = jsonObject.getInt("schoolId").toLong() // Explicit conversion
                            val schoolName = jsonObject.getString("schoolName")
                            val status = jsonObject.getString("status")

                            // Save to SharedPreferences
                            SharedPreferencesManager.saveSchoolId(this@SchoolRegister, schoolId)
                            SharedPreferencesManager.saveSchoolName(this@SchoolRegister, schoolName, schoolId.toString()) // Convert schoolId to string
                            // These saved values are what onCreate reads on a later launch, where
                            // a status of "pending" sends the user directly to the final step.
                            SharedPreferencesManager.saveSchoolStatus(this@SchoolRegister, status)

                            // Navigate to the Final Registration screen
                            navigateToFinalRegistration()
                            Toast.makeText(this@SchoolRegister, "Registration successful!", Toast.LENGTH_LONG).show()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            Toast.makeText(this@SchoolRegister, "Failed to parse response", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        // Reached for a non-2xx status or an empty body; nothing is saved in that
                        // case.
                        Toast.makeText(this@SchoolRegister, "Registration failed", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    // Network or conversion failures end here; the form keeps its values so the
                    // user can press register again.
                    Toast.makeText(this@SchoolRegister, "Request failed", Toast.LENGTH_SHORT).show()
                }
            })
    }


    /**
     * Checks run in a fixed order and stop at the first failure, so only one message shows at a
     * time; locality is never checked and may be empty.
     */
    private fun validateInput(schoolData: SchoolRegistrationData): Boolean {
        if (schoolData.schoolName.isBlank()) {
            Toast.makeText(this, "School Name is required", Toast.LENGTH_SHORT).show()
            return false
        }
        if (schoolData.district == "Select District") {
            Toast.makeText(this, "Please select a District", Toast.LENGTH_SHORT).show()
            return false
        }
        if (schoolData.tehsil == "Select Tehsil") {
            Toast.makeText(this, "Please select a Tehsil", Toast.LENGTH_SHORT).show()
            return false
        }
        if (schoolData.cityVillage.isBlank()) {
            Toast.makeText(this, "City/Village is required", Toast.LENGTH_SHORT).show()
            return false
        }
        // The PIN must be exactly six characters after trimming; for example "56001" (five) or
        // "5600011" (seven) is rejected.
        if (schoolData.pinNumber.isBlank() || schoolData.pinNumber.length != 6) {
            Toast.makeText(this, "Valid PIN Number is required", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    private fun navigateToFinalRegistration() {
        val intent = Intent(this, SchoolRegisterLast::class.java).apply {
            // CLEAR_TOP closes any activities above an existing instance of the target in the
            // task.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
        // Finishing removes this form from the back stack, so pressing back on the final step does
        // not return here.
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar up arrow act like the back button, closing this screen.
        onBackPressed()
        return true
    }
}
