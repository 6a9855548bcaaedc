/*
 * Defines the contract between a registration info screen and whatever drives it: the screen sends
 * ViewEvent values for field input, company choice and the next-step tap, and draws a ViewModel
 * with search progress, company results and one error flag per field.
 */
package com.ralrenex.android.presentation.registration.info.view

import com.ralrenex.android.domain.entity.Company

interface RegistrationInfoScreenView {
    sealed class ViewEvent {
        object NextStepClicked : ViewEvent()
        data class FirstNameEntered(val value: String) : ViewEvent()
        data class LastNameEntered(val value: String) : ViewEvent()
        data class BirthDateEntered(val value: String) : ViewEvent()
        data class CompanyNameEntered(val value: String) : ViewEvent()
        data class CompanySelected(val company: Company) : ViewEvent()
    }

    /**
     * Each instance is a full snapshot of the screen's state, not a partial update.
     */
    data class ViewModel(
        val isSearchProgressVisible: Boolean,
        val results: List<Company>,
        val company: Company?,
        val isFirstNameError: Boolean,
        val isLastNameError: Boolean,
        val isBirthDateError: Boolean,
        val isCompanyNameError: Boolean
    )
}
