/*
 * Holds the translation functions that a controller's bindings use for the stage-one reaction
 * screen. View events become store intents, and store state is copied into the view model without
 * any computation. Store labels become screen events. The functions keep no state and have no side
 * effects.
 */
package com.ralrenex.android.presentation.reaction.controller

import com.ralrenex.android.presentation.reaction.event.StageOneEvent
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.view.ReactionStageOneView

object StageOneMappers {
    /**
     * Only ReactionDataReady carries data, its item; both button clicks map to intents without
     * arguments.
     */
    val viewEventToIntent: (ReactionStageOneView.ViewEvent) -> ReactionStageOneStore.Intent = { event ->
        when (event) {
            is ReactionStageOneView.ViewEvent.ReactionDataReady -> ReactionStageOneStore.Intent.ReactToItem(event.item)
            is ReactionStageOneView.ViewEvent.StartClicked -> ReactionStageOneStore.Intent.StartNewTest
            is ReactionStageOneView.ViewEvent.NextClicked -> ReactionStageOneStore.Intent.ShowNextStage
        }
    }

    /**
     * counter is renamed indexCounter and each flag gains an is prefix; every value is copied as
     * is, so any logic stays in the store.
     */
    val stateToViewModel: (ReactionStageOneStore.State) -> ReactionStageOneView.ViewModel = { state ->
        ReactionStageOneView.ViewModel(
            currentItem = state.currentItem,
            indexCounter = state.counter,
            isStartAvailable = state.startAvailable,
            isTestActive = state.testActive,
            isTestCompleted = state.testCompleted,
            isCanceledByPause = state.canceledByPause,
            isCurrentItemVisible = state.currentItemVisible,
        )
    }

    /**
     * GoToStageTwo becomes the generic NavigateToNextScreen, leaving the choice of target screen
     * to whoever consumes the event.
     */
    val labelToEvent: (ReactionStageOneStore.Label) -> StageOneEvent = { label ->
        when (label) {
            is ReactionStageOneStore.Label.ErrorCaught -> StageOneEvent.HandleError(label.throwable)
            is ReactionStageOneStore.Label.GoToStageTwo -> StageOneEvent.NavigateToNextScreen
        }
    }
}
