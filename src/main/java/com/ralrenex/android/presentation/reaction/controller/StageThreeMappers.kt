/*
 * Holds the translation functions for the stage-three reaction screen. View events become store
 * intents, store state is copied field by field into the view model, and store labels become
 * screen events. It differs from the earlier stages in that the next step leads to results instead
 * of another stage. It keeps no state.
 */
package com.ralrenex.android.presentation.reaction.controller

import com.ralrenex.android.presentation.reaction.event.StageThreeEvent
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore
import com.ralrenex.android.presentation.reaction.view.ReactionStageThreeView

object StageThreeMappers {
    /**
     * NextClicked maps to ShowResults instead of a next-stage intent; ReactionDataReady passes its
     * item into ReactToItem.
     */
    val viewEventToIntent: (ReactionStageThreeView.ViewEvent) -> ReactionStageThreeStore.Intent = { event ->
        when (event) {
            is ReactionStageThreeView.ViewEvent.ReactionDataReady -> ReactionStageThreeStore.Intent.ReactToItem(event.item)
            is ReactionStageThreeView.ViewEvent.StartClicked -> ReactionStageThreeStore.Intent.StartNewTest
            is ReactionStageThreeView.ViewEvent.NextClicked -> ReactionStageThreeStore.Intent.ShowResults
        }
    }

    /**
     * Each flag is copied under an is-prefixed name and counter becomes indexCounter; no value is
     * derived here.
     */
    val stateToViewModel: (ReactionStageThreeStore.State) -> ReactionStageThreeView.ViewModel = { state ->
        ReactionStageThreeView.ViewModel(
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
     * GoToResults becomes the generic NavigateToNextScreen, so the consumer decides where results
     * are shown.
     */
    val labelToEvent: (ReactionStageThreeStore.Label) -> StageThreeEvent = { label ->
        when (label) {
            is ReactionStageThreeStore.Label.ErrorCaught -> StageThreeEvent.HandleError(label.throwable)
            is ReactionStageThreeStore.Label.GoToResults -> StageThreeEvent.NavigateToNextScreen
        }
    }
}
