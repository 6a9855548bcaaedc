/*
 * Holds function values that translate between the photo screen's view types and the shared
 * registration store's types, for the controller's bindings. Each view event maps to one intent,
 * and each label maps to one screen event. The store state is copied field by field into a view
 * model. Each when is the lambda's value, so it must cover every case. Adding a ViewEvent or Label
 * subtype therefore needs a new branch here.
 */
package com.ralrenex.android.presentation.registration.photo.controller

import com.ralrenex.android.presentation.registration.RegistrationScreenEvent
import com.ralrenex.android.presentation.registration.RegistrationScreenStore
import com.ralrenex.android.presentation.registration.photo.view.RegistrationPhotoScreenView

object RegistrationPhotoScreenMappers {

    /**
     * PhotoSelected and the two permission events produce the same intents as the controller's
     * onTakePhoto and onPermissions methods. RedoPhotoClicked and RegistrationClicked are
     * reachable only through view events.
     */
    val viewEventToIntent: (RegistrationPhotoScreenView.ViewEvent) -> RegistrationScreenStore.Intent = { viewEvent ->
        when (viewEvent) {
            is RegistrationPhotoScreenView.ViewEvent.PhotoSelected ->
                RegistrationScreenStore.Intent.ConsumePhotoFile(viewEvent.photo)
            is RegistrationPhotoScreenView.ViewEvent.PermissionsGranted ->
                RegistrationScreenStore.Intent.HandlePermissionsGranted
            is RegistrationPhotoScreenView.ViewEvent.PermissionsDenied ->
                RegistrationScreenStore.Intent.HandlePermissionsDenied
            is RegistrationPhotoScreenView.ViewEvent.RedoPhotoClicked ->
                RegistrationScreenStore.Intent.HandleRedoPhotoClick
            is RegistrationPhotoScreenView.ViewEvent.RegistrationClicked ->
                RegistrationScreenStore.Intent.Register
        }
    }

    /**
     * Each field is copied directly from the state; registrationProgressStarted becomes
     * isRegistrationStarted.
     */
    val stateToViewModel: (RegistrationScreenStore.State) -> RegistrationPhotoScreenView.ViewModel = { state ->
        RegistrationPhotoScreenView.ViewModel(
            photo = state.photo,
            isPhotoViewVisible = state.photoViewVisible,
            isTakenPhotoVisible = state.takenPhotoVisible,
            isTakePhotoButtonEnabled = state.takePhotoEnabled,
            isRedoPhotoButtonEnabled = state.redoPhotoEnabled,
            isDoneButtonEnabled = state.registrationEnabled,
            isRegistrationStarted = state.registrationProgressStarted,
            toolbarTitleState = state.titleState
        )
    }

    /**
     * ErrorCaught passes its throwable into HandleError, which the controller hands to
     * errorHandler.consume. NavigateToRegistrationPhotoScreen is mapped one-to-one, even though
     * the controller ignores it.
     */
    val labelToEvent: (RegistrationScreenStore.Label) -> RegistrationScreenEvent = { label ->
        when (label) {
            is RegistrationScreenStore.Label.NavigateToTestStartScreen ->
                RegistrationScreenEvent.NavigateToTestStartScreen
            is RegistrationScreenStore.Label.NavigateToRegistrationPhotoScreen ->
                RegistrationScreenEvent.NavigateToRegistrationPhotoScreen
            is RegistrationScreenStore.Label.ErrorCaught ->
                RegistrationScreenEvent.HandleError(label.throwable)
        }
    }
}
