/*
 * Runs a Landolt test screen as an MVIKotlin store: intents go to a coroutine executor that builds
 * the test, drives a once-per-second countdown and reacts to taps, and the executor's results are
 * folded into State by a pure reducer. StartNewTest drives the flow. It shows a generation
 * placeholder, loads the items from the repository, then starts the timer loop, which keeps
 * reading the latest State to decide whether to tick, raise a strain prompt, complete or stop.
 * Video and Do Not Disturb side effects are published as labels or made through the manager
 * alongside these results.
 */
package com.ralrenex.android.presentation.landolt.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.domain.entity.check
import com.ralrenex.android.domain.entity.strainAfter
import com.ralrenex.android.domain.repository.LandoltTestRepository
import com.ralrenex.android.domain.tools.DoNotDisturbManager
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore.Intent
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore.Label
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore.Result
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore.State
import kotlinx.coroutines.delay

class LandoltTestStoreFactory(
    private val storeFactory: StoreFactory,
    private val testRepository: LandoltTestRepository,
    private val dndManager: DoNotDisturbManager,
) {

    /**
     * Each call builds a separate store whose executor comes from the inner class constructor, so
     * the videoActive flag belongs to that store's executor alone.
     */
    fun create(): LandoltTestStore =
        object : LandoltTestStore,
            Store<Intent, State, Label> by storeFactory.create(
                name = "LandoltTestScreenStore",
                initialState = State(),
                executorFactory = ::LandoltTestExecutor,
                reducer = LandoltTestReducer,
            ) {
        }

    private companion object {
        @Deprecated("обнуление таймера")
        const val DISPLAY_STRAIN_SEC = 5

        /**
         * Splits seconds into minutes and seconds, padding with a leading zero. For example, 125
         * gives "02:05", 75 gives "01:15" and 600 gives "10:00".
         */
        private fun buildStringFromTimer(timer: Int): String {
            val intervalMin = timer / 60
            val intervalSec = timer - 60 * intervalMin

            return when {
                intervalSec < 10 && intervalMin == 10 -> "$intervalMin:0$intervalSec"
                intervalSec < 10 && intervalMin != 10 -> "0$intervalMin:0$intervalSec"
                else -> "0$intervalMin:$intervalSec"

            }
        }
    }

    private inner class LandoltTestExecutor :
        SuspendExecutor<Intent, Nothing, State, Result, Label>() {

        /**
         * Executor-local flag, kept outside State, so the reducer and the UI never see it.
         */
        private var videoActive = false
        override suspend fun executeIntent(intent: Intent, getState: () -> State) {
            when (intent) {
                is Intent.StartNewTest -> startTest(getState)
                is Intent.CompleteTestFlow -> {
                    publish(Label.StopVideo)
                    videoActive = false
                    dispatch(Result.FlowCompleted)
                }

                is Intent.PauseTest -> {
                    publish(Label.StopVideo)
                    dispatch(Result.TestPaused)
                }

                is Intent.ShowNextStage -> {
                    publish(Label.StopVideo)
                    publish(Label.GoToReaction)
                }

                is Intent.TapCircle -> {
                    // The state is read again after dispatching because the reducer has just
                    // lowered remainedStrains and may have marked the test completed.
                    if (getState().strainVisible) {
                        dispatch(Result.StrainAdded(intent.id, intent.position))
                        dndManager.enableDnD()
                        if (getState().testCompleted) {
                            //Даем посмотреть последнюю цепочку
                            delay(750)
                            publish(Label.GoToReaction)
                        } else publish(Label.StartVideo(6 - getState().remainedStrains))
                    } else dispatch(Result.ItemChecked(intent.id, intent.position))
                }
            }

        }

        private suspend fun startTest(state: () -> State) {
            // начало генерации
            dispatch(Result.GenerationStarted) // показывающий процесс построения теста
            // Keeps the generation placeholder on screen for two seconds before the repository is
            // asked to build the test.
            delay(2000)
            when (val testItems = testRepository.buildTest()) {
                is OperationResult.Success -> {
                    dispatch(Result.TestReady(testItems.data))
                    // The countdown only starts after the items are in state. On a repository
                    // error, no timer runs and only the error label is published.
                    launchTimer(state)

                }

                is OperationResult.Error -> publish(Label.ErrorCaught(testItems.exception))
            }
        }

        private suspend fun launchTimer(state: () -> State) {
            // This guard stops StartVideo from being published again while a video is already
            // running. It is reset when a strain prompt stops the video or the flow is completed.
            if (!videoActive) {
                publish(Label.StartVideo(6 - state().remainedStrains))
                videoActive = true
            }
            // The starting value is a whole number of strain periods. For example, 30-second
            // periods times 4 gives 120.
            val timer = LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * LandoltConfig.TOTAL_STRAIN_PERIODS
            val timerString = buildStringFromTimer(timer)
            dispatch(Result.TimerReady(timer, timerString))
            dispatch(Result.TestStarted)
            // TestStarted has just set timerActive, so the loop is skipped only when a previous
            // run has already exhausted the strains.
            if (state().timerActive && !state().canceledByStrain) {
                delay(1000)
                while (true) {
                    // The next value is derived from the stored timer, so while paused no tick is
                    // dispatched, the same second is computed again on every pass and neither the
                    // end of the test nor a strain prompt is reached.
                    val timer = state().timer - 1
                    val remainedStrains = state().remainedStrains
                    val timerString = buildStringFromTimer(timer)
                    if (state().canceledByPause) {
                        delay(1000)
                        continue
                    } else dispatch(Result.TickSecond(timer, timerString))
                    // Completion does not leave the loop here. TestCompleted clears timerActive,
                    // and the check at the bottom then breaks.
                    if (timer == 0 || remainedStrains <= 0) {
                        testRepository.reset()
                        dispatch(Result.TestCompleted)
                    }
                    // With a 30-second period, starting from 120, prompts fire at 90, 60, 30 and
                    // 0. The starting value itself is never ticked, and the final zero tick raises
                    // a prompt as well as completing the test.
                    if (timer % LandoltConfig.STRAIN_COMMAND_PERIOD_SEC == 0) {
                        dndManager.disableDnD()
                        dispatch(Result.StrainVisible(timer))
                        publish(Label.StopVideo)
                        publish(Label.StrainSignal)
                        videoActive = false
                    }

                    // canceledByStrain becomes true once the last strain is recorded by a tap,
                    // which ends the countdown early.
                    if (!state().timerActive || state().canceledByStrain) break
                    delay(1000)

                }
            }
        }
    }

    /**
     * Maps each result to a new State via copy. The reducer performs no side effects; all delays
     * and labels stay in the executor.
     */
    private object LandoltTestReducer : Reducer<State, Result> {
        /**
         * In TickSecond, the countdown runs downwards, so launchedStrainTimer minus the current
         * timer is the time since the prompt. For a prompt at 120, ticks down to 115 keep it
         * visible, and at 114 it hides. Pressing a strain hides it at once.
         */
        override fun State.reduce(result: Result): State =
            when (result) {
                is Result.TestReady -> copy(
                    emptyPlaceholderVisible = false,
                    generationPlaceholderVisible = false,
                    refreshRequired = false,
                    items = result.items
                )
                is Result.TickSecond -> copy(
                    timer = result.timer,
                    timerString = result.timerString,
                    strainVisible = if (
                        launchedStrainTimer != 0 && !strainPressed &&
                        launchedStrainTimer - result.timer <= DISPLAY_STRAIN_SEC
                    ) true
                    else false
                )

                // Clearing timerActive here is what lets the executor's loop exit after
                // completion.
                Result.TestCompleted -> copy(timerActive = false, testCompleted = true)
                Result.TestStarted -> copy(timerActive = true)
                is Result.TimerReady -> copy(timer = result.timer, timerString = result.timerString)
                is Result.ItemChecked -> copy(
                    lastClickedPosition = result.position,
                    items = items.check(result.id)
                )

                is Result.StrainAdded -> copy(
                    lastClickedPosition = result.position,
                    items = items.strainAfter(result.id),
                    strainVisible = false,
                    remainedStrains = remainedStrains - 1,
                    strainPressed = true,
                    canceledByStrain = remainedStrains - 1 == 0
                )

                is Result.StrainVisible -> copy(
                    launchedStrainTimer = result.timer, strainVisible = true, strainPressed = false
                )

                // Hides the empty placeholder while the generation placeholder is shown, so the
                // two are never visible together.
                Result.GenerationStarted -> copy(
                    generationPlaceholderVisible = true,
                    emptyPlaceholderVisible = false
                )

                // The reducer clears canceledByPause only through FlowCompleted, which resets the
                // whole state.
                Result.TestPaused -> copy(
                    canceledByPause = true,
                )

                // Replaces everything with a fresh default State, dropping items, timer values and
                // every flag.
                Result.FlowCompleted -> State()
            }
    }

}
