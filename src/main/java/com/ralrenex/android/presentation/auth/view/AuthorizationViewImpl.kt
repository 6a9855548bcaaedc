/*
 * Connects the authorization layout to MVIKotlin. The login button reports LoginButtonClicked
 * through dispatch, and the renderer compares each incoming ViewModel with the previous one, so
 * only changed fields touch the views.
 */
package com.ralrenex.android.presentation.auth.view

import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.isInvisible
import com.arkivanov.mvikotlin.core.utils.diff
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.core.view.ViewRenderer
import com.ralrenex.android.databinding.FragmentAuthorizationBinding

/**
 * Google sign-in goes through the callback, since its code enters the controller, not the view
 * events.
 */
class AuthorizationViewImpl(
    viewBinding: FragmentAuthorizationBinding,
    signInCallback: () -> Unit
) : BaseMviView<AuthorizationView.ViewModel, AuthorizationView.ViewEvent>(), AuthorizationView {

    private val signInButton: Button = viewBinding.buttonSignIn
    private val loginButton: Button = viewBinding.buttonLogin
    private val progress: ProgressBar = viewBinding.progress

    init {
        signInButton.setOnClickListener { signInCallback.invoke() }
        loginButton.setOnClickListener {
            // dispatch delivers the event to whoever subscribes to this view's events, here the
            // controller.
            dispatch(AuthorizationView.ViewEvent.LoginButtonClicked)
        }
    }

    /**
     * With no earlier model, the first render sets both views; after that, each setter runs only
     * when its field changes.
     */
    override val renderer: ViewRenderer<AuthorizationView.ViewModel> =
        diff {
            diff(
                get = AuthorizationView.ViewModel::isProgressVisible,
                set = { progress.isInvisible = !it }
            )
            diff(
                get = AuthorizationView.ViewModel::isLoginButtonEnabled,
                set = { loginButton.isEnabled = it }
            )
        }
}
