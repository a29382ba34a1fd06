/*
 * Fragment that inflates its layout through view binding and turns six views into launchers, each
 * starting a different activity with an explicit Intent. The binding exists only between
 * onCreateView and onDestroyView, so the click listeners can reach it only while the view is
 * alive.
 */
package com.dalvanex.dalvanex.ui.competition

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvanex.dalvanex.cgpscq.CgPscQ
import com.dalvanex.dalvanex.cgvyapamq.cgvyapamq
import com.dalvanex.dalvanex.current.current
import com.dalvanex.dalvanex.databinding.FragmentCompetitionBinding
import com.dalvanex.dalvanex.quiz.quiz
import com.dalvanex.dalvanex.syllabus.SyllabusMain
import com.dalvanex.dalvanex.uniquestion.UniQuestion

class Competition : Fragment() {

    /**
     * Nullable backing field, cleared in onDestroyView so the fragment does not keep the destroyed
     * view hierarchy alive.
     */
    private var _binding: FragmentCompetitionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentCompetitionBinding.inflate(inflater, container, false)

        binding.syllabus.setOnClickListener {
            startActivity(Intent(requireContext(), SyllabusMain::class.java))
        }
        binding.quiz.setOnClickListener {
            startActivity(Intent(requireContext(), quiz::class.java))
        }
        binding.currentAffairs.setOnClickListener {
            startActivity(Intent(requireContext(), current::class.java))
        }
        binding.cgpscQuestion.setOnClickListener {
            startActivity(Intent(requireContext(), CgPscQ::class.java))
        }
        binding.cgvyapamQuestion.setOnClickListener {
            startActivity(Intent(requireContext(), cgvyapamq::class.java))
        }
        binding.universityQuestion.setOnClickListener {
            startActivity(Intent(requireContext(), UniQuestion::class.java))
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
