/*
 * Converts between the rules store and its view: store state becomes the view model, the start
 * click becomes an intent, and labels become screen events. The when expressions have no else
 * branch, so a new event or label subtype fails to compile until it is mapped here.
 */
package com.ralrenex.android.presentation.landolt.controller

import com.ralrenex.android.presentation.landolt.event.LandoltRulesEvent
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.view.LandoltRulesView

object RulesMappers {

    val stateToViewModel = { it: LandoltRulesStore.State ->
        LandoltRulesView.ViewModel(
            isStartButtonAvailable = it.startAvailable,
            variants = it.ringsSampleVariants,
            correct = it.ringsSampleCorrect,
            strain = it.ringsSampleStrain,
            target = it.targetItem
        )
    }

    /**
     * StartClicked is the only view event, so opening the sample screen is the view's only input
     * to the store.
     */
    val viewEventToIntent: (LandoltRulesView.ViewEvent) -> LandoltRulesStore.Intent = { it: LandoltRulesView.ViewEvent ->
        when (it) {
            is LandoltRulesView.ViewEvent.StartClicked -> LandoltRulesStore.Intent.OpenSampleScreen
        }
    }

    val labelToEvent: (LandoltRulesStore.Label) -> LandoltRulesEvent = { it: LandoltRulesStore.Label ->
        when (it) {
            is LandoltRulesStore.Label.ErrorCaught -> LandoltRulesEvent.HandleError(it.throwable)
            is LandoltRulesStore.Label.NavigateToSampleScreen -> LandoltRulesEvent.NavigateToSampleScreen
        }
    }
}
