/*
 * Wires the EULA view, store and router together once the view exists. View events become store
 * intents, store labels become screen events, and those events drive the Cicerone router.
 * onViewCreated must be given the view's lifecycle, which owns both the bindings and the store's
 * disposal.
 */
package com.ralrenex.android.presentation.eula.controller

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.ralrenex.android.extension.mapNotNull
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.eula.event.EulaScreenEvent
import com.ralrenex.android.presentation.eula.store.EulaScreenStore
import com.ralrenex.android.presentation.eula.view.EulaScreenView

import javax.inject.Inject

import ru.terrakok.cicerone.Router

class EulaScreenController @Inject constructor(
    private val store: EulaScreenStore,
    private val router: Router
) {

    fun onViewCreated(
        view: MviView<EulaScreenView.ViewModel, EulaScreenView.ViewEvent>,
        lifecycle: Lifecycle
    ) {
        // With CREATE_DESTROY the bindings start at onCreate and stop at onDestroy, so events
        // outside that window are not forwarded.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            bindTo(view.events.mapNotNull(EulaMappers.viewEventToIntent), store)

            bindTo(store.labels.mapNotNull(EulaMappers.labelToEvent), ::consumeEvent)
        }

        // Releases the store together with the view lifecycle, so the store lives no longer than
        // the bindings set up above.
        lifecycle.subscribe(
            object : DefaultLifecycleCallbacks {
                override fun onDestroy() {
                    store.dispose()
                }
            }
        )
    }

    /**
     * Agreeing replaces the whole back stack with the start screen, so back cannot return to the
     * EULA; disagreeing exits through the router.
     */
    private fun consumeEvent(event: EulaScreenEvent) {
        when(event) {
            is EulaScreenEvent.NavigateToNextScreen -> router.newRootScreen(Screens.Start)
            is EulaScreenEvent.Exit -> router.exit()
        }
    }
}
