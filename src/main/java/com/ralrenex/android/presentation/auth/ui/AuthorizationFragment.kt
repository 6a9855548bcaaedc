/*
 * Hosts the sign-in screen. onCreateView inflates the binding. onViewCreated hands the controller
 * an AuthorizationViewImpl, the view lifecycle and the host activity as error handler. The sign-in
 * button calls signIn, which requests a server auth code for the web client id and launches the
 * Google sign-in intent through signInLauncher. The launcher's callback passes that code to
 * controller.handleAuthCode, and a failed sign-in is only logged.
 */
package com.ralrenex.android.presentation.auth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.ralrenex.android.R
import com.ralrenex.android.databinding.FragmentAuthorizationBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.presentation.auth.controller.AuthorizationController
import com.ralrenex.android.presentation.auth.view.AuthorizationViewImpl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class AuthorizationFragment : Hilt_AuthorizationFragment() {

    /**
     * Set in onCreateView; the !! reads below rely on that call coming first.
     */
    private var binding: FragmentAuthorizationBinding? = null

    @Inject
    lateinit var controller: AuthorizationController

    /**
     * The sign-in screen answers with the account; only its server auth code goes on, to be
     * exchanged for tokens.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            try {
                // getResult throws the sign-in failure as an ApiException, which the catch below
                // logs.
                val account = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    .getResult(ApiException::class.java)
                // When the account has no server auth code, the controller is not called for this
                // sign-in.
                account.serverAuthCode?.let { controller.handleAuthCode(it) }
            } catch (e: ApiException) {
                Timber.e(e, "Google sign-in failed")
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthorizationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the host activity to implement CanShowError; any other host fails here
        // with a ClassCastException.
        controller.onViewCreated(
            view = AuthorizationViewImpl(binding!!) { signIn() },
            lifecycle = viewLifecycleOwner.lifecycle.asMviLifecycle(),
            errorHandlerView = activity as CanShowError
        )
    }

    private fun signIn() {
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(getString(R.string.default_web_client_id))
            .build()
        // The launcher was registered as a property initializer during construction, as the
        // Activity Result API requires; here it is only launched, from a click.
        signInLauncher.launch(GoogleSignIn.getClient(requireActivity(), options).signInIntent)
    }
}
