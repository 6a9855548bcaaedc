/*
 * Wires the Landolt rules screen's MVI view to LandoltRulesStore and turns the store's labels into
 * navigation or error handling. onViewCreated creates all the links at once. Store states reach
 * the view only while it is started. View events reach the store as intents, and labels reach
 * consumeEvent, from create to destroy. The error handler targets the given view only between
 * resume and pause.
 */
package com.ralrenex.android.presentation.landolt.controller

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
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
import com.ralrenex.android.presentation.landolt.event.LandoltRulesEvent
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.view.LandoltRulesView
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class LandoltRulesController @Inject constructor(
    private val store: LandoltRulesStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {
    fun onViewCreated(
        view: MviView<LandoltRulesView.ViewModel, LandoltRulesView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        // Rendering runs only between start and stop, so a stopped view receives no view models.
        lifecycle.bind(
            BinderLifecycleMode.START_STOP
        ) {
            store.states
                .mapNotNull(RulesMappers.stateToViewModel)
                .bindTo(view)
        }

        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            view.events
                .mapNotNull(RulesMappers.viewEventToIntent)
                .bindTo(store)

            store.labels
                .mapNotNull(RulesMappers.labelToEvent).bindTo(::consumeEvent)
        }

        // The error handler is attached to errorHandlerView only from resume to pause, so it
        // points at this screen only while the screen is in the foreground.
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
     * backTo clears the chain back to the start screen instead of popping a single screen.
     */
    fun onBackPressed() {
        router.backTo(Screens.Start)
    }

    /**
     * Reads the store's current state directly. New rules are requested only when refreshRequired
     * is true; otherwise the rules already shown are kept.
     */
    fun onResume() {
        if(store.state.refreshRequired) {
            store.accept(LandoltRulesStore.Intent.GenerateNewRules)
        }
    }

    /**
     * Mapped labels end here: the sample-screen event navigates forward, and an error event's
     * throwable goes to the error handler.
     */
    private fun consumeEvent(event: LandoltRulesEvent) {
        when (event) {
            is LandoltRulesEvent.NavigateToSampleScreen -> {
                router.navigateTo(Screens.LandoltSample)
            }
            is LandoltRulesEvent.HandleError -> {
                errorHandler.consume(event.throwable)
            }
        }
    }
}
