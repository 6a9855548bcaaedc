/*
 * Builds the profile screen by inflating the binding in onCreateView, then handing the injected
 * controller a view over that binding, the view's lifecycle and the host activity as error
 * handler.
 */
package com.ralrenex.android.presentation.profile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.databinding.FragmentProfileBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.profile.controller.ProfileScreenController
import com.ralrenex.android.presentation.profile.view.ProfileScreenViewImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ProfileScreenFragment : Hilt_ProfileScreenFragment() {

    private var binding: FragmentProfileBinding? = null

    /**
     * The Hilt base fills this during onAttach, so it is set before onViewCreated runs.
     */
    @Inject
    lateinit var controller: ProfileScreenController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view lifecycle is passed rather than the fragment's, and the cast throws unless the
        // host activity implements CanShowError, as ProfileScreenActivity does.
        controller.onViewCreated(
            view = ProfileScreenViewImpl(binding!!, resources),
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle(),
            errorHandlerView = activity as CanShowError
        )
    }
}
