/*
 * Translates between the authorization store and its screen. Store state becomes a view model,
 * store labels become screen events, and view events become store intents. Each mapping is a
 * lambda value, so the controller can pass it directly to mapNotNull in its bindings.
 */
package com.ralrenex.android.presentation.auth.controller

import com.ralrenex.android.presentation.auth.event.AuthorizationEvent
import com.ralrenex.android.presentation.auth.store.AuthorizationStore
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.Intent.LaunchPhotoAuthFlow
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.Label
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.Label.ErrorCaught
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.Label.NavigateToPhotoAuthScreen
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.Label.NavigateToRegistrationScreen
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.Label.NavigateToStartScreen
import com.ralrenex.android.presentation.auth.store.AuthorizationStore.State
import com.ralrenex.android.presentation.auth.view.AuthorizationView
import com.ralrenex.android.presentation.auth.view.AuthorizationView.ViewEvent
import com.ralrenex.android.presentation.auth.view.AuthorizationView.ViewEvent.LoginButtonClicked

object AuthorizationMappers {

    /**
     * Copies the two flags positionally, progress visibility first and login button enabled
     * second, so their order must match the ViewModel constructor.
     */
    val stateToViewModel: (State) -> AuthorizationView.ViewModel = { state ->
        AuthorizationView.ViewModel(state.progressVisible, state.loginButtonEnabled)
    }

    /**
     * The when has no else branch, so every new Label subtype needs an event here or this will not
     * compile.
     */
    val labelToEvent: (Label) -> AuthorizationEvent = { label ->
        when (label) {
            is ErrorCaught -> {
                // Only the error label carries data, and its throwable is handed on for the error
                // handler.
                AuthorizationEvent.HandleError(label.throwable)
            }
            is NavigateToRegistrationScreen -> AuthorizationEvent.NavigateToRegistrationScreen
            is NavigateToStartScreen -> AuthorizationEvent.NavigateToStartScreen
            is NavigateToPhotoAuthScreen -> AuthorizationEvent.NavigateToPhotoAuthScreen
        }
    }

    /**
     * The login click starts the photo flow; the Google flow intent is sent by the controller
     * instead.
     */
    val viewEventToIntent: (ViewEvent) -> AuthorizationStore.Intent = { event ->
        when (event) {
            is LoginButtonClicked -> LaunchPhotoAuthFlow
        }
    }
}
