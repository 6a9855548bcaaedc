/*
 * Connects the stage-two reaction screen to its store and router. Store states reach the view only
 * while the screen is started. View events go into the store, and store labels come back as error
 * or navigation events, for as long as the screen exists. onViewCreated must run first to set up
 * these bindings and the error-view attachment; the host then calls onPause, onResume and
 * cancelByPause, which only send intents and navigate.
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
import com.ralrenex.android.presentation.reaction.event.StageTwoEvent
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore
import com.ralrenex.android.presentation.reaction.view.ReactionStageTwoView

import javax.inject.Inject

import ru.terrakok.cicerone.Router

class ReactionStageTwoController @Inject constructor(
    private val store: ReactionStageTwoStore,
    private val errorHandler: ErrorHandler,
    private val router: Router,
) {
    fun onViewCreated(
        view: MviView<ReactionStageTwoView.ViewModel, ReactionStageTwoView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError,
    ) {
        // States are rendered only between start and stop, so a stopped view is not updated.
        lifecycle.bind(BinderLifecycleMode.START_STOP) {
            store.states.mapNotNull(StageTwoMappers.stateToViewModel) bindTo view
        }
        // Events and labels stay bound from create to destroy, so a label emitted while the screen
        // is stopped still reaches consumeEvent.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            view.events.mapNotNull(StageTwoMappers.viewEventToIntent) bindTo store
            store.labels.mapNotNull(StageTwoMappers.labelToEvent) bindTo { consumeEvent(it) }
        }

        // The error view is attached on every resume and detached on every pause, so the handler
        // holds it only while the screen is in the foreground.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() {
                errorHandler.attachView(errorHandlerView)
            }

            override fun onPause() {
                errorHandler.detachView()
            }
        })
    }

    fun onBackPressed() {
        // Back jumps to stage one in the navigation chain rather than simply leaving this screen.
        router.backTo(Screens.ReactionStageOne)
    }

    fun onPause() {
        // The pause intent is sent only while a test is running; an idle or finished test is left
        // unchanged.
        if (store.state.testActive)
            store.accept(ReactionStageTwoStore.Intent.PauseTest)
    }

    fun onResume() {
        // A new test is generated on resume only when the store's state asks for a refresh.
        if (store.state.refreshRequired)
            store.accept(ReactionStageTwoStore.Intent.GenerateNewTest)
    }

    /**
     * The store ends the whole test flow before the router returns to the start screen.
     */
    fun cancelByPause() {
        store.accept(ReactionStageTwoStore.Intent.CompleteTestFlow)
        router.backTo(Screens.Start)
    }

    /**
     * NavigateToNextScreen opens stage three on top of this screen.
     */
    private fun consumeEvent(event: StageTwoEvent) = when (event) {
        is StageTwoEvent.HandleError -> errorHandler.consume(event.throwable)
        is StageTwoEvent.NavigateToNextScreen -> router.navigateTo(Screens.ReactionStageThree)
    }
}
