/*
 * Declares the MVIKotlin store contract for the Landolt ring sample: the UI sends Intents, Action
 * and Result describe internal loading and state changes, State is what the UI renders, and Label
 * carries one-off events.
 */
package com.ralrenex.android.presentation.landolt.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.entity.LandoltCircle

interface LandoltSampleStore :
    Store<LandoltSampleStore.Intent, LandoltSampleStore.State, LandoltSampleStore.Label> {

    /**
     * Every field has a default, so State() is the empty starting state: no circles, no correct
     * item, start unavailable and both notifications off.
     */
    data class State(
        val initialCircles: List<LandoltCircle> = listOf(),
        val displayedCircles: List<LandoltCircle> = listOf(),
        val correctItem: LandoltCircle? = null,
        val startAvailable: Boolean = false,
        val notifyThatCorrectPressed: Boolean = false,
        val notifyThatIncorrectPressed: Boolean = false
    )

    sealed class Intent {
        object OpenTestScreen : Intent()

        object CompleteTestFlow : Intent()

        data class ConsumeItemSelection(val id: Int) : Intent()
    }


    sealed class Action {
        object LoadCircles : Action()
    }

    sealed class Result {
        data class SampleRingsAvailable(val list: List<LandoltCircle>) : Result()
        object FlowCompleted : Result()
        object CirclesReset : Result()
        data class CorrectSelected(val id: Int) : Result()
        data class IncorrectSelected(val id: Int) : Result()
        data class CorrectNotificationVisible(val visible: Boolean) : Result()
        data class IncorrectNotificationVisible(val visible: Boolean) : Result()
    }

    /**
     * Labels are published as one-off events apart from State, so navigation or an error is not
     * kept in the rendered state.
     */
    sealed class Label {
        object NavigateToTestScreen : Label()
        data class ErrorCaught(val throwable: Throwable) : Label()
    }
}
