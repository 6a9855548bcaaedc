/*
 * Defines the contract of an MVIKotlin store for a registration form with photo capture. The view
 * sends Intent values, the store exposes one immutable State snapshot, and navigation and errors
 * go out as Label values rather than being kept in State.
 */
package com.ralrenex.android.presentation.registration

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.entity.Company
import java.io.File

interface RegistrationScreenStore :
    Store<RegistrationScreenStore.Intent, RegistrationScreenStore.State, RegistrationScreenStore.Label> {

    /**
     * Data classes carry raw text or the chosen company or photo file, while objects stand for
     * events with no payload.
     */
    sealed class Intent {
        data class ConsumeFirstName(val str: String) : Intent()
        data class ConsumeLastName(val str: String) : Intent()
        data class ConsumeBirthDate(val str: String) : Intent()
        data class ConsumeCompanyQuery(val query: String) : Intent()
        data class HandleCompanyClick(val company: Company) : Intent()

        data class ConsumePhotoFile(val photo: File) : Intent()
        object HandlePermissionsGranted : Intent()
        object HandlePermissionsDenied : Intent()
        object HandleRedoPhotoClick : Intent()

        object NavigateToRegistrationPhoto : Intent()
        object Register : Intent()
        object NavigateToTestStart : Intent()
    }

    /**
     * Every field has a default, so State() is the empty initial form: no errors, no photo, no
     * selected company, and all buttons disabled.
     */
    data class State(
        val firstNameString: String = "",
        val lastNameString: String = "",
        val birthDateString: String = "",
        val companyString: String = "",
        val searchResults: List<Company> = emptyList(),
        val searchProgressVisible: Boolean = false,
        val registrationProgressStarted: Boolean = false,
        val showFirstNameError: Boolean = false,
        val showLastNameError: Boolean = false,
        val showBirthDateError: Boolean = false,
        val showCompanyError: Boolean = false,
        val photoViewVisible: Boolean = false,
        val takenPhotoVisible: Boolean = false,
        val takePhotoEnabled: Boolean = false,
        val redoPhotoEnabled: Boolean = false,
        val registrationEnabled: Boolean = false,
        val photo: File? = null,
        val company: Company? = null,
        val titleState: TitleState = TitleState.SUGGEST,
    )

    /**
     * Labels are one-off events for the view, so navigation is not replayed when State is rendered
     * again.
     */
    sealed class Label {
        object NavigateToRegistrationPhotoScreen : Label()
        object NavigateToTestStartScreen : Label()
        data class ErrorCaught(val throwable: Throwable): Label()
    }

    /**
     * Action has no members, so it carries no data.
     */
    class Action
}
