/*
 * One-off results screen events: return to the main screen, or report an error.
 */
package com.ralrenex.android.presentation.results.event

sealed class TestFlowResultsEvent {

    object BackToMainScreen: TestFlowResultsEvent()
    data class HandleError(val throwable: Throwable): TestFlowResultsEvent()
}
