/*
 * Builds the profile screen's MVIKotlin store. A bootstrapper sends one LoadProfile action at
 * start, the executor asks the repository for the current user, and the reducer turns the outcome
 * into screen state. On success, the user's fields fill the state and the profile becomes visible.
 * On failure, only the progress flag is turned off and the exception is published as a label.
 */
package com.ralrenex.android.presentation.profile.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.User
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore.Action
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore.Intent
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore.Label
import com.ralrenex.android.presentation.profile.store.ProfileScreenStore.State

class ProfileScreenStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: PsyFaceRepository,
) {

    /**
     * The bootstrapper loads the profile once when the store starts.
     */
    fun create(): ProfileScreenStore = object : ProfileScreenStore,
        Store<Intent, State, Label> by storeFactory.create(
            name = "ProfileScreenStore",
            initialState = State(),
            bootstrapper = SimpleBootstrapper(Action.LoadProfile),
            executorFactory = ::ProfileScreenExecutor,
            reducer = ProfileScreenReducer,
        ) {}

    /**
     * These are internal messages from the executor to the reducer; being private, they leave only
     * State and Label visible outside the factory.
     */
    private sealed class Result {
        data class ProfileLoaded(val user: User) : Result()
        object ProfileFailed : Result()
    }

    /**
     * It is an inner class so it can reach the repository; the store factory builds it through the
     * constructor reference passed as executorFactory.
     */
    private inner class ProfileScreenExecutor : SuspendExecutor<Intent, Action, State, Result, Label>() {
        override suspend fun executeAction(action: Action, getState: () -> State) {
            when (action) {
                is Action.LoadProfile -> when (val result = repository.getMe()) {
                    is OperationResult.Success -> dispatch(Result.ProfileLoaded(result.data))
                    is OperationResult.Error -> {
                        // Dispatch comes before publish, so the progress flag is already off when
                        // the error label is emitted.
                        dispatch(Result.ProfileFailed)
                        publish(Label.ErrorCaught(result.exception))
                    }
                }
            }
        }
    }

    private object ProfileScreenReducer : Reducer<State, Result> {
        override fun State.reduce(result: Result): State {
            // ProfileFailed changes only progressVisible, so profileVisible and the user fields
            // keep what they held, which on the first load are the defaults of State();
            // companyName is read from the user's nested company.
            return when (result) {
                is Result.ProfileLoaded -> copy(
                    progressVisible = false,
                    profileVisible = true,
                    avatarUrl = result.user.avatar,
                    firstName = result.user.firstName,
                    lastName = result.user.lastName,
                    birthDate = result.user.birthDay,
                    companyName = result.user.company.name
                )
                is Result.ProfileFailed -> copy(progressVisible = false)
            }
        }
    }
}
