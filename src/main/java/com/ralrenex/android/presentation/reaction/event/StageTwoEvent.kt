/*
 * One-shot outcomes of stage two: go to the next screen, or report an error.
 */
package com.ralrenex.android.presentation.reaction.event

sealed class StageTwoEvent {
    object NavigateToNextScreen: StageTwoEvent()
    data class HandleError(val throwable: Throwable): StageTwoEvent()
}
