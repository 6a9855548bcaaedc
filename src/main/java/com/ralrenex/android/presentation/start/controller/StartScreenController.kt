/*
 * Connects the start screen's MVI view to its store and turns view events and store labels into
 * router navigation, external links and a front-camera photo capture. View events fan out to
 * several consumers: store intents, navigation targets, and a start-button handler that takes the
 * photo. bindCamera must run first, because it sets the capture fields that takePhoto reads. A
 * saved photo goes to photoCallback, and onPhotoAvailable compresses a file and sends it to the
 * store as VerifyPhoto. The error handler has a view only while the screen is resumed.
 */
package com.ralrenex.android.presentation.start.controller

import android.content.Context
import android.content.Intent
import android.media.MediaActionSound
import android.net.Uri
import android.os.Environment
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.lifecycle.LifecycleOwner
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.ralrenex.android.logUnexceptional
import com.ralrenex.android.data.tools.CameraXManager
import com.ralrenex.android.data.tools.ImageRotator
import com.ralrenex.android.domain.config.GlobalConfig
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.extension.deleteIfExists
import com.ralrenex.android.extension.sizeInMb
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.start.NavigationTarget
import com.ralrenex.android.presentation.start.event.StartScreenEvent
import com.ralrenex.android.presentation.start.store.StartScreenStore
import com.ralrenex.android.presentation.start.view.StartScreenView
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.flow.mapNotNull
import ru.terrakok.cicerone.Router
import timber.log.Timber

class StartScreenController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val store: StartScreenStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    /**
     * Both lateinit fields are set only by bindCamera. If takePhoto passes its checks before
     * bindCamera has run, reading imageCapture throws UninitializedPropertyAccessException.
     */
    private lateinit var cameraSelector: CameraSelector
    private lateinit var imageCapture: ImageCapture

    /**
     * Called from onImageSaved on the capture executor's thread, not the main thread. By default
     * it does nothing.
     */
    var photoCallback: (File) -> Unit = {}

    fun onViewCreated(
        view: MviView<StartScreenView.ViewModel, StartScreenView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        // With START_STOP these bindings run only between start and stop, so view events and store
        // states are not relayed while the screen is stopped.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            store.states.mapNotNull(StartScreenMappers.stateToViewModel) bindTo view
            view.events.mapNotNull(StartScreenMappers.viewEventToIntent) bindTo store
            view.events.mapNotNull(StartScreenMappers.viewEventToNavigationTarget) bindTo ::consumeNavigationTarget
            // Every view event also reaches consumeStartEvent. Only StartButtonClicked has an
            // effect there, alongside whatever the mappers above produce for it.
            view.events bindTo ::consumeStartEvent
        }
        // Labels are bound from create to destroy, so navigation and error labels are still
        // consumed while the screen is stopped.
        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            store.labels.mapNotNull(StartScreenMappers.labelToEvent) bindTo ::consumeEvent
        }
        // Error display is attached on resume and detached on pause, so errors consumed while
        // paused have no view attached.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() {
                errorHandler.attachView(errorHandlerView)
            }

            override fun onPause() {
                errorHandler.detachView()
            }
        })
    }

    fun onPhotoAvailable(photoFile: File) {
        Timber.d("Size before compression: ${photoFile.sizeInMb}")
        val compressedFile = createTempFile()
        // A null result means nothing is sent and the uncompressed photo stays on disk. Otherwise
        // the original is deleted and only the compressed file is verified.
        ImageRotator.compressImageFile(photoFile, compressedFile)?.also {
            Timber.d("Size after compression: ${it.sizeInMb}")
            photoFile.deleteIfExists()
            store.accept(StartScreenStore.Intent.VerifyPhoto(it))
        }
    }

    private fun consumeEvent(event: StartScreenEvent) = when (event) {
        is StartScreenEvent.NavigateToLandolt -> router.navigateTo(Screens.LandoltRules)
        is StartScreenEvent.HandleError -> errorHandler.consume(event.throwable)
    }

    private fun consumeNavigationTarget(navigationTarget: NavigationTarget) =
        when (navigationTarget) {
            is NavigationTarget.Screen -> router.navigateTo(navigationTarget.screen)
            is NavigationTarget.URL -> openUrl(navigationTarget.url)
        }

    private fun consumeStartEvent(event: StartScreenView.ViewEvent) = when (event) {
        is StartScreenView.ViewEvent.StartButtonClicked -> takePhoto()
        else -> Unit
    }

    private fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // The context is the application context, not an Activity, and starting an activity from
        // it requires FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun bindCamera(owner: LifecycleOwner) {
        // If either check fails, nothing is bound and the lateinit fields keep whatever value they
        // had before, or stay unset.
        if (CameraXManager.isCameraAvailable && CameraXManager.permissionGranted) {
            cameraSelector =
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                    .build()
            imageCapture = ImageCapture.Builder().build()
            // This clears use cases bound earlier, for example by a previous owner, so only this
            // capture use case stays bound to the given owner.
            CameraXManager.provider?.unbindAll()
            CameraXManager.provider?.bindToLifecycle(owner, cameraSelector, imageCapture)
        }
    }

    private fun takePhoto() {
        if (CameraXManager.isCameraAvailable && CameraXManager.permissionGranted) {

            // играем звук "спуска затвора", дефолтный для платформы
            val shutterSound = MediaActionSound().apply {
                // The sound object is kept so that the capture callbacks can release it when the
                // capture finishes.
                play(MediaActionSound.SHUTTER_CLICK)
            }

            // A new single-thread executor is created for every capture; the callbacks below run
            // on it, not on the main thread, and release it and the shutter sound.
            val executor = Executors.newSingleThreadExecutor()

            // The capture is written straight to a fresh timestamped file in the photo folder.
            val photoFile = createTempFile()

            val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

            imageCapture.takePicture(
                outputFileOptions,
                executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onError(error: ImageCaptureException) {
                        executor.shutdown()
                        shutterSound.release()
                        // The failure is reported through logUnexceptional and also logged via
                        // Timber. No file is passed on.
                        logUnexceptional(error, "Image capture error: ${error.message}")
                        Timber.e(error, "Image capture error: ${error.message}")
                    }

                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        executor.shutdown()
                        shutterSound.release()
                        // savedUri can be null when the output is a File, so the log falls back to
                        // the file's own URI.
                        Timber.d("Photo capture succeeded: ${outputFileResults.savedUri ?: Uri.fromFile(photoFile)}")
                        photoCallback(photoFile)
                    }
                }
            )
        } else Timber.d(
            "Failed to start: " +
                "CameraXManager.isCameraAvailable = ${CameraXManager.isCameraAvailable}, " +
                "CameraXManager.permissionGranted = ${CameraXManager.permissionGranted}"
        )
    }

    private fun createTempFile(): File {
        val mediaDir =
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                GlobalConfig.PHOTO_FOLDER
            ).apply {
                // mkdir creates only the photo folder itself, not missing parents, and its result
                // is ignored.
                if (!exists()) {
                    mkdir()
                }
            }

        // The name is built from the current time. At 14:05:09.123 it begins "14-05-09.00123-",
        // because SSSSS pads milliseconds to five digits, and then day-month-year and ".jpg"
        // follow. Two files created in the same millisecond get the same name.
        return File(
            mediaDir,
            SimpleDateFormat(
                "HH-mm-ss.SSSSS-dd-MM-yyyy",
                Locale.forLanguageTag("ru")
            ).format(System.currentTimeMillis()) + ".jpg"
        )
    }
}
