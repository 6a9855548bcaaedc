/*
 * One-shot outcomes that the registration store's labels can be turned into: an error to report,
 * or a screen to open.
 */
package com.ralrenex.android.presentation.registration

sealed class RegistrationScreenEvent
{
    data class HandleError(val throwable: Throwable) : RegistrationScreenEvent()
    object NavigateToRegistrationPhotoScreen : RegistrationScreenEvent()
    object NavigateToTestStartScreen : RegistrationScreenEvent()
}
