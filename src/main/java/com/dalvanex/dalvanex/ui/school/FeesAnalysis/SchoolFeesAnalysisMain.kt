/*
 * Shows the fees-analysis screen by inflating its layout, with no further setup or data loading.
 */
package com.dalvanex.dalvanex.ui.school.FeesAnalysis

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvanex.dalvanex.R

class SchoolFeesAnalysisMain : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_fees_analysis_main)


    }
}
