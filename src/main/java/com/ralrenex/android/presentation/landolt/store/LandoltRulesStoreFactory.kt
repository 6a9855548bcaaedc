/*
 * Builds the MVI store for the Landolt rules screen, which fills its state with example ring
 * sequences taken from the repository. On GenerateNewRules the executor first stores the target
 * shape. It then requests the sample, correct and strain sequences, reshapes the last two around
 * that target and dispatches each result. The reducer writes each result into its own field of
 * State, and FlowCompleted resets State to its defaults. Repository errors become ErrorCaught
 * labels rather than state, and Do Not Disturb is enabled once the generation reaches its end.
 */
package com.ralrenex.android.presentation.landolt.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.extensions.coroutines.SuspendExecutor
import com.ralrenex.android.domain.OperationResult
import com.ralrenex.android.domain.entity.LandoltCircle
import com.ralrenex.android.domain.repository.LandoltTestRepository
import com.ralrenex.android.domain.tools.DoNotDisturbManager

class LandoltRulesStoreFactory(
    private val storeFactory: StoreFactory,
    private val repository: LandoltTestRepository,
    private val dndManager: DoNotDisturbManager,
) {

    fun create(): LandoltRulesStore {
        // The Action type is Nothing, so the store does no work on start. State is only filled
        // once a GenerateNewRules intent arrives.
        val store = storeFactory.create<LandoltRulesStore.Intent, Nothing, LandoltRulesStore.Result, LandoltRulesStore.State, LandoltRulesStore.Label>(
            name = "LandoltRulesScreenStore",
            initialState = LandoltRulesStore.State(),
            executorFactory = ::LandoltRulesExecutor,
            reducer = LandoltRulesReducer
        )

        // Delegation turns the generic store into a LandoltRulesStore without adding any behaviour
        // of its own.
        return object : LandoltRulesStore,
            Store<LandoltRulesStore.Intent, LandoltRulesStore.State, LandoltRulesStore.Label> by store {}
    }

    /**
     * It is declared inner so it can reach the factory's repository and dndManager.
     */
    inner class LandoltRulesExecutor :
        SuspendExecutor<LandoltRulesStore.Intent, Nothing, LandoltRulesStore.State, LandoltRulesStore.Result, LandoltRulesStore.Label>() {
        override suspend fun executeIntent(
            intent: LandoltRulesStore.Intent,
            getState: () -> LandoltRulesStore.State
        ) {

            // Only GenerateNewRules calls the repository. CompleteTestFlow changes state alone,
            // through the reducer's reset, and OpenSampleScreen only emits a one-off navigation
            // label.
            when (intent) {
                is LandoltRulesStore.Intent.GenerateNewRules ->
                    generateRules(getState)

                is LandoltRulesStore.Intent.CompleteTestFlow ->
                    dispatch(LandoltRulesStore.Result.FlowCompleted)

                is LandoltRulesStore.Intent.OpenSampleScreen ->
                    publish(LandoltRulesStore.Label.NavigateToSampleScreen)
            }
        }

        /**
         * Steps run in a fixed order: init, target, sample, correct, strain, then Do Not Disturb.
         * A failed target request is the only step that ends the method early.
         */
        suspend fun generateRules(getState: () -> LandoltRulesStore.State) {
            repository.init()

            // Later steps read targetItem back through getState(), so the target must be
            // dispatched first. If this call fails, the error is published and the generation
            // ends here, as the correct and strain steps cannot be made without a target.
            when (val newTarget = repository.getTargetItem()) {
                is OperationResult.Success -> {
                    // This must reach the reducer before the correct and strain steps, because
                    // both read getState().targetItem with !!, which throws if it is still null.
                    dispatch(LandoltRulesStore.Result.TargetItemAvailable(newTarget.data))
                }

                is OperationResult.Error -> return publish(
                    LandoltRulesStore.Label.ErrorCaught(
                        newTarget.exception
                    )
                )
            }

            // The 40 rings are stored untouched as the variants sample.
            when (val sampleSequence = repository.getSampleSequence(40)) {
                is OperationResult.Success -> {
                    dispatch(LandoltRulesStore.Result.SampleRingsAvailable(sampleSequence.data))
                }

                is OperationResult.Error -> publish(
                    LandoltRulesStore.Label.ErrorCaught(
                        sampleSequence.exception
                    )
                )
            }

            // Each request runs whatever the earlier sequences returned. An Error only publishes
            // a label and the method goes on to the next sequence.
            when (val correctSequence = repository.getSequenceWithNoCorrectItems(20)) {
                is OperationResult.Success -> {
                    // First seven rings without a correct item, then the target ring appended as the correct one
                    val correct =
                        correctSequence.data
                            .take(7)
                            .plus(
                                LandoltCircle(
                                    id = 8,
                                    shape = getState().targetItem!!,
                                    isCorrect = true,
                                    isChecked = true
                                )
                            )

                    // When the repository returns 20 rings, the result holds 8: seven plain rings
                    // plus the target ring with id 8. With fewer than seven plain rings, take(7)
                    // keeps them all and the list is shorter.
                    dispatch(LandoltRulesStore.Result.CorrectRingsAvailable(correct))
                }

                is OperationResult.Error -> publish(
                    LandoltRulesStore.Label.ErrorCaught(
                        correctSequence.exception
                    )
                )
            }

            when (val strainSequence = repository.getSequenceWithNoCorrectItems(30)) {
                is OperationResult.Success -> {
                    // Of the 30 requested rings only the first 8 are kept. Index 3 (the fourth
                    // ring) becomes the target shape, marked correct and checked, and index 4 is
                    // flagged as the strain ring. All other rings pass through unchanged.
                    val strain =
                        strainSequence.data
                            .take(8)
                            .mapIndexed { index, landoltCircle ->
                                when (index) {
                                    // copy keeps this ring's other fields and only swaps its shape
                                    // and flags.
                                    3 -> landoltCircle.copy(
                                        shape = getState().targetItem!!,
                                        isCorrect = true,
                                        isChecked = true
                                    )

                                    // If fewer than five rings come back, this index and the one
                                    // above never occur, so the list has no target or strain ring.
                                    4 -> landoltCircle.copy(
                                        isStrain = true
                                    )

                                    else -> landoltCircle
                                }
                            }

                    dispatch(LandoltRulesStore.Result.StrainRingsAvailable(strain))
                }

                is OperationResult.Error -> publish(
                    LandoltRulesStore.Label.ErrorCaught(
                        strainSequence.exception
                    )
                )
            }


            // Runs after all four requests, whether or not any of the sequences failed.
            dndManager.enableDnD()
        }
    }

    private object LandoltRulesReducer :
        Reducer<LandoltRulesStore.State, LandoltRulesStore.Result> {
        /**
         * Each result replaces only its own field, so results can arrive in any order without
         * erasing one another. FlowCompleted alone discards everything, including targetItem.
         */
        override fun LandoltRulesStore.State.reduce(result: LandoltRulesStore.Result): LandoltRulesStore.State {
            // refreshRequired is cleared only when a target item arrives. No other result touches
            // it.
            return when (result) {
                is LandoltRulesStore.Result.StrainRingsAvailable ->
                    copy(
                        ringsSampleStrain = result.strain
                    )

                is LandoltRulesStore.Result.FlowCompleted ->
                    LandoltRulesStore.State()

                is LandoltRulesStore.Result.CorrectRingsAvailable ->
                    copy(
                        ringsSampleCorrect = result.correct
                    )

                is LandoltRulesStore.Result.SampleRingsAvailable ->
                    copy(
                        ringsSampleVariants = result.sample
                    )

                is LandoltRulesStore.Result.TargetItemAvailable ->
                    copy(
                        refreshRequired = false,
                        targetItem = result.item
                    )
            }
        }
    }
}
