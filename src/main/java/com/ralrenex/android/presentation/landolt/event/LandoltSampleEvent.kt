/*
 * Sample-screen signals: an error to handle, or moving on to the test screen.
 */
package com.ralrenex.android.presentation.landolt.event

sealed class LandoltSampleEvent {

    data class HandleError(val throwable: Throwable) : LandoltSampleEvent()

    object NavigateToTestScreen : LandoltSampleEvent()
}
