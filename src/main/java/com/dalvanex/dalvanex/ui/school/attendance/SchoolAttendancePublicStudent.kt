/*
 * Shows the public student attendance layout edge to edge, padding the root view by the system bar
 * insets so nothing sits under the status or navigation bars.
 */
package com.dalvanex.dalvanex.ui.school.attendance

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dalvanex.dalvanex.R

class SchoolAttendancePublicStudent : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_school_attendance_public_student)
        // Returning the same insets leaves them unconsumed, so views further down the tree can
        // still react to them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
}
