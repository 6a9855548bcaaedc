/*
 * Declares the contract for a reaction-test screen: ViewEvent carries the clicks and results the
 * screen reports, and ViewModel is one immutable snapshot of what it should show.
 */
package com.ralrenex.android.presentation.reaction.view

import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel

interface ReactionStageThreeView {

    sealed class ViewEvent {
        object StartClicked: ViewEvent()
        object NextClicked: ViewEvent()
        /**
         * Unlike the two click objects, this event carries data, a ReactionItemResult.
         */
        data class ReactionDataReady(
            val item: ReactionItemResult
        ): ViewEvent()
    }

    /**
     * These flags are independent booleans, so nothing here stops contradictory combinations.
     */
    data class ViewModel(
        val currentItem: ReactionItemViewModel,
        val indexCounter: Int,
        val isStartAvailable: Boolean,
        val isTestActive: Boolean,
        val isTestCompleted: Boolean,
        val isCanceledByPause: Boolean,
        val isCurrentItemVisible: Boolean
    )
}
