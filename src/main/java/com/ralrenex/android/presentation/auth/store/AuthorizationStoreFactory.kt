/*
 * Builds the authorization store from MVIKotlin parts. At startup the bootstrapper's
 * CheckRegistrationState action reads the device registration flag into the login-button state. A
 * Google intent shows progress, exchanges the code with the repository, then queries
 * getMeAvailable. It then hides progress and publishes either an error or a navigation label. A
 * photo intent publishes its navigation label straight away, and the reducer turns each Result
 * into a copied State.
 */
package com.ralrenex.android.presentation.auth.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.domain.tools.Settings

class AuthorizationStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: PsyFaceRepository,
    private val settings: Settings,
) {

    /**
     * The returned object delegates every Store member to the store built by storeFactory, and the
     * SimpleBootstrapper supplies CheckRegistrationState as the first action the executor handles.
     */
    fun create(): AuthorizationStore = object :
        AuthorizationStore,
        Store<AuthorizationStore.Intent, AuthorizationStore.State, AuthorizationStore.Label> by storeFactory.create(
            name = "AuthenticationStore",
            initialState = AuthorizationStore.State(),
            bootstrapper = SimpleBootstrapper(AuthorizationStore.Action.CheckRegistrationState),
            executorFactory = ::AuthenticationExecutor,
            reducer = AuthenticationReducer
        ) {}

    /**
     * Declared inner so it can reach the enclosing factory's repository and settings.
     */
    private inner class AuthenticationExecutor :
        SuspendExecutor<AuthorizationStore.Intent, AuthorizationStore.Action, AuthorizationStore.State,
                AuthorizationStore.Result, AuthorizationStore.Label>() {

        override suspend fun executeAction(
            action: AuthorizationStore.Action,
            getState: () -> AuthorizationStore.State
        ) {
            when (action) {
                is AuthorizationStore.Action.CheckRegistrationState -> {
                    // The registration flag alone decides the button state; for example, false
                    // keeps loginButtonEnabled false, as in the initial state.
                    val isRegistered = settings.registeredForThisDevice

                    dispatch(AuthorizationStore.Result.LoginButtonAvailable(isRegistered))
                }
            }
        }

        override suspend fun executeIntent(
            intent: AuthorizationStore.Intent,
            getState: () -> AuthorizationStore.State
        ) {
            when (intent) {
                is AuthorizationStore.Intent.LaunchGoogleAuthFlow -> handleAuthorizationCode(intent.authCode)
                // Only a label is published here, with no repository call and no state change.
                AuthorizationStore.Intent.LaunchPhotoAuthFlow -> publish(AuthorizationStore.Label.NavigateToPhotoAuthScreen)
            }

        }

        /**
         * Progress is shown before the network call. The error branch below hides it, and so do
         * both branches of getMeCheck.
         */
        private suspend fun handleAuthorizationCode(authCode: String) {
            dispatch(AuthorizationStore.Result.ProgressVisible)

            repository.authWithServerCode(authCode).let { result ->
                if (result is OperationResult.Error) {
                    publish(AuthorizationStore.Label.ErrorCaught(result.exception))

                    dispatch(AuthorizationStore.Result.ProgressHidden)
                } else {
                    getMeCheck()
                }
            }
        }

        private suspend fun getMeCheck() {
            // On success the Boolean data picks the destination: true leads to the start screen
            // and false to registration.
            repository.getMeAvailable().let { result ->
                when (result) {
                    is OperationResult.Error -> {
                        publish(AuthorizationStore.Label.ErrorCaught(result.exception))

                        dispatch(AuthorizationStore.Result.ProgressHidden)
                    }
                    is OperationResult.Success -> {
                        // Progress is hidden before the navigation label goes out, so the state is
                        // settled before the screen changes.
                        dispatch(AuthorizationStore.Result.ProgressHidden)

                        if (result.data) publish(AuthorizationStore.Label.NavigateToStartScreen)
                        else publish(AuthorizationStore.Label.NavigateToRegistrationScreen)
                    }
                }
            }
        }
    }


    private object AuthenticationReducer : Reducer<AuthorizationStore.State, AuthorizationStore.Result> {
        /**
         * Each Result changes one field through copy and keeps the other; for example, state
         * (progress true, login true) with ProgressHidden becomes (false, true).
         */
        override fun AuthorizationStore.State.reduce(result: AuthorizationStore.Result): AuthorizationStore.State {
            return when (result) {
                is AuthorizationStore.Result.LoginButtonAvailable -> copy(
                    loginButtonEnabled = result.value
                )
                is AuthorizationStore.Result.ProgressVisible -> copy(
                    progressVisible = true
                )
                is AuthorizationStore.Result.ProgressHidden -> copy(
                    progressVisible = false
                )
            }
        }
    }
}
