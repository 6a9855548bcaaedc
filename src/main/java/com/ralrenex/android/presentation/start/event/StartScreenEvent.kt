/*
 * One-off screen events: an error to handle, or navigation to Landolt.
 */
package com.ralrenex.android.presentation.start.event

sealed class StartScreenEvent {
    data class HandleError(val throwable: Throwable) : StartScreenEvent()
    object NavigateToLandolt : StartScreenEvent()
}
