/*
 * Runs the first stage of a reaction test as an MVIKotlin store. Intents go to a suspend executor,
 * which either loads a generated test from the repository or plays its items on timers; each step
 * becomes a result that the reducer folds into a new state. Labels carry errors and the move to
 * stage two. GenerateNewTest has to fill testItems before StartNewTest has anything to play, and
 * playback rereads state before each item so that a pause recorded meanwhile stops it.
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
import kotlinx.coroutines.delay

class ReactionStageOneStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: ReactionTestRepository
) {

    private companion object {
        /**
         * One shared instance is dispatched after the last real item, so the last item shown is
         * replaced by an empty one.
         */
        val emptyStageItem = ReactionItemViewModel()
    }

    /**
     * The anonymous object delegates every Store member to the store that storeFactory builds.
     * With no bootstrapper and the Nothing action type, nothing runs until the first intent
     * arrives.
     */
    fun create(): ReactionStageOneStore =
        object : ReactionStageOneStore,
            Store<
                    ReactionStageOneStore.Intent,
                    ReactionStageOneStore.State,
                    ReactionStageOneStore.Label
                    > by storeFactory.create<
                ReactionStageOneStore.Intent,
                Nothing,
                ReactionStageOneStore.Result,
                ReactionStageOneStore.State,
                ReactionStageOneStore.Label
                    >(
                name = "ReactionStageOneStore",
                initialState = ReactionStageOneStore.State(),
                bootstrapper = null,
                executorFactory = {
                    ReactionStageOneExecutor()
                },
                reducer = ReactionStageOneReducer
            ) {}

    private object ReactionStageOneReducer :
        Reducer<ReactionStageOneStore.State, ReactionStageOneStore.Result> {
        /**
         * Each NextItemAvailable lowers counter by one. A full run of three items, plus the empty
         * item, lowers it by four.
         */
        override fun ReactionStageOneStore.State.reduce(
            result: ReactionStageOneStore.Result
        ): ReactionStageOneStore.State =
            when (result) {
                is ReactionStageOneStore.Result.ItemReacted -> copy(
                    clickedItems = clickedItems.toMutableList().apply {
                        // Appends to a fresh copy, so earlier states keep their own lists, and
                        // reacting twice to the same item records it twice.
                        add(result.item)
                    }
                )

                is ReactionStageOneStore.Result.FlowCompleted -> ReactionStageOneStore.State()
                is ReactionStageOneStore.Result.ItemDisplayed -> copy(currentItemVisible = true)
                is ReactionStageOneStore.Result.ItemHidden -> copy(currentItemVisible = false)
                is ReactionStageOneStore.Result.NextItemAvailable -> copy(
                    currentItemVisible = true,
                    currentItem = result.item,
                    counter = counter - 1
                )

                is ReactionStageOneStore.Result.TestCompleted -> copy(
                    testActive = false,
                    testCompleted = true,
                    currentItemVisible = false
                )
                // Hides the item and clears refreshRequired along with the new test
                is ReactionStageOneStore.Result.TestGenerated -> copy(
                    startAvailable = true,
                    currentItemVisible = false,
                    refreshRequired = false,
                    testItems = result.test
                )

                is ReactionStageOneStore.Result.TestPaused -> copy(canceledByPause = true)
                is ReactionStageOneStore.Result.TestStarted -> copy(
                    startAvailable = false,
                    testActive = true
                )
            }
    }

    /**
     * Inner, so it can reach the factory's repository and its empty item.
     */
    inner class ReactionStageOneExecutor :
        SuspendExecutor<
                ReactionStageOneStore.Intent,
                Nothing,
                ReactionStageOneStore.State,
                ReactionStageOneStore.Result,
                ReactionStageOneStore.Label
                >() {
        override suspend fun executeIntent(
            intent: ReactionStageOneStore.Intent,
            getState: () -> ReactionStageOneStore.State
        ) {
            // Most intents map straight to a single result or label; only starting and generating
            // a test do more work.
            when (intent) {
                is ReactionStageOneStore.Intent.CompleteTestFlow ->
                    dispatch(ReactionStageOneStore.Result.FlowCompleted)

                is ReactionStageOneStore.Intent.PauseTest ->
                    dispatch(ReactionStageOneStore.Result.TestPaused)

                is ReactionStageOneStore.Intent.ReactToItem ->
                    dispatch(ReactionStageOneStore.Result.ItemReacted(intent.item))

                is ReactionStageOneStore.Intent.ShowNextStage ->
                    publish(ReactionStageOneStore.Label.GoToStageTwo)

                is ReactionStageOneStore.Intent.StartNewTest -> {
                    // The whole playback, including its delays, runs within the handling of this
                    // one intent.
                    startTest(getState)
                }

                is ReactionStageOneStore.Intent.GenerateNewTest -> {
                    // Called for its effect before the images and the test are read; its return
                    // value is not used.
                    repository.generateShape()
                    val imagesArray = repository.getImagesArray()
                    // On an error no result is dispatched, so the state keeps its previous
                    // testItems and startAvailable.
                    when (val testResult = repository.getFirstStageTest()) {
                        is OperationResult.Success -> {
                            dispatch(
                                ReactionStageOneStore.Result.TestGenerated(testResult.data.toViewModels(imagesArray))
                            )
                        }
                        is OperationResult.Error -> publish(
                            ReactionStageOneStore.Label.ErrorCaught(testResult.exception)
                        )
                    }
                }
            }
        }

        private suspend fun startTest(getState: () -> ReactionStageOneStore.State) {
            // Disables start and marks the test active before the first item's delay begins.
            dispatch(ReactionStageOneStore.Result.TestStarted)
            // The list is read once here, so a test generated during playback does not change the
            // items being played.
            getState().testItems.forEach { item ->
                if(getState().canceledByPause.not()) {
                    // The item's timing is the wait in milliseconds before it appears, counted
                    // from the moment the previous item was hidden.
                    delay(item.timing)
                    dispatch(ReactionStageOneStore.Result.NextItemAvailable(item))
                    dispatch(ReactionStageOneStore.Result.ItemDisplayed)
                    // Each item stays visible for 1000 ms. An item with timing 500 appears 500 ms
                    // after the previous one hides and is hidden 1500 ms after that.
                    delay(1000)
                    dispatch(ReactionStageOneStore.Result.ItemHidden)
                }
            }
            // A paused stage is cancelled through its dialog, so it neither completes nor moves on.
            if (getState().canceledByPause || !getState().testActive) return
            // The empty item replaces the last shown item, and this counts as one more decrement
            // of the counter.
            dispatch(ReactionStageOneStore.Result.NextItemAvailable(emptyStageItem))
            // Ends the test and hides the item, while testItems stay in state.
            dispatch(ReactionStageOneStore.Result.TestCompleted)
            // Leaves 750 ms between the completed state and the label that moves to stage two.
            delay(750)
            publish(ReactionStageOneStore.Label.GoToStageTwo)
        }
    }
}
