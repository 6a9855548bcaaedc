/*
 * Connects the results screen to its store and, once the view is created, builds the finished
 * test's results from the other test-flow stores and hands them to the results store. Store states
 * reach the view only while it is started, while view events and store labels stay bound for the
 * whole created lifetime. The error handler has a view attached only between resume and pause.
 * Store labels become events: errors go to the error handler, and a return to the main screen
 * sends CompleteTestFlow to every test-flow store and then makes the start screen the new root.
 */
package com.ralrenex.android.presentation.results.controller

import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.lifecycle.DefaultLifecycleCallbacks
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.ralrenex.android.data.network.model.results.LandoltBundle
import com.ralrenex.android.domain.config.GlobalConfig
import com.ralrenex.android.domain.config.LandoltConfig
import com.ralrenex.android.domain.entity.ResultsBundle
import com.ralrenex.android.domain.entity.ResultsBundleEven
import com.ralrenex.android.domain.entity.ResultsBundleOdd
import com.ralrenex.android.domain.handler.CanShowError
import com.ralrenex.android.domain.handler.ErrorHandler
import com.ralrenex.android.extension.mapNotNull
import com.ralrenex.android.presentation.Screens
import com.ralrenex.android.presentation.landolt.store.LandoltRulesStore
import com.ralrenex.android.presentation.landolt.store.LandoltSampleStore
import com.ralrenex.android.presentation.landolt.store.LandoltTestStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageOneStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageThreeStore
import com.ralrenex.android.presentation.reaction.store.ReactionStageTwoStore
import com.ralrenex.android.presentation.results.event.TestFlowResultsEvent
import com.ralrenex.android.presentation.results.store.TestFlowResultsStore
import com.ralrenex.android.presentation.results.util.TestResultsBuilder
import com.ralrenex.android.presentation.results.view.TestFlowResultsView
import com.ralrenex.android.presentation.start.store.StartScreenStore
import javax.inject.Inject
import ru.terrakok.cicerone.Router

/**
 * Injected with every store of the test flow because it both reads their finished state to build
 * results and tells all of them to complete when the user returns to the start screen.
 */
