package com.ralrenex.android.presentation.results

import android.view.View
import android.widget.ImageView
import coil.request.SuccessResult
import coil.result
import com.ralrenex.android.R
import com.ralrenex.android.ServerStandIn
import com.ralrenex.android.domain.entity.ReactionItemResult
import com.ralrenex.android.domain.entity.ReactionType.DOUBLE_TAP
import com.ralrenex.android.domain.entity.ReactionType.SINGLE_TAP
import com.ralrenex.android.domain.entity.ReactionType.SKIP
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.landolt.find
import com.ralrenex.android.idle
import com.ralrenex.android.screen
import com.ralrenex.android.presentation.landolt.startAsRegisteredUser
import com.ralrenex.android.presentation.landolt.startTesting
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.landolt.tap
import com.ralrenex.android.presentation.main.ui.MainActivity
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore
import com.ralrenex.android.presentation.results.ui.TestFlowResultsFragment
import com.ralrenex.android.presentation.start.store.StartScreenStore
import com.ralrenex.android.presentation.start.ui.StartScreenFragment
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import ru.terrakok.cicerone.Router
import stubs.server.PsyFaceServer

@RunWith(RobolectricTestRunner::class)
class ResultsJobTest {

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

    /**
     * Lets provided() read the component of this activity, where the Landolt and reaction stores
     * are bound.
     */
    private val MainActivity.stores get() = this as GeneratedComponentManager<*>

    /**
     * The Landolt test and the first two reaction stages (the only ones sent) played on the app's
     * stores, the stages with the results their views report; then the app's router opens Results
     * as stage three's "next" does. Returns the Landolt data the user gave, as the server should get it.
     */
    private fun MainActivity.playAndOpenResults(): String {
        val landolt = stores.provided<LandoltTestStore>().play()
        // Four stage-one items, one of them skipped with time -1; each is sent as the ReactToItem
        // intent the stage's view would send.
        listOf(
            ReactionItemResult(1, SINGLE_TAP, SINGLE_TAP, 400),
            ReactionItemResult(4, SINGLE_TAP, SINGLE_TAP, 350),
            ReactionItemResult(5, SINGLE_TAP, SINGLE_TAP, 80),
            ReactionItemResult(6, SINGLE_TAP, SKIP, -1)
        ).forEach { stores.provided<ReactionStageOneStore>().accept(ReactionStageOneStore.Intent.ReactToItem(it)) }
        listOf(
            ReactionItemResult(4, DOUBLE_TAP, DOUBLE_TAP, 420),
            ReactionItemResult(5, SINGLE_TAP, DOUBLE_TAP, 390),
            ReactionItemResult(6, DOUBLE_TAP, SKIP, -1)
        ).forEach { stores.provided<ReactionStageTwoStore>().accept(ReactionStageTwoStore.Intent.ReactToItem(it)) }
        (application as GeneratedComponentManager<*>).provided<Router>().navigateTo(Screens.TestFlowResults)
        // Runs the main looper so the navigation has taken effect before the screen check.
        idle()
        assertTrue(screen() is TestFlowResultsFragment)
        // Each period's pair (rings, targets) becomes one object: (12, 3) gives
        // {"m":3,"n":0,"q":12}. The objects are comma-joined without brackets, which the caller's
        // expected string adds.
        return landolt.joinToString(",") { (rings, targets) -> """{"m":$targets,"n":0,"q":$rings}""" }
    }

    @Test
    fun resultsAreSentAndShownAsTheReportAndFinishReturnsToStart() {
        val activity = startAsRegisteredUser(server, "results.user@example.com").get()
        activity.startTesting()
        // The id the app keeps in its settings for the started test; the report path and the
        // server lookup below use it.
        val testId = activity.currentTestId()
        val landolt = activity.playAndOpenResults()
        val report = "reports/$testId/battery.svg"
        assertTrue(activity.find<View>(R.id.donePlaceholder).isShown)
        assertEquals(404, server.status(report))

        activity.tap(R.id.buttonNext)
        val battery = activity.find<ImageView>(R.id.batteryImageView)
        // Waits until the image loader has finished a request for the battery image.
        idleUntil { battery.result != null }
        assertEquals(
            """[{"algorithm":"landolt","duration":250,"data":[$landolt]},""" +
                """{"algorithm":"pzmr","params":"","data":{"timings":[350,80],"missed":1,"early":1,"invalid":0}},""" +
                """{"algorithm":"szmr","params":"","data":{"timings":[420,390],"missed":1,"early":0,"invalid":2}}]""",
            server.testRun(testId)!!.field("results")
        )
        assertEquals("", activity.currentTestId())
        assertTrue(activity.find<View>(R.id.thankPlaceholder).isShown)
        assertTrue(battery.isShown)
        assertEquals("http://127.0.0.1:${server.port()}/$report", (battery.result as SuccessResult).request.data)

        // Finish goes back to Start and leaves neither a test id in the Start store nor rings in
        // the Landolt store.
        activity.tap(R.id.buttonFinish)
        assertTrue(activity.screen() is StartScreenFragment)
        assertEquals("", activity.stores.provided<StartScreenStore>().state.testId)
        assertTrue(activity.stores.provided<LandoltTestStore>().state.items.isEmpty())
    }

    @Test
    fun refusedSendShowsItsErrorAndOffersTheSendAgain() {
        // No test started on this device: the server knows no test to take the results for.
        val activity = startAsRegisteredUser(server, "refused.user@example.com").get()
        activity.playAndOpenResults()

        activity.tap(R.id.buttonNext)
        // Waits for the failed send to show its toast.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_finish_test), ShadowToast.getTextOfLatestToast())
        // Next stays on screen for another send, and no battery image is shown.
        assertTrue(activity.find<View>(R.id.buttonNext).isShown)
        assertFalse(activity.find<View>(R.id.batteryImageView).isShown)
    }
}
