/*
 * Shows the test results screen by inflating its view binding and giving the injected controller a
 * view wrapper, the view lifecycle and the host activity as the error display. Both the system
 * back button and the toolbar home item call controller.onBackPressed. The binding exists only
 * between onCreateView and onDestroyView, and the back callback is registered only between onStart
 * and onStop.
 */
package com.ralrenex.android.presentation.results.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.databinding.FragmentTestResultsBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.results.controller.TestFlowResultsController
import com.ralrenex.android.presentation.results.view.TestFlowResultsViewImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TestFlowResultsFragment : Hilt_TestFlowResultsFragment() {

    /**
     * Non-null only while the view exists, which the !! uses below rely on.
     */
    private var binding: FragmentTestResultsBinding? = null
    @Inject
    lateinit var controller: TestFlowResultsController

    /**
     * Created enabled, so while registered it takes every back press and the controller decides
     * where to go.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            controller.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTestResultsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException if the host activity does not implement CanShowError.
        controller.onViewCreated(
            view = TestFlowResultsViewImpl(binding!!),
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle(),
            errorHandlerView = activity as CanShowError,
        )
        (activity as? AppCompatActivity)?.setSupportActionBar(binding!!.include.toolbar)
        // Needed so onOptionsItemSelected receives the toolbar's home item.
        setHasOptionsMenu(true)
    }

    override fun onStart() {
        // Added on every start because onStop removes it, so a stopped fragment does not take back
        // presses.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
        super.onStart()
    }

    override fun onStop() {
        onBackPressedCallback.remove()
        super.onStop()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar up arrow behaves exactly like system back.
            android.R.id.home -> {
                controller.onBackPressed(); true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the reference is dropped here.
        binding = null
    }
}
