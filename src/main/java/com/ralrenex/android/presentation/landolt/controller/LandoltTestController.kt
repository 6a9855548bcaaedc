/*
 * Connects the Landolt test screen to its store, and to navigation, error display, a sound signal
 * and video recording. onViewCreated must run first. It binds store state to the view, view events
 * to store intents, and store labels to consumeEvent, which turns each label into an action. The
 * player field is shared by signalStrain and the destroy callback. videoController is assigned
 * from outside.
 */
package com.ralrenex.android.presentation.landolt.controller

import android.content.Context
import android.media.MediaPlayer
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.ralrenex.android.R
import com.ralrenex.android.domain.config.GlobalConfig
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.extension.mapNotNull
import com.ralrenex.android.logUnexceptional
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.landolt.event.LandoltTestEvent
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.landolt.ui.RecorderController
import com.ralrenex.android.presentation.landolt.view.LandoltTestView
import dagger.hilt.android.qualifiers.ApplicationContext
import ru.terrakok.cicerone.Router
import timber.log.Timber
import javax.inject.Inject

class LandoltTestController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val testStore: LandoltTestStore,
    private val rulesStore: LandoltRulesStore,
    private val sampleStore: LandoltSampleStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    /**
     * Kept between signals so that an idle player can be started again without being created anew.
     */
    private var player: MediaPlayer? = null
    var videoController: RecorderController? = null

    fun onViewCreated(view: MviView<LandoltTestView.ViewModel, LandoltTestView.ViewEvent>, lifecycle: Lifecycle, errorHandlerView: CanShowError) {
        // State reaches the view only between start and stop, so nothing is rendered into a
        // stopped view.
        lifecycle.bind(BinderLifecycleMode.START_STOP) {
            bindTo(testStore.states.mapNotNull(TestMappers.stateToViewModel), view)
        }
        // Events and labels stay bound from create to destroy, so a strain signal or a navigation
        // label is still handled while the screen is stopped.
        lifecycle.bind(BinderLifecycleMode.CREATE_DESTROY) {
            bindTo(view.events.mapNotNull(TestMappers.viewEventToIntent), testStore)
            bindTo(testStore.labels.mapNotNull(TestMappers.labelToEvent), ::consumeEvent)
        }
        // The error handler shows errors through this view only while it is resumed; between pause
        // and resume errors go to whatever view is attached then. The strain sound's player is
        // released with the view, and made anew by the next signal.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() = errorHandler.attachView(errorHandlerView)
            override fun onPause() = errorHandler.detachView()
            override fun onDestroy() {
                player?.release()
                player = null
            }
        })
    }

    /**
     * Cicerone's backTo returns to the sample screen if it is in the chain, and falls back to the
     * root otherwise.
     */
    fun onBackPressed() {
        router.backTo(Screens.LandoltSample)
    }

    /**
     * The timerActive check means that a test whose timer is not running gets no PauseTest intent.
     */
    fun onPause() {
        // При сворачивании приложения ставим таймер на паузу
        if (testStore.state.timerActive) {
            testStore.accept(LandoltTestStore.Intent.PauseTest)
        }
    }


    /**
     * A plain resume leaves the current test alone; only a store that set refreshRequired gets a
     * restart.
     */
    fun onResume() {
        // При возврате в приложение, если требуется — запускаем тест заново
        if (testStore.state.refreshRequired) {
            testStore.accept(LandoltTestStore.Intent.StartNewTest)
        }
    }


    /**
     * Completes the flow in all three stores, unlike cancelByPause, which completes only the test
     * store.
     */
    fun cancelByStrain() {
        testStore.accept(LandoltTestStore.Intent.CompleteTestFlow)
        rulesStore.accept(LandoltRulesStore.Intent.CompleteTestFlow)
        sampleStore.accept(LandoltSampleStore.Intent.CompleteTestFlow)
        router.backTo(Screens.Start)
    }

    fun cancelByPause() {
        testStore.accept(LandoltTestStore.Intent.CompleteTestFlow)
        router.backTo(Screens.Start)
    }

    private fun consumeEvent(event: LandoltTestEvent) {
        // GoToNextStage pushes ReactionStageOne when GlobalConfig.isDayEven is true, and otherwise
        // makes TestFlowResults the new root, which clears the stack. Recording requests are
        // dropped while videoController is null.
        when (event) {
            is LandoltTestEvent.HandleError -> errorHandler.consume(event.throwable)
            is LandoltTestEvent.GoToNextStage -> if (GlobalConfig.isDayEven) router.navigateTo(Screens.ReactionStageOne) else router.newRootScreen(Screens.TestFlowResults)
            is LandoltTestEvent.StrainLaunched -> signalStrain()
            is LandoltTestEvent.RequestedVideoStart -> videoController?.startRecording(event.strain)
            is LandoltTestEvent.RequestedVideoStop -> videoController?.stopRecording()
        }
    }

    private fun signalStrain() {
        // MediaPlayer calls such as isPlaying and start throw in an invalid player state, so any
        // exception is only logged and the test goes on without sound.
        try {
            // Recreate the player if it is missing or still playing
            val isPlaying = player?.isPlaying ?: false
            // A player that is still sounding is stopped and replaced, so the new signal plays
            // from the beginning. MediaPlayer.create returns null on failure, which turns the
            // null-safe calls below into no-ops.
            if (player == null || isPlaying) {
                player?.stop()
                player?.release()
                player = MediaPlayer.create(context, R.raw.strain)
            }
            player?.setVolume(1.0f, 1.0f)
            player?.start()
        } catch (e: Exception) {
            // Handle potential MediaPlayer exceptions
            Timber.e(e, "Failed to play notification sound: ${e.message}")
            logUnexceptional(e, "Failed to play notification sound: ${e.message}")
        }
    }

}
