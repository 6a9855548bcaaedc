/*
 * Binds the third reaction stage's view to ReactionStageThreeStore, with the same lifecycle
 * wiring, pause and resume checks and error attachment as the other stage controllers. Back
 * navigation returns to Screens.ReactionStageTwo, and a NavigateToNextScreen label opens
 * Screens.TestFlowResults instead of another stage. onViewCreated has to be called before the
 * lifecycle starts so the bindings and the error-view callbacks are in place.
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
import com.ralrenex.android.presentation.reaction.event.StageThreeEvent
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore
import com.ralrenex.android.presentation.reaction.view.ReactionStageThreeView
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class ReactionStageThreeController @Inject constructor(
    private val store: ReactionStageThreeStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    fun onViewCreated(view: MviView<ReactionStageThreeView.ViewModel, ReactionStageThreeView.ViewEvent>, lifecycle: Lifecycle, errorHandlerView: CanShowError) {
        // State is rendered only between start and stop; a null mapping result means no new view
        // model.
        bind(lifecycle, mode = BinderLifecycleMode.START_STOP) {
            store.states.mapNotNull(StageThreeMappers.stateToViewModel) bindTo view
        }

        // View events and store labels remain bound until destroy, so a label emitted while
        // stopped still triggers navigation.
        bind(lifecycle, mode = BinderLifecycleMode.CREATE_DESTROY) {
            view.events.mapNotNull(StageThreeMappers.viewEventToIntent) bindTo store
            store.labels.mapNotNull(StageThreeMappers.labelToEvent) bindTo ::consumeEvent
        }

        // The ErrorHandler shows errors through errorHandlerView only between onResume and
        // onPause.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() = errorHandler.attachView(errorHandlerView)
            override fun onPause() = errorHandler.detachView()
        })
    }

    fun onBackPressed() {
        router.backTo(Screens.ReactionStageTwo)
    }

    fun onPause() {
        // PauseTest is sent only when testActive is true in the store's current state.
        if (store.state.testActive) {
            store.accept(ReactionStageThreeStore.Intent.PauseTest)
        }
    }

    fun onResume() {
        // GenerateNewTest is sent on resume only when refreshRequired is set; otherwise the
        // existing test continues.
        if (store.state.refreshRequired) {
            store.accept(ReactionStageThreeStore.Intent.GenerateNewTest)
        }
    }

    fun cancelByPause() {
        // Completing the flow is sent first, then the router unwinds the back stack to
        // Screens.Start.
        store.accept(ReactionStageThreeStore.Intent.CompleteTestFlow)
        router.backTo(Screens.Start)
    }

    /**
     * Each mapped label either goes to the shared ErrorHandler or moves on to the results screen.
     */
    private fun consumeEvent(event: StageThreeEvent) = when (event) {
        is StageThreeEvent.HandleError -> errorHandler.consume(event.throwable)
        is StageThreeEvent.NavigateToNextScreen -> router.navigateTo(Screens.TestFlowResults)
    }
}
