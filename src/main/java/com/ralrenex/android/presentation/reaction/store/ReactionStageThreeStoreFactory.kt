/*
 * Builds the MVIKotlin store for the third reaction stage: the executor turns intents into results
 * and labels, and the reducer folds those results into State. GenerateNewTest loads the items from
 * the repository. StartNewTest then walks those items on timed delays, showing and hiding each
 * one. When the walk ends without a pause, it completes the test and publishes GoToResults. The
 * loop re-reads state between steps, so a PauseTest that arrives while it is suspended in a delay
 * can cut the remaining items short.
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
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore.Intent
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore.Label
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore.Result
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore.State
import kotlinx.coroutines.delay

class ReactionStageThreeStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: ReactionTestRepository
) {

    private companion object {
        /**
         * Blank item dispatched after the last real item, so the final step replaces currentItem
         * with an empty one.
         */
        val emptyStageItem = ReactionItemViewModel()
    }

    fun create(): ReactionStageThreeStore =
        object : ReactionStageThreeStore,
            Store<Intent, State, Label> by storeFactory.create(
                name = "ReactionStageThreeStore",
                initialState = State(),
                executorFactory = ::ReactionStageThreeExecutor,
                reducer = ReactionStageThreeReducer
            ) {}

    private inner class ReactionStageThreeExecutor :
        SuspendExecutor<Intent, Unit, State, Result, Label>() {

        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.GenerateNewTest -> {
                    // The images are fetched even when the test request below fails; they are
                    // passed with the test data to toViewModels.
                    val imagesArray = repository.getImagesArray()

                    // On Error nothing is dispatched, so any previously generated items and the
                    // startAvailable flag are left as they were.
                    when (val result = repository.getThirdStageTest()) {
                        is OperationResult.Success -> dispatch(
                            Result.TestGenerated(
                                result.data.toViewModels(imagesArray)
                            )
                        )
                        is OperationResult.Error -> publish(Label.ErrorCaught(result.exception))
                    }

                    // Runs after either outcome of the test request.
                    repository.resetShape()
                }
                is Intent.StartNewTest -> startTest(getState)
                is Intent.ReactToItem -> dispatch(Result.ItemReacted(intent.item))
                is Intent.CompleteTestFlow -> dispatch(Result.FlowCompleted)
                is Intent.ShowResults -> publish(Label.GoToResults)
                is Intent.PauseTest -> dispatch(Result.TestPaused)
            }
        }

        private suspend fun startTest(getState: () -> State) {
            dispatch(Result.TestStarted)

            // The list is read once, when the loop starts, but getState() is called again on each
            // pass. Once the pause flag is set, the remaining items are skipped without any delay.
            for (item in getState().testItems) {
                // Paused items are skipped
                if (getState().canceledByPause) continue

                // The item's timing is the wait before it appears, and it then stays up for 1000
                // ms. For timings 500 and 300, the first item shows at 0.5 s and hides at 1.5 s,
                // and the second shows at 1.8 s and hides at 2.8 s.
                delay(item.timing)
                // This result also lowers counter by one and sets currentItemVisible;
                // ItemDisplayed then sets the flag to true again.
                dispatch(Result.NextItemAvailable(item))
                dispatch(Result.ItemDisplayed)
                delay(1000L)
                dispatch(Result.ItemHidden)
            }

            // A paused stage is cancelled through its dialog, so it neither completes nor moves on
            // to the results.
            if (getState().canceledByPause || !getState().testActive) return
            // This must come before TestCompleted, which clears currentItemVisible that this step
            // sets.
            dispatch(Result.NextItemAvailable(emptyStageItem))
            dispatch(Result.TestCompleted)
            // Keeps the completed state on screen for 750 ms before navigation.
            delay(750L)
            publish(Label.GoToResults)
        }
    }

    private object ReactionStageThreeReducer : Reducer<State, Result> {
        override fun State.reduce(result: Result): State =
            when (result) {
                is Result.TestGenerated -> copy(
                    testItems = result.test,
                    startAvailable = true,
                    refreshRequired = false,
                    currentItemVisible = false
                )
                is Result.TestStarted -> copy(startAvailable = false, testActive = true)
                is Result.TestCompleted -> copy(
                    testActive = false,
                    testCompleted = true,
                    currentItemVisible = false
                )
                is Result.NextItemAvailable -> copy(
                    currentItem = result.item,
                    currentItemVisible = true,
                    counter = this.counter - 1
                )
                is Result.ItemDisplayed -> copy(currentItemVisible = true)
                is Result.ItemHidden -> copy(currentItemVisible = false)
                is Result.ItemReacted -> copy(clickedItems = this.clickedItems + listOf(result.item))
                is Result.TestPaused -> copy(canceledByPause = true)
                is Result.FlowCompleted -> {
                    // Reset the state
                    State()
                }
            }
    }

}
