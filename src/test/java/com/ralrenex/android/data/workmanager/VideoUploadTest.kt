package com.ralrenex.android.data.workmanager

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.idle
import com.ralrenex.android.idleFor
import com.ralrenex.android.screen
import com.ralrenex.android.presentation.landolt.startAsRegisteredUser
import com.ralrenex.android.presentation.landolt.startTesting
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.results.currentTestId
import com.ralrenex.android.presentation.results.field
import com.ralrenex.android.presentation.results.forgetWorkManager
import com.ralrenex.android.presentation.results.provided
import com.ralrenex.android.presentation.results.testRun
import com.ralrenex.android.presentation.results.validatedNetwork
import dagger.hilt.internal.GeneratedComponentManager
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import ru.terrakok.cicerone.Router
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
class VideoUploadTest {

    companion object {
        private lateinit var server: PsyFaceServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One server for the class; each test signs in with its own account so that their test
            // runs stay apart.
            server = ServerStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ServerStandIn.stop(server)
    }

    /**
     * An online device of a registered user starts a test, and the app's router opens the Landolt
     * test screen as the sample's start does.
     */
    private fun openLandoltTest(account: String): ActivityController<MainActivity> {
        // Work from an earlier test would carry the same tag and make single() fail.
        forgetWorkManager()
        // Marks the device as online, as an online device is what this helper sets up.
        RuntimeEnvironment.getApplication().validatedNetwork()
        val controller = startAsRegisteredUser(server, account)
        val activity = controller.get()
        activity.startTesting()
        (activity.application as GeneratedComponentManager<*>).provided<Router>().navigateTo(Screens.LandoltTest)
        idle()
        assertTrue(activity.screen() is LandoltTestFragment)
        return controller
    }

    /** The upload work the app queued, once it has ended. */
    private fun endedUpload(): WorkInfo {
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // Queried again on each call, because a WorkInfo is a snapshot taken when it is read.
        fun work() = workManager.getWorkInfosByTag(UploaderWorker::class.java.name).get()
        // singleOrNull also keeps waiting while nothing has been queued yet.
        idleUntil { work().singleOrNull()?.state?.isFinished == true }
        return work().single()
    }

    @Test
    fun videoRecordedOnTheLandoltTestIsCompressedAndUploadedUnderTheTestId() {
        val controller = openLandoltTest("upload.user@example.com")
        val activity = controller.get()
        val testId = activity.currentTestId()
        // The recording starts with the test's timer; leaving the app stops it and queues its upload.
        idleFor(2000)
        idleUntil {
            (activity as GeneratedComponentManager<*>).provided<LandoltTestStore>().state.timerActive || run { idleFor(20); false }
        }
        // Exactly one recording must exist before leaving the app.
        val video = File(activity.externalCacheDir, "PsyFace").listFiles()!!.single()
        // Read while recording is still running; this is later checked as the prefix of the
        // uploaded data.
        val started = video.readBytes()
        controller.pause()

        assertEquals(WorkInfo.State.SUCCEEDED, endedUpload().state)
        val upload = (server.testRun(testId)!!.field("uploads") as List<*>).single()!!
        val compressed = File(video.parent, video.nameWithoutExtension + "_compressed.mp4")
        assertEquals(compressed.name, upload.field("filename"))
        // The compression stand-in copies the recording as it is: what was written when it started,
        // then what its stop added.
        val data = upload.field("data") as ByteArray
        assertArrayEquals(started, data.copyOf(started.size))
        // The uploaded data is longer than the recording was at its start.
        assertTrue(data.size > started.size)
        // The original recording is deleted once its compressed copy exists.
        assertFalse(video.exists())
        // The sent copy is removed at once, not left for a process exit that never comes.
        assertFalse(compressed.exists())
    }

    @Test
    fun aRefusedUploadIsRetriedWithTheVideoKept() {
        forgetWorkManager()
        val app = startAsRegisteredUser(server, "refused.user@example.com").get().application
        app.validatedNetwork()
        val video = File(app.externalCacheDir, "PsyFace").apply { mkdirs() }.resolve("unsent.mp4")
        // 64 bytes, 0 to 63; only the file's presence matters here.
        video.writeBytes(ByteArray(64) { it.toByte() })
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(
            OneTimeWorkRequestBuilder<UploaderWorker>().setInputData(workDataOf(
                UploaderWorker.TEST_ID_KEY to "no-such-test",
                UploaderWorker.TEST_TYPE_KEY to "landolt",
                UploaderWorker.FILE_PATH_KEY to video.path
            )).build()
        )
        fun work() = workManager.getWorkInfosByTag(UploaderWorker::class.java.name).get().single()
        // Stops at a final state, or at ENQUEUED after at least one run, meaning a retry is
        // scheduled; without runAttemptCount > 0, the first ENQUEUED state would pass at once.
        idleUntil { work().state.isFinished || work().runAttemptCount > 0 && work().state == WorkInfo.State.ENQUEUED }

        // The server knows no such test and refuses the upload: the work waits for its retry.
        assertEquals(WorkInfo.State.ENQUEUED, work().state)
        // A retry needs the file, so a refused upload must not delete it.
        assertTrue(video.exists())
    }

    @Test
    fun leavingBeforeTheRecordingStartsQueuesNoUpload() {
        val controller = openLandoltTest("early.user@example.com")
        val testId = controller.get().currentTestId()
        // Still generating the test: no video recorded, so no upload work is queued.
        controller.pause()

        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertEquals(emptyList<WorkInfo>(), workManager.getWorkInfosByTag(UploaderWorker::class.java.name).get())
        // The server got no upload for the test either.
        assertEquals(emptyList<Any>(), server.testRun(testId)!!.field("uploads"))
    }
}
