/*
 * Declares the start screen's MVIKotlin store contract: the intents it accepts, the state it holds
 * and the labels it publishes as one-off effects.
 */
package com.ralrenex.android.presentation.start.store

import com.arkivanov.mvikotlin.core.store.Store

import java.io.File

interface StartScreenStore : Store<StartScreenStore.Intent, StartScreenStore.State, StartScreenStore.Label> {

    /**
     * Defaults give an empty test id, no photo and a hidden progress indicator.
     */
    data class State(
        val testId: String = "",
        val photo: File? = null,
        val startProgressVisible: Boolean = false
    )

    sealed class Intent {
        object RequestTestFlowStart : Intent()
        data class VerifyPhoto(val file: File) : Intent()
        object CompleteTestFlow : Intent()
    }

    /**
     * Labels are effects rather than state, so they are not kept in State.
     */
    sealed class Label {
        data class ErrorCaught(val throwable: Throwable) : Label()
        object NavigateToLandolt : Label()
    }

    class Action
}
