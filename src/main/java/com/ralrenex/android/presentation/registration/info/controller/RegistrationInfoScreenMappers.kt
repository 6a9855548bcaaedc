/*
 * Translates between the registration info screen's view and the shared registration store with
 * three function values that keep no state. View events become store intents, store state becomes
 * the view's model, and store labels become screen events for the host. Each value is a plain
 * lambda, so they can be wired in any order.
 */
package com.ralrenex.android.presentation.registration.info.controller

import com.ralrenex.android.presentation.registration.RegistrationScreenEvent
import com.ralrenex.android.presentation.registration.RegistrationScreenStore
import com.ralrenex.android.presentation.registration.info.view.RegistrationInfoScreenView

object RegistrationInfoScreenMappers {

    /**
     * The when has no else branch and its value is the lambda's result, so a new ViewEvent subtype
     * must get a branch here before this compiles. CompanySelected forwards the chosen company
     * object, and NextStepClicked maps to an intent that carries no data.
     */
    val viewEventToIntent:
        (RegistrationInfoScreenView.ViewEvent) -> RegistrationScreenStore.Intent = {
        when (it) {
            is RegistrationInfoScreenView.ViewEvent.FirstNameEntered ->
                RegistrationScreenStore.Intent.ConsumeFirstName(it.value)
            is RegistrationInfoScreenView.ViewEvent.LastNameEntered ->
                RegistrationScreenStore.Intent.ConsumeLastName(it.value)
            is RegistrationInfoScreenView.ViewEvent.BirthDateEntered ->
                RegistrationScreenStore.Intent.ConsumeBirthDate(it.value)
            is RegistrationInfoScreenView.ViewEvent.CompanySelected ->
                RegistrationScreenStore.Intent.HandleCompanyClick(it.company)
            is RegistrationInfoScreenView.ViewEvent.NextStepClicked ->
                RegistrationScreenStore.Intent.NavigateToRegistrationPhoto
            is RegistrationInfoScreenView.ViewEvent.CompanyNameEntered ->
                RegistrationScreenStore.Intent.ConsumeCompanyQuery(it.value)
        }
    }

    /**
     * Each field is copied as it is and only renamed; for example, showCompanyError becomes
     * isCompanyNameError. Search results and the selected company pass through unchanged.
     */
    val stateToViewModel:
        (RegistrationScreenStore.State) -> RegistrationInfoScreenView.ViewModel = {
        RegistrationInfoScreenView.ViewModel(
            isSearchProgressVisible = it.searchProgressVisible,
            results = it.searchResults,
            company = it.company,
            isFirstNameError = it.showFirstNameError,
            isLastNameError = it.showLastNameError,
            isBirthDateError = it.showBirthDateError,
            isCompanyNameError = it.showCompanyError,
        )
    }

    /**
     * ErrorCaught carries its throwable into HandleError. Both navigation labels become events
     * with no arguments.
     */
    val labelToEvent: (RegistrationScreenStore.Label) -> RegistrationScreenEvent = {
        when (it) {
            is RegistrationScreenStore.Label.ErrorCaught ->
                RegistrationScreenEvent.HandleError(it.throwable)
            is RegistrationScreenStore.Label.NavigateToRegistrationPhotoScreen ->
                RegistrationScreenEvent.NavigateToRegistrationPhotoScreen
            is RegistrationScreenStore.Label.NavigateToTestStartScreen ->
                RegistrationScreenEvent.NavigateToTestStartScreen
        }
    }
}
