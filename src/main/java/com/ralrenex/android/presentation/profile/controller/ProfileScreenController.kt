/*
 * Connects the profile store to its view, the error handler and the router for one screen.
 * onViewCreated is called with the view's lifecycle. Store states pass through ProfileMappers to
 * the view. Store labels become ProfileEvents that consumeEvent handles. The shared ErrorHandler
 * holds this screen's error view only between resume and pause.
 */
package com.ralrenex.android.presentation.profile.controller

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.extension.mapNotNull
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.profile.event.ProfileEvent
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore
import com.ralrenex.android.presentation.profile.view.ProfileScreenView
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class ProfileScreenController @Inject constructor(
    private val store: ProfileScreenStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    fun onViewCreated(
        view: MviView<ProfileScreenView.ViewModel, ProfileScreenView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        // The view gets new models only between start and stop, so a stopped screen receives no
        // updates.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            store.states
                .mapNotNull(ProfileMappers.stateToViewModel)
                .bindTo(view)
        }

        // Labels stay bound from create to destroy, so errors and back presses emitted while the
        // screen is stopped are still handled.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels
                .mapNotNull(ProfileMappers.labelToEvent)
                .bindTo { consumeEvent(it) }
        }

        // The error view is attached only while the screen is resumed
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
     * Errors go to the shared ErrorHandler, and back returns the router to Screens.Start.
     */
    private fun consumeEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.HandleError -> errorHandler.consume(event.throwable)
            is ProfileEvent.NavigateBack -> router.backTo(Screens.Start)
        }
    }
}
