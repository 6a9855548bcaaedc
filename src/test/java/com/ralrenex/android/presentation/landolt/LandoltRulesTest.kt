/*
 * Checks the Landolt rules below the screens. It covers AppLandoltTestRepository's sample and grid
 * layouts, and the check and strainAfter operations on ring lists. It also covers
 * LandoltTestStore's timing of strain signals and pauses, LandoltRulesStore's handling of a failed
 * target, and how the adapter delegates rebind a reused ring cell. Stores are built straight from
 * their factories with DefaultStoreFactory and driven by intents, while idling the main looper for
 * set times moves their clocks. Signals are checked one and two whole periods after the timer
 * starts.
 */
package com.ralrenex.android.presentation.landolt

import android.view.View
import android.widget.FrameLayout
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.ralrenex.android.R
import com.ralrenex.android.idle
import com.ralrenex.android.idleFor
import com.ralrenex.android.data.repository.AppLandoltTestRepository
import com.ralrenex.android.data.tools.AppDoNotDisturbManager
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.entity.LandoltShape
import com.ralrenex.android.domain.entity.check
import com.ralrenex.android.domain.entity.strainAfter
import com.ralrenex.android.domain.repository.LandoltTestRepository
import com.ralrenex.android.idleUntil
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStoreFactory
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.landolt.store.LandoltTestStoreFactory
import com.ralrenex.android.presentation.landolt.ui.adapter.LandoltSampleAdapter
import com.ralrenex.android.presentation.landolt.ui.adapter.landoltRulesDelegate
import com.ralrenex.android.presentation.landolt.ui.adapter.landoltSampleDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The rules the Landolt test's rings, taps and signals follow. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.ralrenex.android.presentation.reaction.view"])
class LandoltRulesTest {

    /**
     * Unwraps a result taken to have succeeded; an Error fails the test with a ClassCastException
     * instead.
     */
    private fun <T : Any> OperationResult<T>.data() = (this as OperationResult.Success).data

    @Test
    fun theGridHasTheTargetEverySixToTwentyRingsAndTheSampleOnceInItsSecondHalf() = runBlocking {
        val repository = AppLandoltTestRepository()
        // In each of twenty rounds the target appears exactly once, at or after the middle index,
        // with no wrong ring of its shape; in a sample of 9, for example, index 4 or later.
        repeat(20) {
            // Each test starts from a reset, and the sample is made before the rules show the target.
            repository.reset()
            val sample = repository.getSampleSequence().data()
            repository.init()
            val target = repository.getTargetItem().data()
            assertEquals(listOf(target), sample.filter { it.isCorrect }.map { it.shape })
            assertTrue(sample.indexOfFirst { it.isCorrect } >= sample.size / 2)
            assertTrue(sample.none { !it.isCorrect && it.shape == target })
        }

        // The grid is built after the last round's init, so it is checked against that round's
        // target.
        val target = repository.getTargetItem().data()
        val grid = repository.buildTest().data()
        assertEquals(LandoltConfig.TOTAL_ITEM_COUNT, grid.size)
        assertEquals(grid.indices.toList(), grid.map { it.id })
        assertTrue(grid.all { it.isCorrect == (it.shape == target) })
        val targets = grid.filter { it.isCorrect }.map { it.id }
        // The gaps between target ids and the first id itself all lie in 6..20; targets at ids 7,
        // 19 and 30 give the values 12, 11 and 7.
        assertTrue(targets.zipWithNext { a, b -> b - a }.plus(targets.first()).all { it in 6..20 })
        // In a grid of 100 rings, for example, the last target id must be 80 or more.
        assertTrue(grid.size - targets.last() <= 20)
    }

    @Test
    fun aTapTogglesTheRingsMarkVisitsTheRingsBeforeAndOnASignalAddsAStrainRing() {
        val rings = (1..4).map { LandoltCircle(it, LandoltShape.LANDOLT_15) }
        // check takes a ring id, here 2, marks that ring and marks it and every ring before it
        // visited; checking the same id again clears the mark.
        val tapped = rings.check(2)
        assertEquals(listOf(false, true, false, false), tapped.map { it.isChecked })
        assertEquals(listOf(true, true, false, false), tapped.map { it.isVisited })
        assertEquals(listOf(false, false, false, false), tapped.check(2).map { it.isChecked })

        // strainAfter(3) inserts a strain ring with id 30000 after ring 3, marks everything up to
        // it visited and keeps the earlier check.
        val strained = tapped.strainAfter(3)
        assertEquals(listOf(1, 2, 3, 30000, 4), strained.map { it.id })
        assertEquals(listOf(false, false, false, true, false), strained.map { it.isStrain })
        assertEquals(listOf(true, true, true, true, false), strained.map { it.isVisited })
        assertTrue(strained[1].isChecked)
    }

