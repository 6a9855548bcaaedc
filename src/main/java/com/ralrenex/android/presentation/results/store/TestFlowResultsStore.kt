/*
 * The MVIKotlin store contract for the results screen: intents deliver, save or close a
 * ResultsBundle, and labels send navigation and errors out.
 */
package com.ralrenex.android.presentation.results.store

import com.arkivanov.mvikotlin.core.store.Store
import com.ralrenex.android.domain.entity.ResultsBundle

interface TestFlowResultsStore: Store<TestFlowResultsStore.Intent, TestFlowResultsStore.State,
        TestFlowResultsStore.Label> {

    sealed class Intent {

        data class ConsumeResults(val bundle: ResultsBundle): Intent()
        object SaveResults: Intent()
        object CloseResults: Intent()
    }

    /**
     * Every field has a default, so State() means nothing is visible, there are no results and
     * resultsId is empty.
     */
    data class State(
        val donePlaceholderVisible: Boolean = false,
        val savingPlaceholderVisible: Boolean = false,
        val batteryVisible: Boolean = false,
        val nextAvailable: Boolean = false,
        val finishAvailable: Boolean = false,
        val results: ResultsBundle? = null,
        val resultsId: String = ""
    )

    sealed class Label {

        object BackToMain : Label()
        data class ErrorCaught(val throwable: Throwable) : Label()
    }

    class Action
}
