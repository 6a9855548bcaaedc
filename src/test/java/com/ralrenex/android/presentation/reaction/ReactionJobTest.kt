package com.ralrenex.android.presentation.reaction

import android.view.View
import android.widget.TextView
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.domain.config.GlobalConfig
import com.ralrenex.android.domain.entity.ResultsBundleEven
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.landolt.Reaction
import com.ralrenex.android.presentation.landolt.dialog
import com.ralrenex.android.presentation.landolt.find
import com.ralrenex.android.idle
import com.ralrenex.android.idleFor
import com.ralrenex.android.presentation.landolt.message
import com.ralrenex.android.presentation.landolt.ok
import com.ralrenex.android.presentation.landolt.playLandolt
import com.ralrenex.android.presentation.landolt.playReactionStage
import com.ralrenex.android.screen
import com.ralrenex.android.presentation.landolt.startAsRegisteredUser
import com.ralrenex.android.presentation.landolt.startTesting
import com.ralrenex.android.presentation.landolt.tap
import com.ralrenex.android.presentation.landolt.toLandoltTest
import com.ralrenex.android.presentation.reaction.controller.ReactionStageOneController
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.ui.ReactionStageOneFragment
import com.ralrenex.android.presentation.reaction.ui.ReactionStageThreeFragment
import com.ralrenex.android.presentation.reaction.ui.ReactionStageTwoFragment
import com.ralrenex.android.presentation.results.controller.TestFlowResultsController
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.PsyFaceServer

