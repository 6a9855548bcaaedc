/*
 * Screen actions the controller performs when the profile store emits labels.
 */
package com.ralrenex.android.presentation.profile.event

sealed class ProfileEvent {
    object NavigateBack : ProfileEvent()
    data class HandleError(val throwable: Throwable) : ProfileEvent()
}
