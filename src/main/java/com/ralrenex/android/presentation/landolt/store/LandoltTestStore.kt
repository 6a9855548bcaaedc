/*
 * Declares the contract of an MVIKotlin store for a Landolt-circle test. The UI sends Intent
 * values, renders State, and receives Label values as one-off events. Result is declared here but
 * is not one of the Store's type parameters, so it stays inside whatever implementation turns
 * intents into state. The State defaults describe a test that has not started yet.
 */
package com.ralrenex.android.presentation.landolt.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.domain.entity.LandoltCircle

interface LandoltTestStore : Store<LandoltTestStore.Intent, LandoltTestStore.State, LandoltTestStore.Label> {

    sealed class Intent {
        data class TapCircle(val id: Int, val position: Int) : Intent()
        object StartNewTest : Intent()
        object PauseTest : Intent()
        object CompleteTestFlow : Intent()
        object ShowNextStage : Intent()
    }

    sealed class Result {
        /**
         * The timer number and its text travel together, so State.timer and State.timerString can
         * be updated in step.
         */
        data class TickSecond(val timer: Int, val timerString: String) : Result()
        data class TestReady(val items: List<LandoltCircle>) : Result()
        object TestStarted : Result()
        object TestPaused : Result()
        data class ItemChecked(val id: Int, val position: Int) : Result()
        data class StrainVisible(val timer: Int) : Result()
        object GenerationStarted : Result()
        data class TimerReady(val timer: Int, val timerString: String) : Result()
        data class StrainAdded(val id: Int, val position: Int) : Result()
        object FlowCompleted : Result()
        object TestCompleted : Result()
    }

    /**
     * Defaults: timer 0 shown as "00:00", timer inactive, no items, and remainedStrains taken from
     * LandoltConfig.TOTAL_STRAIN_PERIODS. lastClickedPosition -1 matches no list index.
     */
    data class State(
        val timer: Int = 0,
        val lastClickedPosition: Int = -1,
        val remainedStrains: Int = LandoltConfig.TOTAL_STRAIN_PERIODS,
        val timerString: String = "00:00",
        val timerActive: Boolean = false,
        val testCompleted: Boolean = false,
        val nextAvailable: Boolean = false,
        val emptyPlaceholderVisible: Boolean = true,
        val strainVisible: Boolean = false,
        val strainPressed: Boolean = true,
        val launchedStrainTimer: Int = 0,
        val generationPlaceholderVisible: Boolean = false,
        val canceledByStrain: Boolean = false,
        val canceledByPause: Boolean = false,
        val refreshRequired: Boolean = true,
        val items: List<LandoltCircle> = emptyList()
    )

    /**
     * Action has no fields, so it carries no data.
     */
    class Action

    /**
     * Labels are events outside State; StartVideo carries a strain value and ErrorCaught wraps a
     * Throwable.
     */
    sealed class Label {
        object GoToReaction : Label()
        data class StartVideo(val strain: Int) : Label()
        object StrainSignal : Label()
        object StopVideo : Label()
        data class ErrorCaught(val throwable: Throwable) : Label()
    }
}
