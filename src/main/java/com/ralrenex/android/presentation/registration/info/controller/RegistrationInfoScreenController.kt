/*
 * Connects a registration info view to the registration store through MVIKotlin binders, and sends
 * store labels on to error handling or navigation. onViewCreated starts three pipelines. Store
 * states go to the view only while the screen is started. View events go to the store as intents,
 * and store labels become screen events, from create to destroy; company-name entries take a
 * separate path with a one-second debounce. The ErrorHandler has a view only between resume and
 * pause.
 */
package com.ralrenex.android.presentation.registration.info.controller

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
import com.ralrenex.android.presentation.registration.RegistrationScreenEvent
import com.ralrenex.android.presentation.registration.RegistrationScreenStore
import com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenMappers.labelToEvent
import com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenMappers.stateToViewModel
import com.ralrenex.android.presentation.registration.info.controller.RegistrationInfoScreenMappers.viewEventToIntent
import com.ralrenex.android.presentation.registration.info.view.RegistrationInfoScreenView
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import ru.terrakok.cicerone.Router
import javax.inject.Inject

class RegistrationInfoScreenController @Inject constructor(
    private val store: RegistrationScreenStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
)
{
    fun onViewCreated(
        view: MviView<RegistrationInfoScreenView.ViewModel, RegistrationInfoScreenView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    )
    {
        // States reach the view only between start and stop, and the binding starts again on the
        // next start.
        lifecycle.bind(BinderLifecycleMode.START_STOP) {
            store.states.mapNotNull(stateToViewModel) bindTo view
        }

        // These bindings last from create to destroy, so intents and labels are still handled
        // while the screen is stopped.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            // The two filters are exact opposites, so each view event takes exactly one of the two
            // paths to the store.
            view.events
                .filter { (it !is RegistrationInfoScreenView.ViewEvent.CompanyNameEntered) }
                .mapNotNull(viewEventToIntent) bindTo store

            // Company name input is debounced separately from the other events
            view.events
                .filter { (it is RegistrationInfoScreenView.ViewEvent.CompanyNameEntered) }
                .debounce(1000)
                .mapNotNull(viewEventToIntent)
                .apply {
                    // Only the last company-name entry before a one-second pause is sent. For
                    // example, three letters typed 200 ms apart give one intent, sent a second
                    // after the last letter.
                    bindTo(store)
                }

            store.labels
                .mapNotNull(labelToEvent)
                .apply {
                    // Each label that is mapped to a screen event is handled by consumeEvent.
                    bindTo(::consumeEvent)
                }
        }

        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() {
                // The error view is attached on resume, so errors consumed before then have no
                // view attached.
                errorHandler.attachView(errorHandlerView)
            }

            override fun onPause() {
                errorHandler.detachView()
            }
        })
    }

    /**
     * NavigateToTestStartScreen reaches the else branch and nothing happens here.
     */
    private fun consumeEvent(event: RegistrationScreenEvent)
    {
        when (event) {
            is RegistrationScreenEvent.HandleError -> errorHandler.consume(event.throwable)
            is RegistrationScreenEvent.NavigateToRegistrationPhotoScreen -> router.navigateTo(Screens.RegistrationPhoto)
            else -> Unit
        }
    }
}
