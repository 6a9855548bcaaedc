/*
 * Declares the authorization MVI store's contract: UI intents, a state holding progress and
 * login-button flags, one-shot labels for navigation or errors, and the internal actions and
 * results passed between bootstrapper, executor and reducer.
 */
package com.ralrenex.android.presentation.auth.store

import com.arkivanov.mvikotlin.core.store.Store

interface AuthorizationStore :
    Store<AuthorizationStore.Intent, AuthorizationStore.State, AuthorizationStore.Label> {

    sealed class Intent {
        object LaunchPhotoAuthFlow : Intent()
        data class LaunchGoogleAuthFlow(val authCode: String) : Intent()
    }

    /**
     * Both flags start false, so the login button stays disabled until the bootstrap check reports
     * a registration.
     */
    data class State(
        val progressVisible: Boolean = false,
        val loginButtonEnabled: Boolean = false
    )

    sealed class Label {
        object NavigateToRegistrationScreen : Label()
        object NavigateToPhotoAuthScreen : Label()
        object NavigateToStartScreen : Label()
        data class ErrorCaught(val throwable: Throwable) : Label()
    }

    sealed class Action {
        object CheckRegistrationState : Action()
    }

    sealed class Result {
        data class LoginButtonAvailable(val value: Boolean) : Result()
        object ProgressVisible : Result()
        object ProgressHidden : Result()
    }
}
