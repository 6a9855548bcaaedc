/*
 * One-shot outcomes of stage three: go to the next screen, or report an error.
 */
package com.ralrenex.android.presentation.reaction.event

sealed class StageThreeEvent {
    object NavigateToNextScreen: StageThreeEvent()
    data class HandleError(val throwable: Throwable): StageThreeEvent()
}
