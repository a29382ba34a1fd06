/*
 * Shows the school payment screen by inflating its layout when created; the activity holds no
 * other state or behavior.
 */
package com.dalvanex.dalvanex.ui.school.payment

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalvanex.dalvanex.R

class SchoolPaymentMain : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_payment_main)
    }
}
