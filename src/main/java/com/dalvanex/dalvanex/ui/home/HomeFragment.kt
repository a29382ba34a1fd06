package com.dalvanex.dalvanex.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalvanex.dalvanex.R
import com.dalvanex.dalvanex.databinding.FragmentHomeBinding
import com.dalvanex.dalvanex.jobAlert.JobAlert

class HomeFragment : Fragment() {

    private var _binding: FragmentHomeBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        binding.competition.setOnClickListener { findNavController().navigate(R.id.nav_competition) }
        binding.school.setOnClickListener { findNavController().navigate(R.id.nav_schoolListStartFragment) }
        binding.cgGov.setOnClickListener { findNavController().navigate(R.id.nav_cg_gov) }
        binding.jobAlert.setOnClickListener {
            startActivity(Intent(requireContext(), JobAlert::class.java))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
