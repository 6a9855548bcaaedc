/*
 * Translates the EULA screen's view events into store intents, and store labels into screen
 * events. The controller applies these two functions to the view and label streams. Both `when`
 * expressions are exhaustive over sealed types, so adding a subtype forces a new branch here.
 */
package com.ralrenex.android.presentation.eula.controller

import com.ralrenex.android.presentation.eula.event.EulaScreenEvent
import com.ralrenex.android.presentation.eula.store.EulaScreenStore
import com.ralrenex.android.presentation.eula.view.EulaScreenView

object EulaMappers {

    /**
     * The nullable return lets mapNotNull drop events, though neither branch here returns null.
     */
    val viewEventToIntent: (EulaScreenView.ViewEvent) -> EulaScreenStore.Intent? =
        { viewEvent ->
            when (viewEvent) {
                EulaScreenView.ViewEvent.AgreeClicked -> EulaScreenStore.Intent.NavigateFurther
                EulaScreenView.ViewEvent.DisagreeClicked -> EulaScreenStore.Intent.Exit
            }
        }

    val labelToEvent: (EulaScreenStore.Label) -> EulaScreenEvent =
        { label ->
            when(label) {
                is EulaScreenStore.Label.NavigateToNextScreen -> EulaScreenEvent.NavigateToNextScreen
                is EulaScreenStore.Label.Exit -> EulaScreenEvent.Exit
            }
        }
}
