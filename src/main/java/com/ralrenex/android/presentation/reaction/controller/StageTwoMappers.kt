/*
 * Holds the translation functions that ReactionStageTwoController binds between the stage-two view
 * and its store. View events become store intents, and state is copied field by field into the
 * view model. Store labels become StageTwoEvent values, which the controller turns into error
 * handling or navigation. It keeps no state.
 */
package com.ralrenex.android.presentation.reaction.controller

import com.ralrenex.android.presentation.reaction.event.StageTwoEvent
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore
import com.ralrenex.android.presentation.reaction.view.ReactionStageTwoView

object StageTwoMappers {
    /**
     * ReactionDataReady forwards its item; StartClicked and NextClicked become intents without
     * arguments.
     */
    val viewEventToIntent: (ReactionStageTwoView.ViewEvent) -> ReactionStageTwoStore.Intent = { event ->
        when (event) {
            is ReactionStageTwoView.ViewEvent.ReactionDataReady -> ReactionStageTwoStore.Intent.ReactToItem(event.item)
            is ReactionStageTwoView.ViewEvent.StartClicked -> ReactionStageTwoStore.Intent.StartNewTest
            is ReactionStageTwoView.ViewEvent.NextClicked -> ReactionStageTwoStore.Intent.ShowNextStage
        }
    }

    /**
     * counter is renamed indexCounter and each flag gains an is prefix; nothing is computed, so
     * the view sees exactly what the store holds.
     */
    val stateToViewModel: (ReactionStageTwoStore.State) -> ReactionStageTwoView.ViewModel = { state ->
        ReactionStageTwoView.ViewModel(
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
     * GoToStageThree becomes NavigateToNextScreen, which the controller routes to
     * ReactionStageThree.
     */
    val labelToEvent: (ReactionStageTwoStore.Label) -> StageTwoEvent = { label ->
        when (label) {
            is ReactionStageTwoStore.Label.ErrorCaught -> StageTwoEvent.HandleError(label.throwable)
            is ReactionStageTwoStore.Label.GoToStageThree -> StageTwoEvent.NavigateToNextScreen
        }
    }
}
