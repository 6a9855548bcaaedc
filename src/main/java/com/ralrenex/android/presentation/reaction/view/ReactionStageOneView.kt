/*
 * Declares the render state and the user events passed between the first reaction stage's screen
 * and its logic.
 */
package com.ralrenex.android.presentation.reaction.view

import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel

interface ReactionStageOneView {

    data class ViewModel(
        val currentItem:ReactionItemViewModel,
        val indexCounter: Int,
        val isStartAvailable:Boolean,
        val isTestActive: Boolean,
        val isTestCompleted: Boolean,
        val isCanceledByPause:Boolean,
        val isCurrentItemVisible: Boolean
    )

    sealed class ViewEvent {
        /**
         * Sent by the view when an item is replaced, carrying either its measured tap time or a
         * skip.
         */
        data class ReactionDataReady(val item: ReactionItemResult) : ViewEvent()
        object StartClicked : ViewEvent()
        object NextClicked : ViewEvent()
    }
}
