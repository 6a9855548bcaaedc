/*
 * Runs a registered user's Landolt test through the real screens against a local PsyFaceServer.
 * The rules show a target ring; in the sample a wrong pick keeps start disabled and the target
 * enables it. The test screen shows a generation notice, then a grid and a countdown. Leaving
 * mid-test cancels it through a dialog back to Start. A second run goes through five strain
 * periods, each with a signal, its sound and a strain ring, and records one numbered video per
 * period beside the canceled run's file. It ends on the stage the day's configuration picks, and
 * back returns to the test screen.
 */
package com.ralrenex.android.presentation.landolt

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralrenex.android.idle
import com.ralrenex.android.idleFor
import com.ralrenex.android.screen
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.domain.config.GlobalConfig
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.presentation.landolt.ui.LandoltSampleFragment
import com.ralrenex.android.presentation.landolt.ui.LandoltTestFragment
import com.ralrenex.android.presentation.reaction.ui.ReactionStageOneFragment
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The test screen names its videos by System.currentTimeMillis; instrumented, it reads the test's clock.
@Config(instrumentedPackages = ["com.ralrenex.android.presentation.reaction.view", "com.ralrenex.android.presentation.landolt.ui"])
class LandoltJobTest {

    companion object {
        private lateinit var server: PsyFaceServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ServerStandIn.start()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = ServerStandIn.stop(server)
    }

    @Test
    fun rulesSampleAndTestWithStrainsVideoAndPauseLeadToTheNextStage() {
        val app = RuntimeEnvironment.getApplication()
        val sounds = mutableListOf<ShadowMediaPlayer>()
        // Every MediaPlayer the app creates is kept, so the last one can be checked as the strain
        // sound after each signal.
        ShadowMediaPlayer.setCreateListener { _, player -> sounds += player }
        // Registers the strain sound resource with a 1000 ms duration and no preparation delay, so
        // a player given that source has media to prepare and start.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.strain}")),
            ShadowMediaPlayer.MediaInfo(1000, 0)
        )
        val controller = startAsRegisteredUser(server, "landolt.user@example.com")
        val activity = controller.get()
        activity.startTesting()

        // The rules show the target ring chosen for this test; the sample asks for it.
        val target = activity.find<ImageView>(R.id.targetImageView).shownShape()
        activity.tap(R.id.startButton)
        assertTrue(activity.screen() is LandoltSampleFragment)
        val start = activity.find<View>(R.id.startButton)
        val rings = activity.find<RecyclerView>(R.id.ringsRecyclerView).rings()
        // Picks the first sample ring whose shown shape matches the target read on the rules
        // screen, or the first that does not.
        fun ring(matches: Boolean) = rings.first { (it.findViewById<ImageView>(R.id.landoltCircle).shownShape() == target) == matches }
        ring(matches = false).performClick()
        idle()
        assertEquals(activity.getString(R.string.incorrect), ShadowToast.getTextOfLatestToast())
        assertFalse(start.isEnabled)
        idleFor(500)
        ring(matches = true).performClick()
        idle()
        assertEquals(activity.getString(R.string.correct), ShadowToast.getTextOfLatestToast())
        assertTrue(start.isEnabled)

        // The test: a grid of rings after the generation notice, and the timer counting down.
        activity.tap(R.id.startButton)
        assertTrue(activity.screen() is LandoltTestFragment)
        assertTrue(activity.find<View>(R.id.generationPlaceholder).isShown)
        // Two seconds cover the generation notice before the grid is read.
        idleFor(2000)
        val grid = activity.find<RecyclerView>(R.id.testRecyclerView)
        grid.rings()
        assertEquals(LandoltConfig.TOTAL_ITEM_COUNT, grid.adapter!!.itemCount)
        val timer = activity.find<TextView>(R.id.timer)
        // The countdown starts at five strain periods, shown as minutes and seconds; a 20-second
        // period, say, would give 100 s and read 01:40.
        val seconds = LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * 5
        assertEquals("%02d:%02d".format(seconds / 60, seconds % 60), timer.text)
        activity.tapRing(1)
        assertTrue(activity.ringShows(1, R.id.tappedOverlay))
        idleFor(10_000)
        // Ten seconds of idling take ten seconds off the shown countdown.
        assertEquals("%02d:%02d".format((seconds - 10) / 60, (seconds - 10) % 60), timer.text)

        // Leaving the app cancels the test with its dialog, which leads back to Start.
        controller.pause().stop()
        idleFor(5000)
        controller.start().resume()
        idle()
        val paused = activity.dialog("CanceledByPauseDialog")
        assertEquals(activity.getString(R.string.test_paused_canceled_message), paused.message())
        paused.ok()
        assertTrue(activity.screen() is StartScreenFragment)

        // Started again, the test runs to its end: a strain signal with its sound each period, the
        // ring tapped on it followed by a strain mark, and a video recorded up to each signal,
        // beside the one the canceled test recorded of its first period.
        val videos = File(activity.externalCacheDir, "PsyFace")
        // The canceled run left exactly one video; its bytes are kept to check that the second run
        // leaves it unchanged.
        val canceled = videos.listFiles()!!.single()
        val canceledVideo = canceled.readBytes()
        activity.startTesting()
        activity.toLandoltTest()
        // Each period covers five grid positions: a tap before the signal, a wait for the signal
        // no longer than one period, then a tap while it shows, which puts a strain ring at the
        // next position.
        repeat(5) { period ->
            val position = period * 5
            activity.tapRing(position + 1)
            assertTrue(activity.awaitStrain() <= LandoltConfig.STRAIN_COMMAND_PERIOD_SEC)
            assertEquals(ShadowMediaPlayer.State.STARTED, sounds.last().state)
            activity.tapRing(position + 3)
            assertTrue(activity.ringShows(position + 4, R.id.strainOverlay))
        }
        // Orders the new videos by the text after their last underscore, so they can be matched
        // against _1.mp4 to _5.mp4.
        val recorded = videos.listFiles()!!.filter { it != canceled }.sortedBy { it.name.substringAfterLast('_') }
        assertEquals((1..5).map { "_$it.mp4" }, recorded.map { "_" + it.name.substringAfterLast('_') })
        // Each recording, read as ASCII, carries a durationMs= entry.
        recorded.forEach { assertTrue(it.name, it.readText(Charsets.US_ASCII).contains("durationMs=")) }
        assertArrayEquals(canceledVideo, canceled.readBytes())

        // The day's configuration names the next stage.
        idleFor(750)
        // On an even day the next stage is ReactionStageOneFragment; on any other day it is the
        // results screen.
        val next = if (GlobalConfig.isDayEven) ReactionStageOneFragment::class.java else TestFlowResultsFragment::class.java
        assertTrue(activity.screen().toString(), next.isInstance(activity.screen()))

        // Back from the next stage, the test screen shows again.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.screen().toString(), activity.screen() is LandoltTestFragment)
    }
}
