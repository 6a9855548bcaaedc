/*
 * Builds an MVIKotlin store for a two-step registration flow: personal data and a company, then a
 * photo. Intents go to an executor that either turns them straight into Result messages or runs a
 * helper that reads the current State, calls the repository, or publishes labels for navigation
 * and errors. The reducer folds each Result into a new immutable State copy and has one branch per
 * Result subtype. Company search and registration are suspend calls, and each brackets its work
 * with start and finish Results so progress indicators follow the request.
 */
package com.ralrenex.android.presentation.registration

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.Company
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.extension.isDateValid
import com.ralrenex.android.extension.toDate
import com.ralrenex.android.presentation.registration.RegistrationScreenStore.Intent
import com.ralrenex.android.presentation.registration.RegistrationScreenStore.Label
import com.ralrenex.android.presentation.registration.RegistrationScreenStore.State
import java.io.File

class RegistrationScreenStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: PsyFaceRepository,
) {

    /**
     * Each call builds a separate store that starts from a fresh State(). The object delegates the
     * whole Store interface to the store made by the injected factory, which gets a new executor
     * from the lambda.
     */
    fun create(): RegistrationScreenStore =
        object : RegistrationScreenStore,
            Store<Intent, State, Label> by storeFactory.create(
                name = "RegistrationScreenStore",
                initialState = State(),
                executorFactory = { RegistrationScreenExecutor() },
                reducer = RegistrationScreenReducer
            ) {}

    /**
     * Private messages from executor to reducer. Data classes carry new input values; objects only
     * switch flags or the photo-step layout.
     */
    private sealed class Result {
        data class FirstNameEntered(val value: String) : Result()
        data class LastNameEntered(val value: String) : Result()
        data class BirthDateEntered(val value: String) : Result()
        data class CompanySearchRequested(val query: String) : Result()
        data class CompaniesFound(val results: List<Company>) : Result()
        data class CompanySelected(val company: Company) : Result()
        data class PhotoCreated(val photo: File) : Result()
        object SearchStarted : Result()
        object SearchFinished : Result()
        object PermissionsGranted : Result()
        object PermissionsDenied : Result()
        object RedoPhotoRequested : Result()
        object EmptyFirstName : Result()
        object EmptyLastName : Result()
        object EmptyBirthDate : Result()
        object EmptyCompanyName : Result()
        object RegistrationStarted : Result()
        object RegistrationFailed : Result()
    }

    /**
     * Inner, so it can use the outer repository. The action type is Nothing, so this executor only
     * ever handles intents.
     */
    private inner class RegistrationScreenExecutor :
        SuspendExecutor<Intent, Nothing, State, Result, Label>() {
        override suspend fun executeIntent(
            intent: Intent,
            getState: () -> State
        ) {
            // Text, photo, company click and permission intents map one-to-one onto a Result. The
            // query, next-step and register intents go through helpers that validate state or call
            // the repository, and test-start navigation only publishes a label.
            when (intent) {
                is Intent.ConsumeFirstName -> dispatch(Result.FirstNameEntered(intent.str))
                is Intent.ConsumeLastName -> dispatch(Result.LastNameEntered(intent.str))
                is Intent.ConsumeBirthDate -> dispatch(Result.BirthDateEntered(intent.str))
                is Intent.ConsumeCompanyQuery -> searchForCompanies(intent.query)
                is Intent.ConsumePhotoFile -> dispatch(Result.PhotoCreated(intent.photo))
                is Intent.HandleCompanyClick -> dispatch(Result.CompanySelected(intent.company))
                is Intent.HandlePermissionsGranted -> dispatch(Result.PermissionsGranted)
                is Intent.HandlePermissionsDenied -> dispatch(Result.PermissionsDenied)
                is Intent.HandleRedoPhotoClick -> dispatch(Result.RedoPhotoRequested)
                is Intent.NavigateToRegistrationPhoto -> goToNextStep(getState)
                is Intent.Register -> registerUser(getState)
                is Intent.NavigateToTestStart -> {
                    publish(Label.NavigateToTestStartScreen)
                }
            }
        }

        suspend fun searchForCompanies(query: String) {
            // The query is stored before any search, so the field and its error flag follow the
            // typed text even when the search later fails.
            dispatch(Result.CompanySearchRequested(query))
            // An empty query clears the results and hides the spinner without calling the
            // repository.
            if (query.isEmpty()) {
                dispatch(Result.CompaniesFound(emptyList()))
                dispatch(Result.SearchFinished)
                return
            }
            dispatch(Result.SearchStarted)
            // On error the previous searchResults stay in State and only an error label goes out.
            when (val result = repository.searchCompanies(query)) {
                is OperationResult.Error -> publish(Label.ErrorCaught(result.exception))
                is OperationResult.Success -> dispatch(Result.CompaniesFound(result.data))
            }
            // Dispatched after both outcomes, so the search spinner is hidden whether the search
            // succeeded or failed.
            dispatch(Result.SearchFinished)
        }

        /**
         * All four checks run before any decision, so every invalid field is flagged at once. For
         * example, an empty first name and no selected company dispatch EmptyFirstName and
         * EmptyCompanyName and publish no label.
         */
        private fun goToNextStep(getState: () -> State) {
            val state = getState()
            val firstNameOk = state.firstNameString.isNotEmpty()
            val lastNameOk = state.lastNameString.isNotEmpty()
            // Only this step runs isDateValid. While the user types, the reducer checks only that
            // the text is ten characters long.
            val dateOk =
                state.birthDateString.isNotEmpty() && state.birthDateString.isDateValid()
            // Having company text is not enough: a company must have been picked from the results,
            // which sets state.company.
            val companyOk = state.company != null
            if (!firstNameOk) {
                dispatch(Result.EmptyFirstName)
            }
            if (!lastNameOk) {
                dispatch(Result.EmptyLastName)
            }
            if (!dateOk) {
                dispatch(Result.EmptyBirthDate)
            }
            if (!companyOk) {
                dispatch(Result.EmptyCompanyName)
            }
            if (firstNameOk && lastNameOk && dateOk && companyOk) {
                publish(Label.NavigateToRegistrationPhotoScreen)
            }
        }

        /**
         * Returns without any Result or label when the company or photo is missing. The names and
         * date are not checked again here.
         */
        suspend fun registerUser(getState: () -> State) {
            val state = getState()
            val company = state.company
            val photo = state.photo
            if (company == null || photo == null) {
                return
            }
            // Sets the progress flag and the IN_PROGRESS title before the repository call
            // suspends.
            dispatch(Result.RegistrationStarted)
            // Converts the stored text with the toDate extension, which is then passed to
            // registerMe.
            val date = state.birthDateString.toDate()
            when (
                val result = repository.registerMe(
                    state.firstNameString,
                    state.lastNameString,
                    date,
                    company,
                    photo
                )
            ) {
                is OperationResult.Error -> {
                    // Clears the progress flag and switches the title to TRY_AGAIN before the
                    // error label goes out, so the user can retry.
                    dispatch(Result.RegistrationFailed)
                    publish(Label.ErrorCaught(result.exception))
                }
                is OperationResult.Success -> {
                    // Success publishes navigation without dispatching anything, so the registration
                    // progress flag stays true on this store after a successful registration.
                    publish(Label.NavigateToTestStartScreen)
                }
            }
        }
    }

    /**
     * Pure mapping from State and Result to a new State with no side effects. The photo Results
     * set the same group of visibility and enable flags in different combinations: granting
     * permissions or redoing shows the camera view and disables registration; a created photo
     * shows the taken photo and enables redo and registration; denial hides and disables
     * everything.
     */
    private object RegistrationScreenReducer : Reducer<State, Result> {
        /**
         * Typed text re-computes its error flag on every change. For example, a birth date of "12"
         * sets showBirthDateError, and any ten-character value clears it. Selecting a company
         * clears the company error, but a later query keeps the old company and only updates
         * companyString. RedoPhotoRequested sets photo to null, so registerUser would stop until a
         * new photo arrives.
         */
        override fun State.reduce(result: Result): State =
            when (result) {
                is Result.FirstNameEntered -> copy(
                    firstNameString = result.value,
                    showFirstNameError = result.value.isEmpty()
                )
                is Result.LastNameEntered -> copy(
                    lastNameString = result.value,
                    showLastNameError = result.value.isEmpty()
                )
                is Result.BirthDateEntered -> copy(
                    birthDateString = result.value,
                    showBirthDateError = result.value.length != 10
                )
                is Result.CompanySearchRequested -> copy(
                    companyString = result.query,
                    showCompanyError = result.query.isEmpty(),
                )
                is Result.CompaniesFound -> copy(searchResults = result.results)
                is Result.CompanySelected -> copy(showCompanyError = false, company = result.company)
                is Result.SearchStarted -> copy(searchProgressVisible = true)
                is Result.SearchFinished -> copy(searchProgressVisible = false)
                is Result.PhotoCreated -> copy(
                    photoViewVisible = false,
                    takenPhotoVisible = true,
                    takePhotoEnabled = false,
                    redoPhotoEnabled = true,
                    registrationEnabled = true,
                    photo = result.photo,
                    titleState = TitleState.READY
                )
                is Result.PermissionsGranted -> copy(
                    photoViewVisible = true,
                    takenPhotoVisible = false,
                    takePhotoEnabled = true,
                    redoPhotoEnabled = false,
                    registrationEnabled = false,
                    titleState = TitleState.SUGGEST
                )
                is Result.PermissionsDenied -> copy(
                    photoViewVisible = false,
                    takenPhotoVisible = false,
                    takePhotoEnabled = false,
                    redoPhotoEnabled = false,
                    registrationEnabled = false
                )
                is Result.RedoPhotoRequested -> copy(
                    photoViewVisible = true,
                    takenPhotoVisible = false,
                    takePhotoEnabled = true,
                    redoPhotoEnabled = false,
                    registrationEnabled = false,
                    photo = null,
                    titleState = TitleState.SUGGEST
                )
                is Result.EmptyFirstName -> copy(showFirstNameError = true)
                is Result.EmptyLastName -> copy(showLastNameError = true)
                is Result.EmptyBirthDate -> copy(showBirthDateError = true)
                is Result.EmptyCompanyName -> copy(showCompanyError = true)
                is Result.RegistrationStarted -> copy(registrationProgressStarted = true, titleState = TitleState.IN_PROGRESS)
                is Result.RegistrationFailed -> copy(registrationProgressStarted = false, titleState = TitleState.TRY_AGAIN)
            }
    }
}
