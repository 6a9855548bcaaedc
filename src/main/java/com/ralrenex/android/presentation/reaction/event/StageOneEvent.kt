/*
 * One-shot outcomes of stage one: go to the next screen, or report an error.
 */
package com.ralrenex.android.presentation.reaction.event

sealed class StageOneEvent {
    object NavigateToNextScreen : StageOneEvent()
    data class HandleError(val throwable: Throwable) : StageOneEvent()
}
