/*
 * Shows a front-camera preview during a Landolt test, records one video per strain and queues each
 * finished file for upload. The init block binds the front camera to the activity once the
 * fragment is created, only to learn its qualities, and keeps just HD and SD in
 * cameraCapabilities. onViewCreated connects the controller to a view built on the binding, then
 * binds the preview and a Recorder to the view lifecycle. Between onResume and onPause the
 * controller holds this fragment as its videoController, and it calls startRecording and
 * stopRecording through it. Each stop hands the last file path to UploaderWorker through
 * WorkManager, which runs it only while a network is connected.
 */
package com.ralrenex.android.presentation.landolt.ui

import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.arkivanov.mvikotlin.core.lifecycle.asMviLifecycle
import com.ralrenex.android.data.tools.CameraXManager
import com.ralrenex.android.data.workmanager.UploaderWorker
import com.ralrenex.android.databinding.FragmentLandoltTestBinding
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.tools.Settings
import com.ralrenex.android.presentation.landolt.controller.LandoltTestController
import com.ralrenex.android.presentation.landolt.view.LandoltTestViewImpl
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LandoltTestFragment : Hilt_LandoltTestFragment(), RecorderController {

    /**
     * Gets the view in onViewCreated; it can drive recording only while videoController is set to
     * this fragment.
     */
    @Inject
    lateinit var controller: LandoltTestController

    @Inject
    lateinit var display: Display

    /**
     * currentTestId is read when a recording stops, so the upload carries the test id current at
     * that moment.
     */
    @Inject
    lateinit var settings: Settings

    private var cameraIndex = 0
    /**
     * Position in the filtered HD/SD list, in the order getSupportedQualities returned them.
     */
    private var qualityIndex = DEFAULT_QUALITY_IDX
    /**
     * Holds the latest recording event that is not a Status update.
     */
    private var recordingState: VideoRecordEvent? = null
    internal val cameraCapabilities = mutableListOf<CameraCapability>()
    private lateinit var videoCapture: VideoCapture<Recorder>
    /**
     * Non-null from a start until the next stop.
     */
    private var currentRecording: Recording? = null
    /**
     * Absolute path of the latest recording; it stays empty until the first start and is not
     * cleared on stop.
     */
    private var currentFileName = ""
    /**
     * Paths already handed to WorkManager, used to skip a second upload of the same file.
     */
    private var currentUploads: MutableSet<String> = mutableSetOf()
    /**
     * Lazy, because requireContext throws before the fragment is attached.
     */
    private val mainThreadExecutor by lazy { ContextCompat.getMainExecutor(requireContext()) }

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: FragmentLandoltTestBinding? = null

    /**
     * Added in onStart and removed in onStop, so Back goes to the controller only while the
     * fragment is started.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            controller.onBackPressed()
        }
    }

    private var enumerationDeferred: Deferred<Unit>? = null

    init {
        // Collects the HD/SD qualities of the front camera once the fragment is created
        enumerationDeferred = lifecycleScope.async {
            // Suspends until the lifecycle reaches CREATED, so requireActivity is available here.
            whenCreated {
                // With no provider, the list stays empty and bindCaptureUseCase later binds
                // nothing.
                CameraXManager.provider?.let { provider ->
                    val cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
                    try {
                        if (provider.hasCamera(cameraSelector)) {
                            // The camera is bound to the activity with no use cases, only to read
                            // its cameraInfo; unbindAll in bindCaptureUseCase releases it.
                            val supportedQualities = QualitySelector.getSupportedQualities(
                                provider.bindToLifecycle(
                                    requireActivity(),
                                    cameraSelector
                                ).cameraInfo
                            )
                            val filteredQualities = supportedQualities
                                .filter { listOf(Quality.HD, Quality.SD).contains(it) }
                            cameraCapabilities += CameraCapability(cameraSelector, filteredQualities)
                        }
                    } catch (exc: Exception) {
                        // The failure is only logged, and no capability is added.
                        Timber.e("Camera Face $cameraSelector is not supported")
                    }
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLandoltTestBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller follows the view lifecycle; the cast throws if the host activity does not
        // implement CanShowError.
        controller.onViewCreated(
            LandoltTestViewImpl(
                display,
                resources,
                childFragmentManager,
                binding!!
            ),
            viewLifecycleOwner.lifecycle.asMviLifecycle(),
            activity as CanShowError
        )

        (activity as? AppCompatActivity)?.setSupportActionBar(binding!!.include.toolbar)
        // Without this, the toolbar's Home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        // Awaits the enumeration and then clears the reference.
        viewLifecycleOwner.lifecycleScope.launch {
            enumerationDeferred?.let {
                it.await()
                enumerationDeferred = null
            }
        }
        // Runs right away, not inside the coroutine above, so it uses whatever cameraCapabilities
        // holds at this point.
        bindCaptureUseCase()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow acts the same as the system Back button.
        return if (item.itemId == android.R.id.home) {
            controller.onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onPause() {
        this.controller.onPause()
        // The controller loses its recorder before the recording is stopped, so it cannot start a
        // new one during the stop.
        this.controller.videoController = null
        // Besides stopping, this queues the upload of the last file.
        stopRecording()
        super.onPause()
    }

    override fun onResume() {
        this.controller.onResume()
        // Set after controller.onResume, so recording calls are possible only from here on.
        this.controller.videoController = this
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
        onBackPressedCallback.remove()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Runs on the main thread, through the executor passed to start.
     */
    private val captureListener = Consumer<VideoRecordEvent> { event ->
        if (event !is VideoRecordEvent.Status)
            recordingState = event
    }

    private fun getCameraSelector(idx: Int): CameraSelector {
        if (cameraCapabilities.size == 0) {
            Timber.i("Error: This device does not have any camera, bailing out")
        }
        // The modulo keeps any cameraIndex inside the list; bindCaptureUseCase does not call this
        // with an empty list, where the modulo by zero would throw ArithmeticException.
        return (cameraCapabilities[idx % cameraCapabilities.size].camSelector)
    }

    /**
     * Builds a new preview and recorder for the current camera and quality indexes and binds them
     * to the view lifecycle.
     */
    private fun bindCaptureUseCase() {
        if(!CameraXManager.isCameraAvailable || !CameraXManager.permissionGranted) return
        // With no front camera found, or none of its qualities HD or SD, nothing is bound and no
        // video is recorded.
        if (cameraCapabilities.getOrNull(cameraIndex)?.qualities?.getOrNull(qualityIndex) == null) return

        val cameraSelector = getCameraSelector(cameraIndex)
        // This indexes with the raw cameraIndex, not the modulo used above; the check above makes
        // sure that camera has at least qualityIndex + 1 qualities.
        val quality = cameraCapabilities[cameraIndex].qualities[qualityIndex]
        // from picks exactly this quality.
        val qualitySelector = QualitySelector.from(quality)

        val preview = Preview.Builder()
            .build()
        // Without a binding the preview has no surface and shows nothing.
        binding?.apply { preview.setSurfaceProvider(binding!!.videoPreview.surfaceProvider) }

        val recorder = Recorder.Builder()
            .setQualitySelector(qualitySelector)
            .build()
        // Assigned before binding, so isInitialized in startRecording is true even when binding
        // fails.
        videoCapture = VideoCapture.withOutput(recorder)

        try {
            CameraXManager.provider?.apply {
                // Releases the camera bound during enumeration and any earlier binding before the
                // new use cases are attached.
                unbindAll()
                bindToLifecycle(
                    viewLifecycleOwner,
                    cameraSelector,
                    videoCapture,
                    preview
                )
            }
        } catch (exc: Exception) {
            Timber.e(exc, "Use case binding failed")
        }
    }

    /**
     * The strain is written into the file name, so each strain's video gets its own file.
     */
    override fun startRecording(strain: Int) {
        if(!CameraXManager.isCameraAvailable || !CameraXManager.permissionGranted || !::videoCapture.isInitialized) return

        val videoFile = createDestinationFile(strain)
        currentFileName = videoFile.absolutePath
        val outputOptions = FileOutputOptions.Builder(videoFile).build()

        // Audio is not enabled, so the file holds video only; events go to captureListener on the
        // main thread.
        currentRecording = videoCapture.output
            .prepareRecording(requireActivity(), outputOptions)
            .start(mainThreadExecutor, captureListener)
        Timber.d("Recording started")
    }

    override fun stopRecording() {
        if(!CameraXManager.isCameraAvailable || !CameraXManager.permissionGranted) return

        // stop is called only when a recording is running, but the upload step below runs either
        // way.
        currentRecording?.apply {
            stop()
            currentRecording = null
        }
        Timber.d("Recording stopped")

        val testId = settings.currentTestId

        // The upload waits until any network is connected.
        val workerConstraints: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        Timber.tag("psyuploader").d("Scheduling $currentFileName for $testId")

        // A path is queued only once per fragment instance, even if stopRecording runs again, for
        // example on pause after an explicit stop, and none before a recording has started.
        if (currentFileName.isEmpty() || currentUploads.contains(currentFileName)) return

        currentUploads.add(currentFileName)
        // The worker gets the test id, the fixed type "landolt" and the file path.
        val uploadRequest = OneTimeWorkRequestBuilder<UploaderWorker>()
            .setInputData(workDataOf(
                UploaderWorker.TEST_ID_KEY to testId,
                UploaderWorker.TEST_TYPE_KEY to "landolt",
                UploaderWorker.FILE_PATH_KEY to currentFileName
            ))
            .setConstraints(workerConstraints)
            .build()
        // A plain enqueue, with no unique name, so only currentUploads keeps a path from being
        // queued twice.
        WorkManager.getInstance(requireContext()).enqueue(uploadRequest)
    }

    private fun createDestinationFile(strain: Int): File {
        val workPath = requireContext().externalCacheDir
        // Files go into a PsyFace folder in the external cache directory; mkdir creates only this
        // last folder.
        val appDir = File(workPath, "PsyFace")
        if (!appDir.exists()) appDir.mkdir()
        // Millisecond precision keeps apart two recordings with the same strain, as a test is
        // built anew before its recording starts again.
        val timestamp = SimpleDateFormat(
            FILENAME_FORMAT, Locale.getDefault()
        ).format(System.currentTimeMillis())
        // For strain 3 this gives "PsyFace_<timestamp>_3.mp4".
        return File(appDir, "PsyFace_${timestamp}_$strain.mp4")
    }

    /**
     * The qualities a camera supports, after filtering to HD and SD.
     */
    data class CameraCapability(val camSelector: CameraSelector, val qualities: List<Quality>)

    companion object {
        /**
         * Only hyphens separate the fields, so the time adds no path separators to the name.
         */
        private const val FILENAME_FORMAT = "dd-MM-yyyy-HH-mm-ss-SSS"
        /**
         * Starts with the first quality in the filtered list.
         */
        const val DEFAULT_QUALITY_IDX = 0
    }
}