/** The reaction stages follow the Landolt test on the days whose configuration is even. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The stages time a tap with System.currentTimeMillis; instrumented, it reads the test's clock.
@Config(instrumentedPackages = ["com.ralrenex.android.presentation.reaction.view"])
class ReactionJobTest {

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

    /** Taps each colour asks for: red once, green twice, blue not at all. */
    private val asked = mapOf("red" to 1, "green" to 2, "blue" to 0)

    /** The shapes that count: the first three of a stage are for practice. */
    private fun List<Reaction>.counted() = filter { it.position > 3 }

    /**
     * The times the app measured against the user's: the app starts timing as it sets a shape, up
     * to a frame (15 ms here) before the screen shows it, and stage three rounds to tens.
     */
    private fun assertTimes(users: List<Reaction>, measured: List<Int>) {
        assertEquals(users.size, measured.size)
        // The allowed 0..20 ms covers the frame plus stage three's rounding: for a user time of
        // 350, a measured 350 to 370 passes.
        users.zip(measured).forEach { (user, time) -> assertTrue("$time for ${user.millis}", time - user.millis in 0..20) }
    }

    @Test
    fun threeStagesTimeSingleAndDoubleTapsAndSkipsThenLeadToResults() {
        // On odd days the test is skipped, not failed.
        assumeTrue(GlobalConfig.isDayEven)
        val activity = startAsRegisteredUser(server, "reaction.user@example.com").get()
        activity.startTesting()
        activity.toLandoltTest()
        activity.playLandolt()

        // Stage one: red shapes only, the counter counting them down; the fifth is missed.
        assertTrue(activity.screen() is ReactionStageOneFragment)
        val counter = activity.find<TextView>(R.id.timer)
        val one = activity.playReactionStage { position, colour ->
            assertEquals("red", colour)
            // The counter is read as each shape shows: "32" at the first, "0" at the thirty-third.
            assertEquals("${33 - position}", counter.text)
            // Position 5 is past the three practice shapes, so its miss counts.
            if (position == 5) 0 else 1
        }
        assertEquals(33, one.size)

        // Stages two and three: each colour as asked, but the tenth shape answered wrongly.
        assertTrue(activity.screen() is ReactionStageTwoFragment)
        // 3 minus the asked taps turns red into 2 and green into 1, both wrong.
        val two = activity.playReactionStage { position, colour -> if (position == 10) 3 - asked.getValue(colour) else asked.getValue(colour) }
        assertEquals(setOf("red", "green"), two.map { it.colour }.toSet())
        assertTrue(activity.screen() is ReactionStageThreeFragment)
        val three = activity.playReactionStage { position, colour ->
            if (position == 10) mapOf("red" to 0, "green" to 1, "blue" to 1).getValue(colour) else asked.getValue(colour)
        }
        assertEquals(setOf("red", "green", "blue"), three.map { it.colour }.toSet())
        // Less the three practice shapes, 60 and 75 count.
        assertEquals(listOf(63, 78), listOf(two.size, three.size))

        // Results: the times measured from each shape to its last tap, and the misses and mistakes.
        val results = activity.screen() as TestFlowResultsFragment
        // Reflection on a private field: renaming it breaks this line.
        val store = TestFlowResultsController::class.java.getDeclaredField("testFlowResultsStore")
            .apply { isAccessible = true }.get(results.controller) as TestFlowResultsStore
        val bundle = store.state.results as ResultsBundleEven
        // One entry for each of the five Landolt periods.
        assertEquals(5, bundle.landolt.size)
        // 30 shapes count in stage one; the miss at position 5 leaves 29 timings.
        assertTimes(one.counted().filter { it.taps > 0 }, bundle.reaction1Timings)
        assertEquals(1, bundle.reaction1Missed)
        assertTimes(two.counted().filter { it.taps > 0 }, bundle.reaction2Timings)
        // All 60 counted shapes of stage two were tapped: 59 right and the wrong one at position
        // 10.
        assertEquals(listOf(0, 59, 1), listOf(bundle.reaction2Missed, bundle.reaction2Correct, bundle.reaction2Incorrect))
        // Blue asks for no tap, so it has no time.
        assertTimes(three.counted().filter { it.taps > 0 && it.colour != "blue" }, bundle.reaction3Timings)
        val mistaken = three.single { it.position == 10 }
        // A red shape at position 10 got no tap and is a miss; any other colour there was an
        // incorrect answer instead.
        assertEquals(if (mistaken.colour == "red") 1 else 0, bundle.reaction3Missed)
        // 74 correct plus the one incorrect make the 75 counted.
        assertEquals(listOf(74, 1), listOf(bundle.reaction3Correct, bundle.reaction3Incorrect))
    }

    @Test
    fun aShapeOfStageOneTappedTwiceIsTimedToTheFirstTap() {
        assumeTrue(GlobalConfig.isDayEven)
        val activity = startAsRegisteredUser(server, "double.tap@example.com").get()
        activity.startTesting()
        activity.toLandoltTest()
        // Next leaves the Landolt test without playing it.
        activity.tap(R.id.nextButton)
        val stage = activity.screen() as ReactionStageOneFragment
        val played = activity.playReactionStage { _, _ -> 2 }
        val store = ReactionStageOneController::class.java.getDeclaredField("store")
            .apply { isAccessible = true }.get(stage.controller) as ReactionStageOneStore
        // Each shape was tapped twice, but the expected time is the first tap's, 250 ms.
        assertTimes(played.map { it.copy(taps = 1) }, store.state.clickedItems.map { it.reactionTime.toInt() })
    }

    @Test
    fun leavingTheAppDuringAStageCancelsItWithItsDialog() {
        assumeTrue(GlobalConfig.isDayEven)
        val controller = startAsRegisteredUser(server, "paused.reaction@example.com")
        val activity = controller.get()
        activity.startTesting()
        activity.toLandoltTest()
        // The Landolt test screen's Next button leads on to the stages at once.
        activity.tap(R.id.nextButton)
        assertTrue(activity.screen() is ReactionStageOneFragment)
        idleUntil { activity.find<View>(R.id.startButton).isShown }
        activity.tap(R.id.startButton)
        idleFor(2000)

        // Back after a while, the stage has not run on to the next one: its dialog cancels it.
        controller.pause().stop()
        // Ten seconds away would be enough for the stage to have run on had it kept going.
        idleFor(10_000)
        controller.start().resume()
        idle()
        assertTrue(activity.screen().toString(), activity.screen() is ReactionStageOneFragment)
        // The dialog's tag carries the stage number.
        val dialog = activity.dialog("CanceledByPauseDialog1")
        assertEquals(activity.getString(R.string.test_paused_canceled_message), dialog.message())
        dialog.ok()
        assertTrue(activity.screen() is StartScreenFragment)
    }

    @Test
    fun aStageViewMadeAgainWhileItsPauseDialogShowsKeepsTheDialog() {
        assumeTrue(GlobalConfig.isDayEven)
        val controller = startAsRegisteredUser(server, "remade.reaction@example.com")
        val activity = controller.get()
        // Each round ends on Start, so the flow begins again; the earlier stages are played with
        // no taps to reach this one.
        for (stage in 1..3) {
            activity.startTesting()
            activity.toLandoltTest()
            activity.tap(R.id.nextButton)
            repeat(stage - 1) { activity.playReactionStage { _, _ -> 0 } }
            idleUntil { activity.find<View>(R.id.startButton).isShown }
            activity.tap(R.id.startButton)
            idleFor(2000)
            controller.pause().stop()
            controller.start().resume()
            idle()

            // The screen's view is taken down and made again while the dialog is there and the
            // stage still holds the pause: the view renders the pause once more.
            val screen = activity.screen()!!
            // commitNow detaches and attaches at once, so the view is destroyed and made again
            // before the dialog is looked up.
            screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
            screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
            idle()
            activity.dialog("CanceledByPauseDialog$stage").ok()
            assertTrue(activity.screen() is StartScreenFragment)
        }
    }
}
