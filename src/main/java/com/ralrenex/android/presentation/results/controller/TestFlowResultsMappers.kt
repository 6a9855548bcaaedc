/*
 * Converts between the results screen, its store and the controller: view events into store
 * intents, store state into the view model, and store labels into controller events. The
 * controller passes each lambda to mapNotNull in its bindings.
 */
package com.ralrenex.android.presentation.results.controller

import com.ralrenex.android.presentation.results.event.TestFlowResultsEvent
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore
import com.ralrenex.android.presentation.results.view.TestFlowResultsView

object TestFlowResultsMappers {

    /**
     * NextClicked asks the store to save the results, and FinishClicked asks it to close them.
     */
    val viewEventToIntent: TestFlowResultsView.ViewEvent.() -> TestFlowResultsStore.Intent = {
        when (this) {
            is TestFlowResultsView.ViewEvent.NextClicked -> TestFlowResultsStore.Intent.SaveResults
            is TestFlowResultsView.ViewEvent.FinishClicked -> TestFlowResultsStore.Intent.CloseResults
        }
    }

    /**
     * State fields are passed by position, so this order must match the parameter order of the
     * ViewModel constructor.
     */
    val stateToViewModel: TestFlowResultsStore.State.() -> TestFlowResultsView.ViewModel = {
        TestFlowResultsView.ViewModel(
            donePlaceholderVisible,
            savingPlaceholderVisible,
            batteryVisible,
            nextAvailable,
            finishAvailable,
            resultsId
        )
    }

    /**
     * The ErrorCaught throwable is passed on unchanged so the controller can give it to the error
     * handler.
     */
    val labelToEvent: TestFlowResultsStore.Label.() -> TestFlowResultsEvent = {
        when (this) {
            is TestFlowResultsStore.Label.ErrorCaught -> TestFlowResultsEvent.HandleError(throwable)
            is TestFlowResultsStore.Label.BackToMain -> TestFlowResultsEvent.BackToMainScreen
        }
    }
}
