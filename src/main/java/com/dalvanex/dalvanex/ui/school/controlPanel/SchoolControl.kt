package com.dalvanex.dalvanex.ui.school.controlPanel

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalvanex.dalvanex.databinding.FragmentSchoolAddBinding
import com.dalvanex.dalvanex.ui.school.util.SharedPreferencesManager

/**
 * The selected school's control panel, opened from School's Control panel tile: each button opens
 * the screen its name gives. Add job role stays without an action, as the code holds neither a
 * screen nor a call for it.
 */
class SchoolControl : AppCompatActivity() {

    private lateinit var binding: FragmentSchoolAddBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSchoolAddBinding.inflate(layoutInflater)
        setContentView(binding.root)

        supportActionBar?.apply {
            title = "Control Panel"
            setDisplayHomeAsUpEnabled(true)
        }
        val schoolId = SharedPreferencesManager.getSelectedSchoolId(this).toString()

        binding.buttonAddAbout.setOnClickListener { openSection("about") }
        binding.buttonAddContact.setOnClickListener {
            // SchoolControlContact shows its Enquiry and Update tabs to user types 1 and 2 only.
            open(SchoolControlContact::class.java)
                .putExtra("USER_TYPE", SharedPreferencesManager.getSelectedUserType(this, schoolId))
                .let(::startActivity)
        }
        binding.buttonAddCourse.setOnClickListener { startActivity(open(SchoolCourseAdd::class.java)) }
        binding.buttonAddFacility.setOnClickListener { startActivity(open(SchoolFacilityMain::class.java)) }
        binding.buttonAddPermission.setOnClickListener { startActivity(open(SchoolPermission::class.java)) }
        binding.buttonAddPrincipal.setOnClickListener { startActivity(open(SchoolPrincipal::class.java)) }
        binding.buttonAddSlider.setOnClickListener { startActivity(open(SchoolControlSlider::class.java)) }
        binding.buttonAddStaff.setOnClickListener { openSection("staff") }
        binding.buttonAddStudent.setOnClickListener { openSection("student") }
        binding.buttonUserVerification.setOnClickListener { openSection("verify") }
    }

    private fun open(screen: Class<*>) = Intent(this, screen)

    private fun openSection(section: String) {
        startActivity(open(SchoolControlTabs::class.java).putExtra(SchoolControlTabs.SECTION, section))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
