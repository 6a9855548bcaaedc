/*
 * Test-screen signals: an error to handle, starting a video with a strain value, stopping it,
 * marking a strain as launched, and advancing to the next stage.
 */
package com.ralrenex.android.presentation.landolt.event

sealed class LandoltTestEvent {

    data class HandleError(val throwable: Throwable) : LandoltTestEvent()

    data class RequestedVideoStart(val strain: Int) : LandoltTestEvent()

    object RequestedVideoStop : LandoltTestEvent()

    object StrainLaunched : LandoltTestEvent()

    object GoToNextStage : LandoltTestEvent()
}
