/*
 * Defines one-shot authorization screen events, mirroring the navigation and error cases of the
 * store's Label.
 */
package com.ralrenex.android.presentation.auth.event

sealed class AuthorizationEvent {
    object NavigateToRegistrationScreen : AuthorizationEvent()
    object NavigateToPhotoAuthScreen : AuthorizationEvent()
    object NavigateToStartScreen : AuthorizationEvent()
    data class HandleError(val throwable: Throwable) : AuthorizationEvent()
}
