/*
 * Declares the results screen contract: two click events flow out to the logic, and one immutable
 * snapshot of visibility flags plus a results id flows in.
 */
package com.ralrenex.android.presentation.results.view

interface TestFlowResultsView {

    sealed class ViewEvent {
        object NextClicked : ViewEvent()
        object FinishClicked : ViewEvent()
    }

    data class ViewModel(
        val isDonePlaceholderVisible: Boolean,
        val isSavingPlaceholderVisible: Boolean,
        val isBatteryVisible: Boolean,
        val isNextAvailable: Boolean,
        val isFinishAvailable: Boolean,
        val resultsId: String
    )
}