    @Test
    fun aTapCountsAsAStrainOnlyWhileTheSignalShows() {
        val app = RuntimeEnvironment.getApplication()
        val store = LandoltTestStoreFactory(DefaultStoreFactory, AppLandoltTestRepository(), AppDoNotDisturbManager(app)).create()
        // Taps by list position, sending the ring's id along with the position.
        fun tap(position: Int) = store.accept(LandoltTestStore.Intent.TapCircle(store.state.items[position].id, position))

        store.accept(LandoltTestStore.Intent.StartNewTest)
        idleFor(2000)
        // The timer starts once generation ends; the first signal is due one full period later.
        idleUntil { store.state.timerActive }
        idleFor(LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * 1000L)
        assertTrue(store.state.strainVisible)
        // The signal shows for five seconds; a tap after it only marks the ring.
        idleFor(6000)
        assertFalse(store.state.strainVisible)
        tap(10)
        idle()
        assertEquals(listOf(10), store.state.items.filter { it.isChecked }.map { it.id })
        // A tap outside the signal only marks ring 10, and the strain count stays at 5.
        assertEquals(5, store.state.remainedStrains)

        // Idles the rest of the period, six seconds of which have already passed, so the second
        // signal is showing.
        idleFor(LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * 1000L - 6000)
        assertTrue(store.state.strainVisible)
        tap(12)
        idle()
        // A tap during the signal inserts a strain ring with id 120000 right after ring 12, uses
        // up one strain and hides the signal.
        assertEquals(listOf(12, 120000), store.state.items.drop(12).take(2).map { it.id })
        assertTrue(store.state.items[13].isStrain)
        assertEquals(4, store.state.remainedStrains)
        assertFalse(store.state.strainVisible)
        store.dispose()
    }

    @Test
    fun aPausedTestGivesNoStrainSignal() {
        val app = RuntimeEnvironment.getApplication()
        val store = LandoltTestStoreFactory(DefaultStoreFactory, AppLandoltTestRepository(), AppDoNotDisturbManager(app)).create()

        store.accept(LandoltTestStore.Intent.StartNewTest)
        idleFor(2000)
        idleUntil { store.state.timerActive }
        // Paused a second before the second period's signal is due.
        val signalAt = LandoltConfig.STRAIN_COMMAND_PERIOD_SEC * 4
        // Idles to about three seconds short of the signal, then in 100 ms steps until the
        // countdown reads one second before it.
        idleFor((LandoltConfig.STRAIN_COMMAND_PERIOD_SEC - 3) * 1000L)
        idleUntil { store.state.timer == signalAt + 1 || run { idleFor(100); false } }
        store.accept(LandoltTestStore.Intent.PauseTest)
        // Long enough that a running timer would have reached the signal; a paused one keeps its
        // count.
        idleFor(5000)
        assertTrue(store.state.canceledByPause)
        assertFalse(store.state.strainVisible)
        assertEquals(signalAt + 1, store.state.timer)
        store.dispose()
    }

    @Test
    fun aTargetThatCannotBeHadIsReportedWithoutACrash() {
        val app = RuntimeEnvironment.getApplication()
        val failure = IllegalStateException("no target")
        // Delegates everything to the real repository except getTargetItem, which returns the
        // error.
        val repository = object : LandoltTestRepository by AppLandoltTestRepository() {
            override suspend fun getTargetItem() = OperationResult.Error(failure)
        }
        val store = LandoltRulesStoreFactory(DefaultStoreFactory, repository, AppDoNotDisturbManager(app)).create()
        val labels = mutableListOf<LandoltRulesStore.Label>()
        // Collecting on Dispatchers.Main.immediate from the main thread starts at once, so no
        // label emitted after accept is missed.
        val collecting = CoroutineScope(Dispatchers.Main.immediate).launch { store.labels.collect { labels += it } }
        // A store's failure on the main thread ends the app; here it is caught to be seen.
        val main = Thread.currentThread()
        val appHandler = main.uncaughtExceptionHandler
        val crashes = mutableListOf<Throwable>()
        // Swapped in only around the generation; the finally block puts the original handler back
        // even when the wait fails.
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            store.accept(LandoltRulesStore.Intent.GenerateNewRules)
            idleUntil { labels.isNotEmpty() }
            // The rest of the generation, with its short trips off the main thread.
            repeat(20) { idle(); Thread.sleep(20) }
        } finally {
            main.uncaughtExceptionHandler = appHandler
        }
        assertEquals(listOf(LandoltRulesStore.Label.ErrorCaught(failure)), labels)
        assertEquals(emptyList<Throwable>(), crashes)
        // After the error, the store flags that the rules need a refresh.
        assertTrue(store.state.refreshRequired)
        collecting.cancel()
        store.dispose()
    }

    @Test
    fun aRingCellOnceShowingAStrainShowsThePlainRingItIsBoundToNext() {
        val app = RuntimeEnvironment.getApplication()
        val rings = listOf(
            LandoltCircle(1, LandoltShape.LANDOLT_13, isVisited = true, isStrain = true),
            LandoltCircle(2, LandoltShape.LANDOLT_15)
        )
        val sampleListener = object : LandoltSampleAdapter.Listener {
            override fun onItemClick(item: LandoltCircle) {}
        }
        // Each delegate gets one cell bound first to a strain ring, then to a plain ring, and the
        // ring image must be visible again after the second bind.
        listOf(landoltRulesDelegate(100, 60, 2), landoltSampleDelegate(sampleListener, 100, 2, 60)).forEach { delegate ->
            val cells = ListDelegationAdapter(delegate).apply { items = rings }
            val cell = cells.createViewHolder(FrameLayout(app), cells.getItemViewType(0))
            cells.bindViewHolder(cell, 0)
            cells.bindViewHolder(cell, 1)
            assertEquals(View.VISIBLE, cell.itemView.findViewById<View>(R.id.landoltCircle).visibility)
        }
    }
}
