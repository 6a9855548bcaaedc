/*
 * Navigation outcomes of the EULA screen that the controller turns into router calls.
 */
package com.ralrenex.android.presentation.eula.event

sealed class EulaScreenEvent {

    object NavigateToNextScreen: EulaScreenEvent()
    object Exit: EulaScreenEvent()
}
