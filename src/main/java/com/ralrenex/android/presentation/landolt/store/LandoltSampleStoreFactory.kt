/*
 * Builds an MVIKotlin store for the Landolt ring sample screen. At start the bootstrapper sends
 * LoadCircles, and the executor asks the repository for the sample sequence. A success goes to the
 * reducer as a Result, and an error is published as a Label. A selection intent is checked against
 * the state's correctItem; the circle is marked and a notification shows for 500 ms, and a wrong
 * pick restores the circles afterwards. Completing the flow resets the state to its defaults and
 * loads the sample again.
 */
package com.ralrenex.android.presentation.landolt.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.check
import com.ralrenex.android.domain.repository.LandoltTestRepository
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore.Action
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore.Intent
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore.Label
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore.Result
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore.State
import kotlinx.coroutines.delay

internal class LandoltSampleStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: LandoltTestRepository,
) {

    /**
     * Each call builds a separate store. The SimpleBootstrapper sends LoadCircles once when the
     * store starts, so the circles load without any intent.
     */
    fun create(): LandoltSampleStore =
        object : LandoltSampleStore, Store<Intent, State, Label> by storeFactory.create(
            name = "LandoltSampleStore",
            initialState = State(),
            bootstrapper  = SimpleBootstrapper(Action.LoadCircles),
            executorFactory = ::LandoltSampleExecutor,
            reducer =  LandoltSampleReducer
        ) {}

    /**
     * Inner class, so it can reach the outer repository.
     */
    private inner class LandoltSampleExecutor : SuspendExecutor<Intent, Action, State, Result, Label>(){

        override suspend fun executeAction(action: Action, getState: () -> State) {
            when(action) {
                Action.LoadCircles -> {
                    // An error only publishes a label, so the state keeps its old circles.
                    when (val sampleSequence = repository.getSampleSequence()) {
                        is OperationResult.Error -> publish(Label.ErrorCaught(sampleSequence.exception))
                        is OperationResult.Success -> dispatch(Result.SampleRingsAvailable(sampleSequence.data))
                    }
                }
            }
        }

        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when(intent) {
                is Intent.ConsumeItemSelection -> {
                    val correctItem = getState().correctItem
                    // correctItem is null before a list loads or when no item has isCorrect. In
                    // that case every selection counts as incorrect.
                    if(correctItem == null || correctItem.id != intent.id) {
                        dispatch(Result.IncorrectSelected(intent.id))
                        dispatch(Result.IncorrectNotificationVisible(true))
                        // The executor suspends here so the marked circle and notification stay
                        // visible for 500 ms before the reset dispatches run.
                        delay(500)
                        dispatch(Result.CirclesReset)
                        dispatch(Result.IncorrectNotificationVisible(false))
                    } else {
                        // No reset follows a correct pick, so the checked circle stays marked and
                        // startAvailable is set true.
                        dispatch(Result.CorrectSelected(intent.id))
                        dispatch(Result.CorrectNotificationVisible(true))
                        delay(500)
                        dispatch(Result.CorrectNotificationVisible(false))
                    }
                }

                Intent.CompleteTestFlow -> {
                    // The state is cleared first, so it stays at the defaults until the repository
                    // call returns.
                    dispatch(Result.FlowCompleted)
                    when (val sampleSequence = repository.getSampleSequence()) {
                        is OperationResult.Error -> publish(Label.ErrorCaught(sampleSequence.exception))
                        is OperationResult.Success -> dispatch(Result.SampleRingsAvailable(sampleSequence.data))
                    }
                }

                Intent.OpenTestScreen -> {
                    publish(Label.NavigateToTestScreen)
                }
            }
        }
    }

    private object LandoltSampleReducer: Reducer<State, Result> {
        override fun State.reduce(result: Result): State =
            when(result) {
                is Result.SampleRingsAvailable -> copy(
                    initialCircles  = result.list,
                    displayedCircles = result.list,
                    correctItem = result.list.find { it.isCorrect }
                )
                is Result.CorrectSelected -> copy(
                    displayedCircles = displayedCircles.check(result.id),
                    startAvailable = true
                )
                is Result.IncorrectSelected -> copy(
                    displayedCircles = displayedCircles.check(result.id),
                    startAvailable = false
                )
                is Result.CorrectNotificationVisible -> copy(notifyThatCorrectPressed = result.visible)
                is Result.IncorrectNotificationVisible -> copy(notifyThatIncorrectPressed = result.visible)
                // This restores the list as loaded, undoing the check from IncorrectSelected.
                // startAvailable stays false.
                Result.CirclesReset -> copy(displayedCircles = initialCircles)
                // Discards everything, including the loaded circles, so a later
                // SampleRingsAvailable is needed to show rings again.
                Result.FlowCompleted -> State()
            }
        }
}
