/*
 * Wires the authorization screen's MVI store to its view, the Cicerone router and the shared error
 * handler. Once the view exists, onViewCreated ties each link to a lifecycle phase. Store states
 * go to the view and view events go to the store while the screen is started. Store labels go to
 * consumeEvent while it is created, and the error display is attached only while it is resumed.
 * consumeEvent turns labels into navigation or error handling, and handleAuthCode feeds a code
 * obtained elsewhere back into the store.
 */
package com.ralrenex.android.presentation.auth.controller

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode.CREATE_DESTROY
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode.START_STOP
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.extension.mapNotNull
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.auth.controller.AuthorizationMappers.labelToEvent
import com.ralrenex.android.presentation.auth.controller.AuthorizationMappers.stateToViewModel
import com.ralrenex.android.presentation.auth.controller.AuthorizationMappers.viewEventToIntent
import com.ralrenex.android.presentation.auth.event.AuthorizationEvent
import com.ralrenex.android.presentation.auth.store.AuthorizationStore
import com.ralrenex.android.presentation.auth.view.AuthorizationView.ViewEvent
import com.ralrenex.android.presentation.auth.view.AuthorizationView.ViewModel
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class AuthorizationController @Inject constructor(
    private val store: AuthorizationStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    /**
     * Each call adds new binders and a new lifecycle subscription, so calling it twice for one
     * lifecycle would duplicate rendering, navigation and attach calls.
     */
    fun onViewCreated(
        view: MviView<ViewModel, ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        // Rendering and input run only between start and stop, so a stopped view neither receives
        // models nor sends intents.
        lifecycle.bind(mode = START_STOP) {
            store.states mapNotNull stateToViewModel bindTo view
            view.events mapNotNull viewEventToIntent bindTo store
        }
        // Labels stay bound from create to destroy, so navigation or error labels emitted while
        // the screen is stopped are still handled.
        lifecycle.bind(mode = CREATE_DESTROY) {
            store.labels mapNotNull labelToEvent bindTo { consumeEvent(it) }
        }
        // Between pause and resume the handler has no view attached, so errors it consumes then
        // have no screen to show on.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() {
                errorHandler.attachView(errorHandlerView)
            }

            override fun onPause() {
                errorHandler.detachView()
            }
        })
    }

    /**
     * Sends the code straight to the store as the Google flow intent; this path does not go
     * through viewEventToIntent, where the login button maps to the photo flow instead.
     */
    fun handleAuthCode(authCode: String) {
        store.accept(AuthorizationStore.Intent.LaunchGoogleAuthFlow(authCode))
    }

    /**
     * Receives every label already mapped by labelToEvent, for as long as the screen is created.
     */
    private fun consumeEvent(event: AuthorizationEvent) {
        when (event) {
            is AuthorizationEvent.NavigateToRegistrationScreen -> {
                // newRootScreen replaces the whole back stack, so after registration or start the
                // user cannot go back to authorization.
                router.newRootScreen(Screens.RegistrationInfo)
            }
            is AuthorizationEvent.NavigateToStartScreen -> {
                router.newRootScreen(Screens.Start)
            }
            is AuthorizationEvent.NavigateToPhotoAuthScreen -> {
                // navigateTo pushes the photo screen on top, so Back returns to this screen.
                router.navigateTo(Screens.AuthorizationByPhoto)
            }
            is AuthorizationEvent.HandleError -> errorHandler.consume(event.throwable)
        }
    }
}
