/*
 * Converts between the start screen's view and store layers: store state becomes the view model,
 * view events become store intents or navigation targets, and store labels become screen events.
 * Each mapper is a standalone lambda, and a null result means the event has no counterpart on that
 * path.
 */
package com.ralrenex.android.presentation.start.controller

import com.ralrenex.android.presentation.start.NavigationTarget
import com.ralrenex.android.presentation.start.event.StartScreenEvent
import com.ralrenex.android.presentation.start.store.StartScreenStore
import com.ralrenex.android.presentation.start.view.StartScreenView

/**
 * The consist of functions that convert incoming view events to store intents and labels to domain events.
 */
object StartScreenMappers {

    /**
     * Only startProgressVisible reaches the view; testId and photo stay inside the store.
     */
    val stateToViewModel: (StartScreenStore.State) ->
    StartScreenView.ViewModel = { state ->
        with(state) {
            StartScreenView.ViewModel(
                isStartProgressVisible = startProgressVisible
            )
        }
    }

    /**
     * Only a start button click yields an intent; every other event maps to null.
     */
    val viewEventToIntent: (StartScreenView.ViewEvent) -> StartScreenStore.Intent? = { event ->
        when (event) {
            is StartScreenView.ViewEvent.StartButtonClicked ->
                StartScreenStore.Intent.RequestTestFlowStart
            else -> null
        }
    }

    /**
     * A drawer click navigates to the target carried by the clicked item itself.
     */
    val viewEventToNavigationTarget: (StartScreenView.ViewEvent) -> NavigationTarget? = { event ->
        when (event) {
            is StartScreenView.ViewEvent.DrawerItemClicked -> event.item.target
            else -> null
        }
    }

    /**
     * The when has no else branch, so adding a Label subtype breaks compilation until it is mapped
     * here.
     */
    val labelToEvent: (StartScreenStore.Label) -> StartScreenEvent = { label ->
        when (label) {
            is StartScreenStore.Label.ErrorCaught ->
                StartScreenEvent.HandleError(label.throwable)
            StartScreenStore.Label.NavigateToLandolt ->
                StartScreenEvent.NavigateToLandolt
        }
    }
}
