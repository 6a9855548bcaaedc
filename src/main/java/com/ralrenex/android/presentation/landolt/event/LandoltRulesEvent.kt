/*
 * Rules-screen signals: an error to handle, or moving on to the sample screen.
 */
package com.ralrenex.android.presentation.landolt.event

sealed class LandoltRulesEvent {

    data class HandleError(val throwable: Throwable) : LandoltRulesEvent()

    object NavigateToSampleScreen : LandoltRulesEvent()
}
