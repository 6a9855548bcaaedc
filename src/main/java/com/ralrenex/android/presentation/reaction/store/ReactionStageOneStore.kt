/*
 * Declares the contract of an MVIKotlin store for the first stage of a reaction test. The view
 * sends Intents, Result cases describe state changes, and State holds the test's progress. Labels
 * carry one-off events out of the store: ErrorCaught reports a failure and GoToStageTwo moves on
 * to the next stage.
 */
package com.ralrenex.android.presentation.reaction.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.config.ReactionConfig
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel

interface ReactionStageOneStore : Store<ReactionStageOneStore.Intent, ReactionStageOneStore.State, ReactionStageOneStore.Label> {

    sealed class Intent {
        object GenerateNewTest : Intent()
        object StartNewTest : Intent()
        object PauseTest : Intent()
        object CompleteTestFlow : Intent()
        object ShowNextStage : Intent()
        /**
         * Carries the item the user reacted to, the same type held by Result.ItemReacted.
         */
        data class ReactToItem(val item: ReactionItemResult) : Intent()
    }

    /**
     * The defaults describe a fresh test that is not active and cannot be started yet, with
     * refreshRequired true and counter starting at REACTION_TEST_ITEM_COUNT_1.
     */
    data class State(
        val currentItem: ReactionItemViewModel = ReactionItemViewModel(),
        val startAvailable: Boolean = false,
        val testActive: Boolean = false,
        val testCompleted: Boolean = false,
        val currentItemVisible: Boolean = false,
        val canceledByPause: Boolean = false,
        val refreshRequired: Boolean = true,
        val counter: Int = ReactionConfig.REACTION_TEST_ITEM_COUNT_1,
        val testItems: List<ReactionItemViewModel> = emptyList(),
        val clickedItems: List<ReactionItemResult> = emptyList()
    )

    /**
     * Action has no fields, so it carries no data.
     */
    class Action

    sealed class Label {
        data class ErrorCaught(val throwable: Throwable) : Label()
        object GoToStageTwo : Label()
    }

    /**
     * Result is not one of the Store's type parameters, so no caller sees these cases through the
     * Store type.
     */
    sealed class Result {
        object TestStarted : Result()
        object TestPaused : Result()
        object TestCompleted : Result()
        object ItemDisplayed : Result()
        object ItemHidden : Result()
        object FlowCompleted : Result()
        data class ItemReacted(val item: ReactionItemResult) : Result()
        data class NextItemAvailable(val item: ReactionItemViewModel) : Result()
        data class TestGenerated(val test: List<ReactionItemViewModel>) : Result()
    }
}
