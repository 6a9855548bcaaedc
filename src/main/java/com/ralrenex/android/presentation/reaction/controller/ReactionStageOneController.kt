/*
 * Connects the screen's view to ReactionStageOneStore and turns store labels into error reports or
 * router navigation. onViewCreated must run first: it wires state to the view, view events to the
 * store and labels to consumeEvent, and ties the shared ErrorHandler to the screen's resume and
 * pause. The host then forwards pause, resume, back and pause-cancel calls, which check current
 * store state before sending intents.
 */
package com.ralrenex.android.presentation.reaction.controller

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
import com.ralrenex.android.presentation.reaction.event.StageOneEvent
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.view.ReactionStageOneView
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class ReactionStageOneController @Inject constructor(
    private val store: ReactionStageOneStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    fun onViewCreated(view: MviView<ReactionStageOneView.ViewModel, ReactionStageOneView.ViewEvent>, lifecycle: Lifecycle, errorHandlerView: CanShowError) {
        // START_STOP means view models flow only while the screen is started; states the mapper
        // turns into null are skipped.
        bind(lifecycle, mode = BinderLifecycleMode.START_STOP) {
            store.states.mapNotNull(StageOneMappers.stateToViewModel) bindTo view
        }

        // Events and labels stay bound from create to destroy, so intents and navigation still
        // flow while the screen is stopped.
        bind(lifecycle, mode = BinderLifecycleMode.CREATE_DESTROY) {
            view.events.mapNotNull(StageOneMappers.viewEventToIntent) bindTo store
            store.labels.mapNotNull(StageOneMappers.labelToEvent) bindTo ::consumeEvent
        }

        // The error view is attached only while resumed, so errors reach the handler's view only
        // during that window.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() = errorHandler.attachView(errorHandlerView)
            override fun onPause() = errorHandler.detachView()
        })
    }

    fun onBackPressed() {
        router.backTo(Screens.LandoltTest)
    }

    fun onPause() {
        // A pause with no running test sends nothing.
        if (store.state.testActive) {
            store.accept(ReactionStageOneStore.Intent.PauseTest)
        }
    }

    fun onResume() {
        // The current test is kept unless the state flags that a refresh is required.
        if (store.state.refreshRequired) {
            store.accept(ReactionStageOneStore.Intent.GenerateNewTest)
        }
    }

    fun cancelByPause() {
        // The store receives CompleteTestFlow before the router jumps back to Screens.Start.
        store.accept(ReactionStageOneStore.Intent.CompleteTestFlow)
        router.backTo(Screens.Start)
    }

    private fun consumeEvent(event: StageOneEvent) = when (event) {
        is StageOneEvent.HandleError -> errorHandler.consume(event.throwable)
        is StageOneEvent.NavigateToNextScreen -> router.navigateTo(Screens.ReactionStageTwo)
    }
}
