/*
 * Converts between the sample store and its view: store state becomes the view model, clicks
 * become intents, and labels become screen events. Each when lists every subtype without an else
 * branch, so adding a view event or label subtype breaks compilation until it is mapped here.
 */
package com.ralrenex.android.presentation.landolt.controller

import com.ralrenex.android.presentation.landolt.event.LandoltSampleEvent
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore
import com.ralrenex.android.presentation.landolt.view.LandoltSampleView

object SampleMappers {

    val stateToViewModel = { it: LandoltSampleStore.State ->
        LandoltSampleView.ViewModel(
            isStartButtonAvailable = it.startAvailable,
            circles = it.displayedCircles,
            isCorrectNotificationVisible = it.notifyThatCorrectPressed,
            isIncorrectNotificationVisible = it.notifyThatIncorrectPressed
        )
    }

    /**
     * Only the item id travels with ItemClicked; the correct and incorrect notification flags come
     * back through state.
     */
    val viewEventToIntent: (LandoltSampleView.ViewEvent) -> LandoltSampleStore.Intent = { it: LandoltSampleView.ViewEvent ->
        when (it) {
            is LandoltSampleView.ViewEvent.StartClicked -> LandoltSampleStore.Intent.OpenTestScreen
            is LandoltSampleView.ViewEvent.ItemClicked -> LandoltSampleStore.Intent.ConsumeItemSelection(it.id)
        }
    }

    val labelToEvent: (LandoltSampleStore.Label) -> LandoltSampleEvent = { it: LandoltSampleStore.Label ->
        when (it) {
            is LandoltSampleStore.Label.ErrorCaught -> LandoltSampleEvent.HandleError(it.throwable)
            is LandoltSampleStore.Label.NavigateToTestScreen -> LandoltSampleEvent.NavigateToTestScreen
        }
    }
}
