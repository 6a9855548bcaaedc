/*
 * Declares the profile store contract: intents come in, State goes out, and one-off Labels report
 * errors and back presses, with an action that loads the profile.
 */
package com.ralrenex.android.presentation.profile.store

import com.arkivanov.mvikotlin.core.store.Store

interface ProfileScreenStore : Store<ProfileScreenStore.Intent, ProfileScreenStore.State, ProfileScreenStore.Label> {

    class Intent

    /**
     * The defaults describe the loading screen, with the progress shown, the profile hidden and
     * every text field empty.
     */
    data class State (
        val progressVisible: Boolean = true,
        val profileVisible: Boolean = false,
        val avatarUrl: String = "",
        val firstName: String = "",
        val lastName: String = "",
        val birthDate: String = "",
        val companyName: String = ""
    )

    sealed class Label {
        object BackButtonPressed : Label()
        data class ErrorCaught(val throwable: Throwable) : Label()
    }

    sealed class Action {
        object LoadProfile : Action()
    }
}
