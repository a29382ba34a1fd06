/*
 * Lets the user pick one of four feature modes with radio buttons and stores the choice in private
 * preferences under "selectedFeature". On open, the saved value checks the matching button.
 * Picking a button saves its name, starts MainActivity and closes this screen, so MainActivity can
 * read the new mode from the same preferences.
 */
package com.dalvanex.dalvanex.settings

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvanex.dalvanex.MainActivity
import com.dalvanex.dalvanex.databinding.ActivityFeatureSetBinding

class FeatureSet : AppCompatActivity() {
    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var binding: ActivityFeatureSetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureSetBinding.inflate(layoutInflater) // onCreate in which you initialize the binding
        setContentView(binding.root)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.title = "Feature Setting"
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        } // Add back button

        sharedPreferences = getSharedPreferences("userFeaturePref", Context.MODE_PRIVATE)

        // An empty default matches no branch below, so on first use no button is checked.
        val selectedFeature = sharedPreferences.getString("selectedFeature", "")


        // The saved button is checked before any listener is attached, so restoring it does not
        // save again or restart MainActivity.
        when (selectedFeature) {
            "Default" -> binding.radioButtonDefault.isChecked = true
            "Competition" -> binding.radioButtonCompetition.isChecked = true
            "Government" -> binding.radioButtonGov.isChecked = true
            "School" -> binding.radioButtonSchool.isChecked = true
        }

        binding.radioButtonDefault.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                saveSelectedFeature("Default")
                val intent = Intent(this@FeatureSet, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        binding.radioButtonCompetition.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                saveSelectedFeature("Competition")
                val intent = Intent(this@FeatureSet, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        binding.radioButtonSchool.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                saveSelectedFeature("School")
                val intent = Intent(this@FeatureSet, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        binding.radioButtonGov.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                saveSelectedFeature("Government")
                val intent = Intent(this@FeatureSet, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }


    }

    private fun saveSelectedFeature(featureName: String) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the new value is already readable when MainActivity starts.
        sharedPreferences.edit().putString("selectedFeature", featureName).apply()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
