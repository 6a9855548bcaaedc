/*
 * Runs the start screen's selfie check as an MVIKotlin store. The executor turns each Intent into
 * private Result values for the reducer, and into labels for errors and navigation. On VerifyPhoto
 * it calls the repository to verify the selfie, then checks that the current user loads before it
 * records the test id. The reducer only sets startProgressVisible and testId, so any side effect
 * belongs in the executor.
 */
package com.ralrenex.android.presentation.start.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.data.exception.TestStartCoreException
import com.ralrenex.android.data.exception.VerificationException
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.VerificationStatus
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.logUnexceptional
import com.ralrenex.android.presentation.start.store.StartScreenStore.Intent
import com.ralrenex.android.presentation.start.store.StartScreenStore.State

class StartScreenStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: PsyFaceRepository,
) {

    /**
     * The anonymous object hands every Store member to the store built by storeFactory, so
     * StartScreenStore adds no behavior of its own; each create() call builds a separate store
     * with its own executor.
     */
    fun create(): StartScreenStore = object : StartScreenStore,
        Store<Intent, State, StartScreenStore.Label> by storeFactory.create(
            name = "StartScreenStore",
            initialState = StartScreenStore.State(),
            executorFactory = { StartScreenExecutor() },
            reducer = StartScreenReducer,
        ) {}

    /**
     * Messages the executor dispatches to the reducer; being private, only this factory can
     * produce them.
     */
    private sealed class Result {
        data class TestIdAvailable(val id: String) : Result()
        object StartTestRequested : Result()
        object TestStartFailed : Result()
        object TestFlowCompleted : Result()
    }

    private inner class StartScreenExecutor :
        SuspendExecutor<Intent, Nothing, State, Result, StartScreenStore.Label>() {
        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.RequestTestFlowStart -> dispatch(Result.StartTestRequested)
                is Intent.VerifyPhoto -> {
                    // Every failing branch below dispatches TestStartFailed, which clears the
                    // progress flag set by RequestTestFlowStart.
                    when (val result = repository.verifySelfie(intent.file)) {
                        is OperationResult.Error -> {
                            dispatch(Result.TestStartFailed)
                            // The UI receives the repository error wrapped in
                            // TestStartCoreException, while the log gets the unwrapped exception.
                            publish(StartScreenStore.Label.ErrorCaught(TestStartCoreException(result.exception)))
                            logUnexceptional(result.exception, "Test start failed")
                        }
                        is OperationResult.Success -> {
                            when (val verificationStatus = result.data) {
                                is VerificationStatus.Failed -> {
                                    // A Failed status carries no exception of its own, so the
                                    // shared VerificationException object is published.
                                    publish(StartScreenStore.Label.ErrorCaught(VerificationException))
                                    dispatch(Result.TestStartFailed)
                                }
                                is VerificationStatus.Success -> {
                                    // The test id is recorded and navigation published only once
                                    // the current user loads; on failure, getMeAndRun clears
                                    // loading and publishes its own error instead.
                                    getMeAndRun {
                                        dispatch(Result.TestIdAvailable(verificationStatus.id))
                                        publish(StartScreenStore.Label.NavigateToLandolt)
                                    }
                                }
                            }

                        }
                    }
                    return
                }
                is Intent.CompleteTestFlow -> {
                    // Clears the stored test id to an empty string and hides progress, so a later
                    // start begins without a test id.
                    dispatch(Result.TestFlowCompleted)
                }
            }
        }

        // Invokes the callback only if the current user could be loaded.
        suspend fun getMeAndRun(successCallback: () -> Unit) {
            // Only the outcome matters here; the loaded user data is not read, and its error is
            // published without wrapping.
            when (val result = repository.getMeAvailable()) {
                is OperationResult.Error -> {
                    dispatch(Result.TestStartFailed)
                    publish(StartScreenStore.Label.ErrorCaught(result.exception))
                }
                is OperationResult.Success -> {
                    successCallback.invoke()
                }
            }
        }
    }

    /**
     * Pure state transitions: for example, TestIdAvailable("t1") applied to a state with
     * startProgressVisible true gives testId "t1" and startProgressVisible false.
     */
    private object StartScreenReducer : Reducer<State, Result> {
        override fun State.reduce(result: Result): State {
            return when (result) {
                is Result.TestIdAvailable -> copy(testId = result.id, startProgressVisible = false)
                is Result.StartTestRequested -> copy(startProgressVisible = true)
                is Result.TestFlowCompleted -> copy(testId = "", startProgressVisible = false)
                is Result.TestStartFailed -> copy(startProgressVisible = false)
            }
        }
    }
}
