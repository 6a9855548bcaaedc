/*
 * Inflates the FragmentReactionOneBinding layout, wraps it in a ReactionStageOneViewImpl and hands
 * that view, the view lifecycle and the host activity's error display to the injected controller.
 * After that, the fragment passes system back presses, toolbar up presses and pause/resume events
 * to the same controller. The binding exists only between onCreateView and onDestroyView. The back
 * callback is registered only between onStart and onStop.
 */
package com.ralrenex.android.presentation.reaction.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.databinding.FragmentReactionOneBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.reaction.controller.ReactionStageOneController
import com.ralrenex.android.presentation.reaction.view.ReactionStageOneViewImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class ReactionStageOneFragment : Hilt_ReactionStageOneFragment() {

    @Inject
    lateinit var controller: ReactionStageOneController

    /**
     * Non-null only while the view exists; any requireNotNull(binding) outside that window throws
     * IllegalArgumentException.
     */
    private var binding: FragmentReactionOneBinding? = null

    /**
     * Created enabled, so while it is registered, back presses are consumed here and forwarded to
     * the controller, and the dispatcher's default back handling does not run.
     */
    private val onBackPressedCallback: OnBackPressedCallback = object :
        OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            controller.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReactionOneBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is bound to the view's lifecycle rather than the fragment's, so it
        // follows each view creation and destruction. The host activity must implement
        // CanShowError; otherwise the hard cast throws ClassCastException here.
        controller.onViewCreated(
            view = ReactionStageOneViewImpl(
                fm = childFragmentManager,
                resources = resources,
                viewBinding = requireNotNull(binding)
            ),
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle(),
            errorHandlerView = activity as CanShowError
        )

        (activity as? AppCompatActivity)
            ?.setSupportActionBar(requireNotNull(binding).include.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.title = ""
        // The safe casts above make the toolbar setup do nothing in a non-AppCompat host, and the
        // empty title hides any label. Opting in to the options menu lets onOptionsItemSelected
        // receive the home item.
        setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up button takes the same route as the system back button, and
        // returning true marks the item as handled.
        if (item.itemId == android.R.id.home) {
            controller.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // This pairs with the removal in onStop, so the callback is active only while the fragment
        // is started and is not left registered across a stop/start cycle.
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onPause() {
        // The controller is told about the pause before the base class runs its own onPause;
        // onResume below uses the same order.
        controller.onPause()
        super.onPause()
    }

    override fun onResume() {
        controller.onResume()
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        onBackPressedCallback.remove()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding because the fragment can outlive its view, and keeping it would
        // hold the destroyed view hierarchy.
        binding = null
    }
}
