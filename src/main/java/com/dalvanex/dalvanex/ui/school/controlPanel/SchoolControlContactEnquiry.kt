package com.dalvanex.dalvanex.ui.school.controlPanel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalvanex.dalvanex.databinding.FragmentSchoolControlContactEnquiryBinding

/**
 * The contact screen's Enquiry tab (user types 1 and 2). Its binding holds no view and the code
 * declares no call for enquiries, so the tab shows its layout alone.
 */
class SchoolControlContactEnquiry : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentSchoolControlContactEnquiryBinding.inflate(inflater, container, false).root
}
