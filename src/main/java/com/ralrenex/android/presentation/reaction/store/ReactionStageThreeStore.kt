/*
 * Declares the MVIKotlin store contract for the third reaction test stage: UI intents, one-shot
 * labels, and the state the screen renders, plus action and result types used alongside it.
 */
package com.ralrenex.android.presentation.reaction.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.config.ReactionConfig
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel

interface ReactionStageThreeStore : Store<ReactionStageThreeStore.Intent,
        ReactionStageThreeStore.State, ReactionStageThreeStore.Label> {
    /**
     * Defaults describe a fresh stage: nothing is started, active or shown, a refresh is required,
     * and counter starts at the stage-three item count from ReactionConfig.
     */
    data class State(
        val currentItem: ReactionItemViewModel = ReactionItemViewModel(),
        val startAvailable: Boolean = false,
        val testActive: Boolean = false,
        val testCompleted: Boolean = false,
        val currentItemVisible: Boolean = false,
        val canceledByPause: Boolean = false,
        val refreshRequired: Boolean = true,
        val counter: Int = ReactionConfig.REACTION_TEST_ITEM_COUNT_3,
        val testItems: List<ReactionItemViewModel> = emptyList(),
        val clickedItems: List<ReactionItemResult> = emptyList()
    )

    /**
     * Labels are one-shot events for navigating to results or reporting a caught error, kept out
     * of State.
     */
    sealed class Label {
        object GoToResults : Label()
        data class ErrorCaught(val throwable: Throwable) : Label()

    }

    sealed class Intent {
        object ShowResults : Intent()
        object StartNewTest : Intent()
        object GenerateNewTest : Intent()
        data class ReactToItem(val item: ReactionItemResult) : Intent()
        object PauseTest : Intent()
        object CompleteTestFlow : Intent()
    }

    /**
     * Action declares no fields.
     */
    class Action

    sealed class Result {
        data class TestGenerated(val test: List<ReactionItemViewModel>) : Result()
        object TestStarted : Result()
        object ItemDisplayed : Result()
        data class ItemReacted(val item: ReactionItemResult) : Result()
        object ItemHidden : Result()
        object TestCompleted : Result()
        object FlowCompleted : Result()
        object TestPaused : Result()
        data class NextItemAvailable(val item: ReactionItemViewModel) : Result()
    }


}
