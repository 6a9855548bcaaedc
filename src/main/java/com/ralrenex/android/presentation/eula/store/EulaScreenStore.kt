/*
 * Declares the EULA store contract: two intents map one-to-one onto two labels, the state is
 * empty, and Result and Action have no subtypes.
 */
package com.ralrenex.android.presentation.eula.store

import com.arkivanov.mvikotlin.core.store.Store

interface EulaScreenStore : Store<EulaScreenStore.Intent, EulaScreenStore.State, EulaScreenStore.Label> {

    sealed class Intent {
        object NavigateFurther : Intent()
        object Exit : Intent()
    }

    class State

    sealed class Label {
        object NavigateToNextScreen : Label()
        object Exit : Label()
    }

    sealed class Result

    sealed class Action

}
