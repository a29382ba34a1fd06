/*
 * Activity that only inflates the activity_school_user_student layout when created; it holds no
 * state or logic.
 */
package com.dalvanex.dalvanex.ui.school.myProfile

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.dalvanex.dalvanex.R

class SchoolUserStudent : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_user_student)
    }
}