class TestFlowResultsController @Inject constructor(
    private val builder: TestResultsBuilder,
    private val startScreenStore: StartScreenStore,
    private val testFlowResultsStore: TestFlowResultsStore,
    private val landoltRulesStore: LandoltRulesStore,
    private val landoltSampleStore: LandoltSampleStore,
    private val landoltTestStore: LandoltTestStore,
    private val stageOneStore: ReactionStageOneStore,
    private val stageTwoStore: ReactionStageTwoStore,
    private val stageThreeStore: ReactionStageThreeStore,
    private val errorHandler: ErrorHandler,
    private val router: Router
) {

    /**
     * Registers all bindings and the lifecycle callback first, then computes and sends the
     * results, so the results intent is dispatched only after the store is wired to the view.
     */
    fun onViewCreated(
        view: MviView<TestFlowResultsView.ViewModel, TestFlowResultsView.ViewEvent>,
        lifecycle: Lifecycle,
        errorHandlerView: CanShowError
    ) {
        // START_STOP keeps state delivery to the view active only between start and stop, so a
        // stopped screen receives no view model updates.
        bind(lifecycle, BinderLifecycleMode.START_STOP) {
            testFlowResultsStore.states.mapNotNull(TestFlowResultsMappers.stateToViewModel) bindTo view
        }

        bind(lifecycle, BinderLifecycleMode.CREATE_DESTROY) {
            // CREATE_DESTROY keeps clicks flowing into the store and labels flowing into
            // consumeEvent for the whole created lifetime, not just while the screen is visible.
            view.events.mapNotNull(TestFlowResultsMappers.viewEventToIntent) bindTo testFlowResultsStore
            testFlowResultsStore.labels.mapNotNull(TestFlowResultsMappers.labelToEvent) bindTo { consumeEvent(it) }
        }

        // Errors get a view to be shown on only while the screen is resumed; pausing detaches it
        // again.
        lifecycle.subscribe(object : DefaultLifecycleCallbacks {
            override fun onResume() {
                errorHandler.attachView(errorHandlerView)
            }

            override fun onPause() {
                errorHandler.detachView()
            }
        })

        // Runs on every onViewCreated call, so recreating the view builds and sends the results
        // bundle again.
        calculateAndForwardResults()
    }

    private fun consumeEvent(event: TestFlowResultsEvent) {
        when (event) {
            is TestFlowResultsEvent.HandleError -> errorHandler.consume(event.throwable)
            is TestFlowResultsEvent.BackToMainScreen -> completeAndBackToStartScreen()
        }
    }

    /**
     * Back press returns to the third reaction stage screen in the back stack instead of leaving
     * the results screen in a different way.
     */
    fun onBackPressed() {
        router.backTo(Screens.ReactionStageThree)
    }

    private fun calculateAndForwardResults() {
        val attentionResultsBundle = builder.getAttentionResultsBundle(landoltTestStore.state.items)

        // The five LandoltBundle entries below read indexes 0 to 4 of each list. If any strain
        // list's size differs from TOTAL_STRAIN_PERIODS, require throws IllegalArgumentException
        // with this message, and onViewCreated stops before anything is sent to the store.
        require(attentionResultsBundle.mStrains.size == LandoltConfig.TOTAL_STRAIN_PERIODS) { "Corrupted landolt test data" }
        require(attentionResultsBundle.nStrains.size == LandoltConfig.TOTAL_STRAIN_PERIODS) { "Corrupted landolt test data" }
        require(attentionResultsBundle.qStrains.size == LandoltConfig.TOTAL_STRAIN_PERIODS) { "Corrupted landolt test data" }

        // Reaction stage results are only sent on even days
        if (GlobalConfig.isDayEven) {
            // Each stage's clicked items are reduced to timings and missed counts; stages two and
            // three also yield correct and incorrect counts, which stage one does not supply.
            val stageOneResultsBundle = builder.getReactionResultsBundle1(stageOneStore.state.clickedItems)
            val stageTwoResultsBundle = builder.getReactionResultsBundle2(stageTwoStore.state.clickedItems)
            val stageThreeResultsBundle = builder.getReactionResultsBundle3(stageThreeStore.state.clickedItems)

            // Period i becomes one LandoltBundle built from mStrains[i], nStrains[i] and
            // qStrains[i], each converted with toInt, so the list holds one entry per period in
            // order 0 to 4.
            val resultsBundle: ResultsBundle = ResultsBundleEven(
                id = startScreenStore.state.testId,
                landolt = listOf(
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[0].toInt(),
                        n = attentionResultsBundle.nStrains[0].toInt(),
                        q = attentionResultsBundle.qStrains[0].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[1].toInt(),
                        n = attentionResultsBundle.nStrains[1].toInt(),
                        q = attentionResultsBundle.qStrains[1].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[2].toInt(),
                        n = attentionResultsBundle.nStrains[2].toInt(),
                        q = attentionResultsBundle.qStrains[2].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[3].toInt(),
                        n = attentionResultsBundle.nStrains[3].toInt(),
                        q = attentionResultsBundle.qStrains[3].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[4].toInt(),
                        n = attentionResultsBundle.nStrains[4].toInt(),
                        q = attentionResultsBundle.qStrains[4].toInt()
                    )
                ),
                reaction1Timings = stageOneResultsBundle.timings,
                reaction1Missed = stageOneResultsBundle.missed,
                reaction2Timings = stageTwoResultsBundle.timings,
                reaction2Missed = stageTwoResultsBundle.missed,
                reaction2Correct = stageTwoResultsBundle.correct,
                reaction2Incorrect = stageTwoResultsBundle.incorrect,
                reaction3Timings = stageThreeResultsBundle.timings,
                reaction3Missed = stageThreeResultsBundle.missed,
                reaction3Correct = stageThreeResultsBundle.correct,
                reaction3Incorrect = stageThreeResultsBundle.incorrect
            )

            // Only hands the bundle to the store; the view's NextClicked event is what later maps
            // to the SaveResults intent.
            testFlowResultsStore.accept(TestFlowResultsStore.Intent.ConsumeResults(resultsBundle))
        } else {
            // The odd-day bundle has the same test id and the same five Landolt entries, but no
            // reaction fields.
            val resultsBundle: ResultsBundle = ResultsBundleOdd(
                id = startScreenStore.state.testId,
                landolt = listOf(
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[0].toInt(),
                        n = attentionResultsBundle.nStrains[0].toInt(),
                        q = attentionResultsBundle.qStrains[0].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[1].toInt(),
                        n = attentionResultsBundle.nStrains[1].toInt(),
                        q = attentionResultsBundle.qStrains[1].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[2].toInt(),
                        n = attentionResultsBundle.nStrains[2].toInt(),
                        q = attentionResultsBundle.qStrains[2].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[3].toInt(),
                        n = attentionResultsBundle.nStrains[3].toInt(),
                        q = attentionResultsBundle.qStrains[3].toInt()
                    ),
                    LandoltBundle(
                        m = attentionResultsBundle.mStrains[4].toInt(),
                        n = attentionResultsBundle.nStrains[4].toInt(),
                        q = attentionResultsBundle.qStrains[4].toInt()
                    )
                )
            )

            testFlowResultsStore.accept(TestFlowResultsStore.Intent.ConsumeResults(resultsBundle))
        }
    }

    /**
     * Every test-flow store receives CompleteTestFlow before navigation. Then newRootScreen clears
     * the back stack and opens Start, so pressing back from there cannot reach the results or test
     * screens.
     */
    private fun completeAndBackToStartScreen() {
        startScreenStore.accept(StartScreenStore.Intent.CompleteTestFlow)
        landoltRulesStore.accept(LandoltRulesStore.Intent.CompleteTestFlow)
        landoltSampleStore.accept(LandoltSampleStore.Intent.CompleteTestFlow)
        landoltTestStore.accept(LandoltTestStore.Intent.CompleteTestFlow)
        stageOneStore.accept(ReactionStageOneStore.Intent.CompleteTestFlow)
        stageTwoStore.accept(ReactionStageTwoStore.Intent.CompleteTestFlow)
        stageThreeStore.accept(ReactionStageThreeStore.Intent.CompleteTestFlow)
        router.newRootScreen(Screens.Start)
    }
}
