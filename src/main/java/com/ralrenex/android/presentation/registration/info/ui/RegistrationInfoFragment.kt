/*
 * Hosts the registration info screen. It inflates the layout binding, then gives the injected
 * controller a view built on that binding, the view's lifecycle and the host activity for error
 * display. The binding is set in onCreateView, so onViewCreated depends on running after it.
 */
package com.ralrenex.android.presentation.registration.info.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.databinding.FragmentRegistrationInfoBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenController
import com.ralrenex.android.presentation.registration.info.view.RegistrationInfoScreenViewImpl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class RegistrationInfoFragment : Hilt_RegistrationInfoFragment() {

    private var binding: FragmentRegistrationInfoBinding? = null

    @Inject
    lateinit var controller: RegistrationInfoScreenController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationInfoBinding.inflate(inflater, container, false)
        // The assertion holds because the field was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle is passed rather than the fragment's own, so the controller's work
        // follows the view's lifetime. The host activity must implement CanShowError or the cast
        // fails.
        controller.onViewCreated(
            RegistrationInfoScreenViewImpl(binding!!, resources),
            viewLifecycleOwner.lifecycle.asMviLifecycle(),
            activity as CanShowError,
        )
    }
}
