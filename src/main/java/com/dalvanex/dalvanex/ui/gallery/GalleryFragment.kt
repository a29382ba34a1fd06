/*
 * Fragment that only inflates its layout through view binding and returns the root, attaching no
 * listeners or data.
 */
package com.dalvanex.dalvanex.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalvanex.dalvanex.databinding.FragmentGalleryfragmentBinding

class GalleryFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view is not retained.
     */
    private var _binding: FragmentGalleryfragmentBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryfragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
