/*
 * Shows the rules screen of the test. It inflates a view binding and wraps it, with the injected
 * display and the resources, in a view object. That object goes to the controller together with
 * the view lifecycle and the host activity as the error sink. The back key and the toolbar up
 * arrow both call controller.onBackPressed, and onResume is also passed on to the controller.
 */
package com.ralrenex.android.presentation.landolt.ui

import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.databinding.FragmentLandoltRulesBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.tools.Settings
import com.ralrenex.android.presentation.landolt.controller.LandoltRulesController
import com.ralrenex.android.presentation.landolt.view.LandoltRulesViewImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class LandoltRulesFragment : Hilt_LandoltRulesFragment() {

    @Inject
    lateinit var controller: LandoltRulesController

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var display: Display

    /**
     * This is non-null only between onCreateView and onDestroyView, so the fragment does not keep
     * views after its view is destroyed.
     */
    private var binding: FragmentLandoltRulesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentLandoltRulesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! relies on onCreateView having set the binding just before this call.
        val binding = binding!!

        // The host activity must implement CanShowError, or this cast throws. The view lifecycle
        // ties the controller's binding to this view, not to the fragment.
        controller.onViewCreated(
            LandoltRulesViewImpl(
                display,
                resources,
                binding
            ),
            viewLifecycleOwner.lifecycle.asMviLifecycle(),
            activity as CanShowError
        )

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.include.toolbar)
        // Without this, onOptionsItemSelected would not receive the up arrow of the toolbar set
        // above.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        // The callback is added without an owner, so onStop removes it by hand. It therefore
        // handles back presses only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        super.onStart()
    }

    override fun onResume() {
        // This runs before super.onResume.
        controller.onResume()
        super.onResume()
    }

    override fun onStop() {
        onBackPressedCallback.remove()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            controller.onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The binding is released after super, which matches the point where the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Created in the constructor, so the callback exists before onStart adds it. Because it is
     * enabled, it handles back presses ahead of callbacks added earlier.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            controller.onBackPressed()
        }
    }
}
