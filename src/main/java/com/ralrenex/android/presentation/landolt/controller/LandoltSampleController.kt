/*
 * Wires the Landolt sample screen's MVI view to LandoltSampleStore in the same pattern as the
 * rules screen. States are rendered while the view is started. View events feed the store, and
 * labels feed consumeEvent, from create to destroy. Errors go to errorHandlerView only while the
 * screen is resumed. Back navigation returns to the rules screen, and the store's test-screen
 * label moves forward to the test.
 */
package com.ralrenex.android.presentation.landolt.controller

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.extension.mapNotNull
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.landolt.event.LandoltSampleEvent
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore
import com.ralrenex.android.presentation.landolt.view.LandoltSampleView
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class LandoltSampleController @Inject constructor(
    private val store: LandoltSampleStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {
    fun onViewCreated(
        view: MviView<LandoltSampleView.ViewModel, LandoltSampleView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        lifecycle.bind(
            BinderLifecycleMode.START_STOP
        ) {
            store.states
                .mapNotNull(SampleMappers.stateToViewModel)
                .bindTo(view)
        }

        // Intents and labels stay bound from create to destroy, unlike rendering, so labels
        // published while the view is stopped still reach consumeEvent.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            view.events
                .mapNotNull(SampleMappers.viewEventToIntent)
                .bindTo(store)

            store.labels
                .mapNotNull(SampleMappers.labelToEvent).bindTo(::consumeEvent)
        }

        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() {
                errorHandler.attachView(errorHandlerView)
            }

            override fun onPause() {
                errorHandler.detachView()
            }
        })
    }

    /**
     * backTo returns to the rules screen and removes any screens above it from the chain.
     */
    fun onBackPressed() {
        router.backTo(Screens.LandoltRules)
    }

    /**
     * A test-screen event navigates forward; an error event's throwable is passed to the error
     * handler.
     */
    private fun consumeEvent(event: LandoltSampleEvent) {
        when (event) {
            is LandoltSampleEvent.NavigateToTestScreen -> {
                router.navigateTo(Screens.LandoltTest)
            }
            is LandoltSampleEvent.HandleError -> {
                errorHandler.consume(event.throwable)
            }
        }
    }
}
