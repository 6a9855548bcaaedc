/*
 * Connects the photo step of registration to a store shared across the registration screens. While
 * the screen is started, store states are turned into view models and rendered. For the whole time
 * it exists, view events become store intents and store labels become navigation or error
 * handling. The error handler uses this screen's error view only between resume and pause. The
 * host can also send intents to the store directly through the permission and photo methods, or
 * pass photo failures straight to the error handler.
 */
package com.ralrenex.android.presentation.registration.photo.controller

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
import com.ralrenex.android.presentation.registration.photo.view.RegistrationPhotoScreenView
import java.io.File
import javax.inject.Inject
import ru.terrakok.cicerone.Router

class RegistrationPhotoScreenController @Inject constructor(
    private val store: RegistrationScreenStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    fun onViewCreated(
        view: MviView<RegistrationPhotoScreenView.ViewModel, RegistrationPhotoScreenView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        // START_STOP drops the state binding on stop and restores it on start, so rendering pauses
        // while the screen is hidden.
        lifecycle.bind(BinderLifecycleMode.START_STOP) {
            store.states.mapNotNull(RegistrationPhotoScreenMappers.stateToViewModel) bindTo view
        }
        // CREATE_DESTROY keeps events and labels bound even while stopped, so a label emitted then
        // still reaches consumeEvent.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            view.events.mapNotNull(RegistrationPhotoScreenMappers.viewEventToIntent) bindTo store
            store.labels.mapNotNull(RegistrationPhotoScreenMappers.labelToEvent) bindTo { consumeEvent(it) }
        }
        // The attach on resume is matched by a detach on pause, so errorHandlerView is only
        // attached while the screen is resumed.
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
     * Handles exactly the three events that labelToEvent can produce. NavigateToTestStartScreen
     * makes UserAgreement the new root, so back cannot return to this screen.
     * NavigateToRegistrationPhotoScreen is ignored here.
     */
    private fun consumeEvent(event: RegistrationScreenEvent) {
        when (event) {
            is RegistrationScreenEvent.HandleError -> errorHandler.consume(event.throwable)
            is RegistrationScreenEvent.NavigateToTestStartScreen -> router.newRootScreen(Screens.UserAgreement)
            is RegistrationScreenEvent.NavigateToRegistrationPhotoScreen -> Unit // Do nothing.
        }
    }

    /**
     * Returns to the RegistrationInfo screen rather than just the previous one.
     */
    fun onBackPressed() = router.backTo(Screens.RegistrationInfo)

    fun onPermissionsGranted() = store.accept(RegistrationScreenStore.Intent.HandlePermissionsGranted)

    fun onPermissionsDenied() = store.accept(RegistrationScreenStore.Intent.HandlePermissionsDenied)

    /**
     * Sends the same intent that the PhotoSelected view event maps to, so a photo can reach the
     * store by either path.
     */
    fun onTakePhoto(file: File) = store.accept(RegistrationScreenStore.Intent.ConsumePhotoFile(file))

    /**
     * Photo failures go straight to the error handler without passing through the store.
     */
    fun onPhotoError(error: Throwable) = errorHandler.consume(error)
}
