/*
 * Defines the contract between the registration photo screen and its logic: user actions arrive as
 * ViewEvent values, and the screen draws itself from one ViewModel snapshot of photo, visibility,
 * button and title state.
 */
package com.ralrenex.android.presentation.registration.photo.view

import com.ralrenex.android.presentation.registration.TitleState
import java.io.File

interface RegistrationPhotoScreenView {
    sealed class ViewEvent {
        object RegistrationClicked : ViewEvent()
        /**
         * The only event carrying data; the others are singleton objects.
         */
        data class PhotoSelected(val photo: File) : ViewEvent()
        object RedoPhotoClicked : ViewEvent()
        object PermissionsGranted : ViewEvent()
        object PermissionsDenied : ViewEvent()
    }

    data class ViewModel(
        val photo: File?,
        val isPhotoViewVisible: Boolean,
        val isTakenPhotoVisible: Boolean,
        val isTakePhotoButtonEnabled: Boolean,
        val isRedoPhotoButtonEnabled: Boolean,
        val isDoneButtonEnabled: Boolean,
        val isRegistrationStarted: Boolean,
        val toolbarTitleState: TitleState,
    )
}
