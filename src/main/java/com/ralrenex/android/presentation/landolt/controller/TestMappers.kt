/*
 * Converts between the test store and its view: view events become store intents, state becomes
 * the view model, and labels become the events that LandoltTestController.consumeEvent acts on.
 * None of the when expressions has an else branch, so a new subtype must be mapped before the code
 * compiles.
 */
package com.ralrenex.android.presentation.landolt.controller

import com.ralrenex.android.presentation.landolt.event.LandoltTestEvent
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.landolt.view.LandoltTestView

object TestMappers {

    val viewEventToIntent: (LandoltTestView.ViewEvent) -> LandoltTestStore.Intent = { it: LandoltTestView.ViewEvent ->
        when (it) {
            is LandoltTestView.ViewEvent.CircleClicked -> LandoltTestStore.Intent.TapCircle(it.id, it.position)
            is LandoltTestView.ViewEvent.NextClicked -> LandoltTestStore.Intent.ShowNextStage
        }
    }

    /**
     * Arguments are positional, so their order must match the ViewModel constructor. Swapping two
     * arguments of the same type still compiles and shows the wrong value.
     */
    val stateToViewModel = { it: LandoltTestStore.State ->
        LandoltTestView.ViewModel(
            it.timerString,
            it.lastClickedPosition,
            it.timerActive,
            it.testCompleted,
            it.nextAvailable,
            it.emptyPlaceholderVisible,
            it.generationPlaceholderVisible,
            it.strainVisible,
            it.canceledByStrain,
            it.canceledByPause,
            it.items
        )
    }

    val labelToEvent: (LandoltTestStore.Label) -> LandoltTestEvent = { it: LandoltTestStore.Label ->
        when (it) {
            is LandoltTestStore.Label.ErrorCaught -> LandoltTestEvent.HandleError(it.throwable)
            is LandoltTestStore.Label.StrainSignal -> LandoltTestEvent.StrainLaunched
            is LandoltTestStore.Label.GoToReaction -> LandoltTestEvent.GoToNextStage
            is LandoltTestStore.Label.StartVideo -> LandoltTestEvent.RequestedVideoStart(it.strain)
            is LandoltTestStore.Label.StopVideo -> LandoltTestEvent.RequestedVideoStop
        }
    }
}
