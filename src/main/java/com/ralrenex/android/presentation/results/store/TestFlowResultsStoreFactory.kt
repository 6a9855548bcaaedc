/*
 * Builds the MVIKotlin store that drives the test results screen, from receiving a finished test's
 * results to saving them. The executor turns intents into internal Result messages and labels. The
 * reducer maps each Result to a complete set of placeholder, dialog and battery visibility flags.
 * Saving only works after ConsumeResults has put a bundle in the state. On success the returned id
 * is stored and Do Not Disturb is turned off. On failure an error label is published and the
 * finish dialog comes back so the user can retry.
 */
package com.ralrenex.android.presentation.results.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.data.exception.TestFinishException
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.ResultsBundle
import com.ralrenex.android.domain.repository.PsyFaceRepository
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore.Intent
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore.Label
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore.State

class TestFlowResultsStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: PsyFaceRepository,
    private val dndManager: DoNotDisturbManager,
) {

    fun create(): TestFlowResultsStore {
        // Each call creates a new store with its own executor, delegating every Store member to
        // the instance built by storeFactory, starting from a default State.
        return object : TestFlowResultsStore,
            Store<Intent, State, Label> by storeFactory.create(
                name = "TestFlowResultsStore",
                initialState = State(),
                executorFactory = { TestFlowResultsExecutor() },
                reducer = TestFlowResultsReducer
            ) {}
    }

    /**
     * These are internal messages from the executor to the reducer, and they never leave this
     * factory.
     */
    private sealed class Result {
        data class ResultsAvailable(val value: ResultsBundle) : Result()
        object ResultsSaveRequested : Result()
        data class ResultsIdAvailable(val id: String) : Result()
        object ResultsSavingFailed : Result()
    }

    private inner class TestFlowResultsExecutor : SuspendExecutor<Intent, Nothing, State, Result, Label>() {
        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.ConsumeResults -> {
                    // Only this branch puts a bundle into state.results, which SaveResults later
                    // reads.
                    dispatch(Result.ResultsAvailable(intent.bundle))
                }
                is Intent.CloseResults -> {
                    publish(Label.BackToMain)
                }
                is Intent.SaveResults -> {
                    val state = getState()
                    // If SaveResults arrives before any ConsumeResults, it returns without
                    // dispatching or publishing anything, so the state stays unchanged.
                    val results: ResultsBundle = state.results ?: return

                    // Dispatched before the suspending call so the UI shows the saving placeholder
                    // and hides the finish dialog while finishTest runs.
                    dispatch(Result.ResultsSaveRequested)

                    val opResult = repository.finishTest(results)
                    // Any result that is neither Error nor Success leaves the saving placeholder
                    // shown with both dialogs hidden.
                    if (opResult is OperationResult.Error) {
                        dispatch(Result.ResultsSavingFailed)
                        // The label always carries TestFinishException, whatever error finishTest
                        // reported; the reducer has already restored the finish dialog.
                        publish(Label.ErrorCaught(TestFinishException))
                    } else if (opResult is OperationResult.Success) {
                        // Do Not Disturb is turned off only after a successful save, and before
                        // the new id reaches the state.
                        dndManager.disableDnD()
                        dispatch(Result.ResultsIdAvailable(opResult.data))
                    }
                }
            }
        }
    }

    /**
     * Every branch sets all five visibility flags. results is written only by ResultsAvailable and
     * resultsId only by ResultsIdAvailable. ResultsSavingFailed keeps the existing bundle, so a
     * repeated SaveResults sends the same results again.
     */
    private object TestFlowResultsReducer : Reducer<State, Result> {
        override fun State.reduce(result: Result): State {
            return when (result) {
                is Result.ResultsAvailable -> copy(
                    donePlaceholderVisible = true,
                    savingPlaceholderVisible = false,
                    finishAvailable = false,
                    nextAvailable = true,
                    batteryVisible = false,
                    results = result.value)
                is Result.ResultsSaveRequested -> copy(
                    donePlaceholderVisible = false,
                    savingPlaceholderVisible = true,
                    finishAvailable = false,
                    nextAvailable = false,
                    batteryVisible = false,)
                is Result.ResultsIdAvailable -> copy(
                    donePlaceholderVisible = false,
                    savingPlaceholderVisible = false,
                    finishAvailable = true,
                    nextAvailable = false,
                    resultsId = result.id,
                    batteryVisible = true)
                is Result.ResultsSavingFailed -> copy(
                    // Show the finish dialog again
                    donePlaceholderVisible = true,
                    savingPlaceholderVisible = false,
                    finishAvailable = false,
                    nextAvailable = true,
                    batteryVisible = false)
            }
        }
    }
}
