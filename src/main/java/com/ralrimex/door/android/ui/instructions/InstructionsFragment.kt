/*
 * Fragment that shows a web page whose URL comes from the instructions_url string resource, loaded
 * into the binding's WebView each time the view is created.
 */
package com.ralrimex.door.android.ui.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ralrimex.door.android.R
import com.ralrimex.door.android.databinding.FragmentInstructionsBinding

/**
 * Shows the instructions page shipped in the app's assets.
 */
class InstructionsFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so the fragment holds no views after its
     * view is gone.
     */
    private var _binding: FragmentInstructionsBinding? = null

    /**
     * Throws if used outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstructionsBinding.inflate(inflater, container, false)
        binding.webview.loadUrl(getString(R.string.instructions_url))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
