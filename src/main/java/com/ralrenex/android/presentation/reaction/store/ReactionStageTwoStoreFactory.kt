/*
 * Runs the second reaction test stage as an MVIKotlin store: intents reach a coroutine executor,
 * which either dispatches results that the reducer folds into a new State or publishes labels for
 * errors and navigation. GenerateNewTest loads the images and the stage test from the repository
 * and stores the mapped items. StartNewTest then plays those stored items with delays, reading the
 * current state between steps, so it only has items to show after a generated test. PauseTest sets
 * a flag that the running loop checks, and CompleteTestFlow resets everything to a default State.
 */
package com.ralrenex.android.presentation.reaction.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.repository.ReactionTestRepository
import com.ralrenex.android.presentation.reaction.model.ReactionItemViewModel
import com.ralrenex.android.presentation.reaction.model.toViewModels
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore.Intent
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore.Label
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore.Result
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore.State
import kotlinx.coroutines.delay

internal class ReactionStageTwoStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: ReactionTestRepository,
) {

    /**
     * Each call builds a separate store that starts from a default State; the anonymous object
     * hands every Store member to the framework store.
     */
    fun create(): ReactionStageTwoStore =
        object :
            ReactionStageTwoStore,
            Store<ReactionStageTwoStore.Intent, State, Label> by storeFactory.create(
                name = "ReactionStageTwoStore",
                initialState = State(),
                executorFactory = ::ReactionStageTwoExecutor,
                reducer = ReactionStageTwoReducer
            ) {}

    private companion object {
        // dummy item dispatched once all test items have been shown
        val emptyStageItem = ReactionItemViewModel()
    }

    private inner class ReactionStageTwoExecutor :
        SuspendExecutor<Intent, Nothing, State, Result, Label>() {

        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.ReactToItem -> {
                    dispatch(Result.ItemReacted(intent.item))
                    return
                }

                is Intent.StartNewTest -> {
                    startTest(getState)
                    return
                }

                is Intent.CompleteTestFlow -> {
                    dispatch(Result.FlowCompleted)
                    return
                }

                is Intent.ShowNextStage -> {
                    // Navigation only; this intent leaves State unchanged.
                    publish(Label.GoToStageThree)
                    return
                }

                is Intent.PauseTest -> {
                    dispatch(Result.TestPaused)
                    return
                }

                is Intent.GenerateNewTest -> {
                    // The images are fetched before the test so the mapped items can be built from
                    // both in one step.
                    val imagesArray  = repository.getImagesArray()
                    when (val result = repository.getSecondStageTest()) {
                        is OperationResult.Error -> {
                            // On error no result is dispatched, so testItems and startAvailable
                            // keep their previous values.
                            publish(Label.ErrorCaught(result.exception))
                        }

                        is OperationResult.Success ->
                            dispatch(
                                Result.TestGenerated(
                                    result.data.toViewModels(imagesArray)
                                )
                            )
                    }
                }
            }
        }

        // Shows each test item after its timing, keeps it visible for a second, then moves on to stage three
        private suspend fun startTest(getState: () -> State) {
            // The list iterated below is read once from the state at this point; since State is
            // replaced by copy, a later TestGenerated does not change the running loop.
            dispatch(Result.TestStarted)
            // The pause flag is read again before each item, so pausing skips every remaining
            // item.
            getState().testItems.forEach { item ->
                if (!getState().canceledByPause) {
                    // The pause check comes before this wait, so pausing during it still lets this
                    // one item appear; delay takes milliseconds.
                    delay(item.timing)
                    dispatch(Result.NextItemAvailable(item))
                    dispatch(Result.ItemDisplayed)
                    // Example: timings 500 and 800 show the first item at 0.5 s, hide it at 1.5 s,
                    // and show the second at 2.3 s.
                    delay(1000L)
                    dispatch(Result.ItemHidden)
                }
            }
            // A paused stage is cancelled through its dialog, so it neither completes nor moves on.
            if (getState().canceledByPause || !getState().testActive) return
            // Every test that ran to its end ends here, so counter is lowered once more and
            // currentItemVisible is set true until TestCompleted clears it.
            dispatch(Result.NextItemAvailable(emptyStageItem))
            dispatch(Result.TestCompleted)
            // Leaves 750 ms between hiding the last item and moving to stage three.
            delay(750L)
            publish(Label.GoToStageThree)
        }

    }

    private object ReactionStageTwoReducer : Reducer<State, Result> {
        /**
         * Each NextItemAvailable lowers counter by one, so a test of three items that runs to its
         * end lowers it four times.
         */
        override fun State.reduce(result: Result): State = when (result) {
            is Result.ItemReacted ->
                copy(clickedItems = clickedItems + listOf(result.item))

            is Result.NextItemAvailable ->
                copy(
                    currentItem = result.item,
                    currentItemVisible = true,
                    counter = counter - 1
                )

            is Result.TestGenerated ->
                copy(
                    startAvailable = true,
                    currentItemVisible = false,
                    refreshRequired = false,
                    testItems = result.test
                )

            // Clearing startAvailable here keeps a generated test from being started twice by the
            // same flag.
            Result.TestStarted ->
                copy(startAvailable = false, testActive = true)

            // Clears testActive, which the end check in startTest also reads.
            Result.TestCompleted ->
                copy(testActive = false, testCompleted = true, currentItemVisible = false)

            Result.ItemDisplayed ->
                copy(currentItemVisible = true)

            Result.ItemHidden ->
                copy(currentItemVisible = false)

            // Only sets the flag; the running loop reads it before its next item.
            Result.TestPaused ->
                copy(canceledByPause = true)

            // Returning a default State also clears canceledByPause, so a later test is not
            // skipped.
            Result.FlowCompleted ->
                State()
        }
    }

}
