/*
 * Declares the MVIKotlin store contract for a reaction test stage. Intents come in from the UI,
 * Result values describe each change to the immutable State, and Labels carry one-off events such
 * as a caught error or the move to stage three.
 */
package com.ralrenex.android.presentation.reaction.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.config.ReactionConfig
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel

interface ReactionStageTwoStore :
    Store<ReactionStageTwoStore.Intent, ReactionStageTwoStore.State, ReactionStageTwoStore.Label> {
    sealed class Intent {
        object GenerateNewTest : Intent()
        object StartNewTest : Intent()
        object PauseTest : Intent()
        object CompleteTestFlow : Intent()
        /**
         * Carries a domain ReactionItemResult, the same type collected in State.clickedItems,
         * unlike the view models held in testItems.
         */
        data class ReactToItem(val item: ReactionItemResult) : Intent()
        object ShowNextStage : Intent()
    }

    /**
     * Every field has a default, so State() is a starting state: all flags false except
     * refreshRequired, and counter at ReactionConfig.REACTION_TEST_ITEM_COUNT_2.
     */
    data class State(
        val currentItem: ReactionItemViewModel = ReactionItemViewModel(),
        val startAvailable: Boolean = false,
        val testActive: Boolean = false,
        val testCompleted: Boolean = false,
        val currentItemVisible: Boolean = false,
        val canceledByPause: Boolean = false,
        val refreshRequired: Boolean = true,
        val counter: Int = ReactionConfig.REACTION_TEST_ITEM_COUNT_2,
        val testItems: List<ReactionItemViewModel> = emptyList(),
        val clickedItems: List<ReactionItemResult> = emptyList()
    )

    sealed class Label {
        data class ErrorCaught(val throwable: Throwable) : Label()
        object GoToStageThree : Label()
    }

    /**
     * Result is not among the Store type parameters, so subscribers never receive it; they see
     * only State and Label.
     */
    sealed class Result {
        object TestStarted : Result()
        object TestCompleted : Result()
        data class TestGenerated(val test: List<ReactionItemViewModel>) : Result()
        object ItemDisplayed : Result()
        object ItemHidden : Result()
        object TestPaused : Result()
        data class NextItemAvailable(val item: ReactionItemViewModel) : Result()
        object FlowCompleted : Result()
        data class ItemReacted(val item: ReactionItemResult) : Result()
    }

    class Action
}
